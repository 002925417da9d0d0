/*
 * Handles a click in the detail activity by opening settings through SettingLauncher with the code
 * 4096. The clicked view itself is not used.
 */
package com.iflytek.inputmethod.biubiu;

import android.view.View;

import com.iflytek.inputmethod.biubiu.view.BiuBiuDetailActivity;
import com.iflytek.inputmethod.depend.settingprocess.utils.SettingLauncher;

public class SettingClickListener implements View.OnClickListener {
    final BiuBiuDetailActivity activity;
    public SettingClickListener(BiuBiuDetailActivity biuBiuDetailActivity) {
        activity = biuBiuDetailActivity;
    }

    @Override
    public void onClick(View v) {
        SettingLauncher.launch(activity, 4096);
    }
}
