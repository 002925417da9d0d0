/*
 * Given to the keyboard's share dialog for a locked entry. A successful share clears the entry's
 * lock type and redraws the whole grid, so the next tap sends its values; failure changes nothing.
 */
package com.iflytek.inputmethod.biubiu;

import com.iflytek.inputmethod.depend.input.biubiu.BiuBiuSecordCategory;
import com.iflytek.inputmethod.depend.input.biubiu.IBiuBiuShareCallBack;

/**
 * Unlocks the entry once the caller reports its share as done, and refreshes the grid.
 */
class ShareResultCallback implements IBiuBiuShareCallBack {
    final BiuBiuView view;
    final BiuBiuSecordCategory category;

    ShareResultCallback(BiuBiuView biuBiuView, BiuBiuSecordCategory category) {
        this.view = biuBiuView;
        this.category = category;
    }

    @Override
    public void onShareResult(boolean success) {
        if (success) {
            category.setLockType(0);
            view.adapter.notifyDataSetChanged();
        }
    }
}
