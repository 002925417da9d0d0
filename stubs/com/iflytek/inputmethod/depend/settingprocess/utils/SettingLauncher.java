package com.iflytek.inputmethod.depend.settingprocess.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Stand-in for the keyboard's settings process: opens the input method settings with the launch
 * code in the extra "launch_code".
 */
public class SettingLauncher {
    public static void launch(Context context, int code) {
        context.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
                .putExtra("launch_code", code).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
