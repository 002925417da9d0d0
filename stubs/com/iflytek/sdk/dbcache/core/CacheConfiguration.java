package com.iflytek.sdk.dbcache.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the cache SDK (not served): the database file, its version and the caches it holds.
 */
public class CacheConfiguration {
    public final List<Class<?>> caches = new ArrayList<>();
    public String dbName;
    public int version = 1;

    public static class Builder {
        private final CacheConfiguration configuration = new CacheConfiguration();

        public Builder registerCache(Class<?> cache, int count) {
            configuration.caches.add(cache);
            return this;
        }

        public Builder setCacheDbName(String name) {
            configuration.dbName = name;
            return this;
        }

        public Builder setDbCacheVersion(int version) {
            configuration.version = version;
            return this;
        }

        public Builder setSaveDbCacheCount(int count) {
            return this;
        }

        public CacheConfiguration build() {
            return configuration;
        }
    }
}
