package com.iflytek.inputmethod.depend.datacollect;

import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for the keyboard's statistics service: writes each entry to the Android log (tag
 * LogAgent) instead of uploading it.
 */
public class LogAgent {
    public static void collectStatLog(String key, int count) {
        Log.i("LogAgent", key + "=" + count);
    }

    public static void collectBatchStatLog(String type, String name, HashMap<String, Integer> counts) {
        Log.i("LogAgent", type + "/" + name + " " + counts);
    }
}
