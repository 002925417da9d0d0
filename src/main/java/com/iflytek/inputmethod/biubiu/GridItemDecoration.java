/*
 * Pads every grid cell by one dimension resource on each side, so two neighbouring cells sit twice
 * that distance apart.
 */
package com.iflytek.inputmethod.biubiu;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same space on every side of each grid item.
 */
class GridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read once in the constructor from the panel's context.
     */
    final int space;

    GridItemDecoration(BiuBiuView biuBiuView) {
        space = biuBiuView.context.getResources().getDimensionPixelSize(R.dimen.biubiu_grid_item_space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View v, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
