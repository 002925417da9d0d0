/*
 * Handles taps on the update button by routing view.operationCategory on its type. Type 1 opens
 * the path URL as a page titled with the entry name, and type 2 launches a mini program by name
 * and path. A null category, any other type, or an empty required field does nothing. Unlike
 * BiuBiuView.onGridOperationClick, there is no type 3 branch.
 */
package com.iflytek.inputmethod.biubiu;

import android.text.TextUtils;
import android.view.View;

import com.iflytek.inputmethod.common.tencent.TencentUtils;
import com.iflytek.inputmethod.depend.input.biubiu.BiuBiuSecordCategory;
import com.iflytek.inputmethod.depend.settingprocess.utils.CommonSettingUtils;

class OperationClickListener implements View.OnClickListener {
    final BiuBiuView view;

    OperationClickListener(BiuBiuView biuBiuView) {
        view = biuBiuView;
    }

    @Override
    public void onClick(View v) {
        if (view.operationCategory == null){
            return;
        }

        BiuBiuSecordCategory attribute = view.operationCategory;
        if (attribute.getType() == 1){
            if (!TextUtils.isEmpty(attribute.getPathUrl())) {
                CommonSettingUtils.launchMmpActivity(view.context, attribute.getPathUrl(), attribute.getName(), true, -1);
            }
        } else if (attribute.getType() == 2){
            if (!TextUtils.isEmpty(attribute.getName())) {
                TencentUtils.launchMiniProgram(view.context, attribute.getName(), attribute.getPathUrl());
            }
        }
    }
}
