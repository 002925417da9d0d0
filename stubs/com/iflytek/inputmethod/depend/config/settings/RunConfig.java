package com.iflytek.inputmethod.depend.config.settings;

/**
 * Stand-in for the keyboard's settings store, kept in the system property
 * biubiu.fastClickTipsShow.
 */
public class RunConfig {
    public static boolean isBiuBiuFastClickTipsShow() {
        return Boolean.getBoolean("biubiu.fastClickTipsShow");
    }

    public static void setIsBiuBiuFastClickTipsShow(boolean show) {
        System.setProperty("biubiu.fastClickTipsShow", String.valueOf(show));
    }
}
