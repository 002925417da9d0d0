/*
 * Gives every grid position a span of one, so each row holds as many cells as the 2 or 3 columns
 * chosen in BiuBiuView.initLayoutManager.
 */
package com.iflytek.inputmethod.biubiu;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final BiuBiuView view;

    GridSpanSizeLookup(BiuBiuView biuBiuView) {
        view = biuBiuView;
    }

    @Override
    public int getSpanSize(int position) {
        // 每个网格占一列
        return 1;
    }
}
