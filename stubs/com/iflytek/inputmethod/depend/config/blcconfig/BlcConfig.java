package com.iflytek.inputmethod.depend.config.blcconfig;

/**
 * Stand-in for the server-sent configuration: the value of key K is the system property blc.K,
 * 0 when unset.
 */
public class BlcConfig {
    public static int getConfigValue(String key) {
        return Integer.getInteger("blc." + key, 0);
    }
}
