/*
 * Implemented by the host. A null getInputView disables long-press popups, and showShare may
 * receive a null callback for a plain share.
 */
package com.iflytek.inputmethod.depend.input.biubiu;

import android.view.View;

/**
 * The keyboard's side of the panel.
 */
public interface IBiuBiuViewCallBack {
    int getDisplayWidth();

    int getDisplayHeight();

    View getInputView();

    void commitBiuBiuContent(String content);

    void dismissAll();

    void showShare(String content, String url, String title, int lockType, String doStr,
            IBiuBiuShareCallBack callBack);
}
