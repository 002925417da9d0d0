package com.iflytek.sdk.dbcache.core;

/**
 * Stand-in for the cache SDK (not served): base class of a row; its fields marked with Column are
 * stored, and it needs an empty constructor to be read back.
 */
public class CacheSupport {
}
