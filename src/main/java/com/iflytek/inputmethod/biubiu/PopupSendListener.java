/*
 * Send reuses the grid-tap path, closes the popup and logs a stat with prefix P_.
 */
package com.iflytek.inputmethod.biubiu;

import android.view.View;

import com.iflytek.inputmethod.depend.input.biubiu.BiuBiuFirstCategory;
import com.iflytek.inputmethod.depend.input.biubiu.BiuBiuSecordCategory;

/**
 * Popup Send: sends the shown value like a tap, closes the popup and logs "P_" + tab + "_" + entry.
 */
class PopupSendListener implements View.OnClickListener {
    final BiuBiuView view;
    final BiuBiuSecordCategory category;
    final BiuBiuFirstCategory parent;

    PopupSendListener(BiuBiuView biuBiuView, BiuBiuSecordCategory category, BiuBiuFirstCategory parent) {
        this.view = biuBiuView;
        this.category = category;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Sends the popup's shown text, not a value picked by index, so what Next last displayed
        // is what goes out.
        view.onGridItemClick(view.popupContent.getText().toString(), category.getName());
        view.dismissPopup();
        // The view test expects key P_hot_hello for entry hello in tab hot.
        view.logStat("P_", category.getName(), parent.getName());
    }
}
