/*
 * However the popup closes, dismissBoard runs on the panel, so board cleanup follows every
 * dismissal.
 */
package com.iflytek.inputmethod.biubiu;

import android.widget.PopupWindow;

/**
 * Hides the board once the popup closes.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final BiuBiuView view;

    PopupDismissListener(BiuBiuView biuBiuView) {
        view = biuBiuView;
    }

    @Override
    public void onDismiss() {
        view.dismissBoard();
    }
}
