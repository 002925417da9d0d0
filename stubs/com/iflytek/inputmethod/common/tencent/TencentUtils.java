package com.iflytek.inputmethod.common.tencent;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the chat app: writes each request to the Android log (tag TencentUtils).
 */
public class TencentUtils {
    public static void launchMiniProgram(Context context, String name, String path) {
        Log.i("TencentUtils", "launchMiniProgram " + name + " " + path);
    }

    public static void subscribeSingleMsg(Context context, int scene, String template) {
        Log.i("TencentUtils", "subscribeSingleMsg " + scene + " " + template);
    }
}
