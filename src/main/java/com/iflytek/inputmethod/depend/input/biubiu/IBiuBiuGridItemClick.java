/*
 * The four outcomes GridAdapter's tap handler chooses between, in its check order: operation,
 * unlock, finished, send.
 */
package com.iflytek.inputmethod.depend.input.biubiu;

/**
 * What a tap on a grid entry leads to.
 */
public interface IBiuBiuGridItemClick {
    void onGridItemClick(String content, String name);

    void onGridOperationClick(BiuBiuSecordCategory attribute);

    void onGridItemContentFinish();

    void onGridItemNeedUnLock(BiuBiuSecordCategory category);
}
