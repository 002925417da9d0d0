/*
 * Handles taps on the back button by asking the view's callback to dismiss everything; it does
 * nothing while the callback is null.
 */
package com.iflytek.inputmethod.biubiu;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final BiuBiuView view;

    DismissClickListener(BiuBiuView biuBiuView) {
        this.view = biuBiuView;
    }

    @Override
    public void onClick(View v) {
        if (view.callBack != null){
            view.callBack.dismissAll();
        }
    }
}
