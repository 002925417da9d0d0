/*
 * PopupWindow subclass whose constructor only passes its context to the superclass.
 */
package com.iflytek.inputmethod.common.view.window;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The keyboard's PopupWindow.
 */
public class FixedPopupWindow extends PopupWindow {
    public FixedPopupWindow(Context context) {
        super(context);
    }
}
