/*
 * Listener that a data manager reports to; the example calls onLoadAssetData on init and onFinish
 * with error 0.
 */
package com.iflytek.inputmethod.depend.input.biubiu;

import java.util.List;

/**
 * Receives the categories that the data manager loads.
 */
public interface IBiuBiuDataLoadFinish {
    void onFinish(List<BiuBiuFirstCategory> data, int error);

    void onLoadAssetData(List<BiuBiuFirstCategory> datas);

    void onError();

    void onUpdateFinish();
}
