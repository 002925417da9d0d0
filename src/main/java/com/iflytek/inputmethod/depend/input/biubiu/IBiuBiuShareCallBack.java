/*
 * Passed to showShare; true unlocks the shared entry.
 */
package com.iflytek.inputmethod.depend.input.biubiu;

/**
 * Told by the caller's share dialog whether the share was done.
 */
public interface IBiuBiuShareCallBack {
    void onShareResult(boolean success);
}
