package com.iflytek.inputmethod.depend.config.urladdress;

/**
 * Stand-in for the server-sent address list: the address named N is the system property url.N.
 */
public class UrlAddresses {
    public static String getUrlNonblocking(String name) {
        return System.getProperty("url." + name);
    }
}
