/*
 * Each load reports through the listener passed to that call; setSelectIndex also gets the
 * category, which the example keyboard ignores.
 */
package com.iflytek.inputmethod.depend.input.biubiu;

/**
 * The caller's source of categories, which also keeps the selected tab.
 */
public interface IBiuBiuDataManager {
    void initData(IBiuBiuDataLoadFinish listener);

    void checkUpdate(IBiuBiuDataLoadFinish listener);

    void getAllData(IBiuBiuDataLoadFinish listener);

    int getSelectIndex();

    void setSelectIndex(int index, BiuBiuFirstCategory category);
}
