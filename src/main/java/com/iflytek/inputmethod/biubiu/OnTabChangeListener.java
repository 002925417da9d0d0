/*
 * Receives the index of the newly selected tab. BiuBiuView implements it and registers itself with
 * BiuBiuTabView.
 */
package com.iflytek.inputmethod.biubiu;

public interface OnTabChangeListener {
    void onTabChanged(int position);
}
