/*
 * Next advances the entry's index, the same counter that grid taps read, then has the panel redraw
 * the popup text; a value skipped here is therefore skipped by later taps too.
 */
package com.iflytek.inputmethod.biubiu;

import android.view.View;

import com.iflytek.inputmethod.depend.input.biubiu.BiuBiuFirstCategory;
import com.iflytek.inputmethod.depend.input.biubiu.BiuBiuSecordCategory;

/**
 * Popup Next: moves the entry on to its following value and shows it.
 */
class PopupNextListener implements View.OnClickListener {
    final BiuBiuView view;
    final BiuBiuSecordCategory category;

    PopupNextListener(BiuBiuView biuBiuView, BiuBiuSecordCategory category, BiuBiuFirstCategory parent) {
        this.view = biuBiuView;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        category.setIndex(category.getIndex() + 1);
        view.bindTipText(view.popupContent, category);
    }
}
