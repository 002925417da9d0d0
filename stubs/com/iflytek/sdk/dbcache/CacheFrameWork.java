package com.iflytek.sdk.dbcache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.iflytek.sdk.dbcache.core.CacheConfiguration;

import java.util.HashMap;

/**
 * Stand-in for the cache SDK (not served): opens one SQLite database and makes a table for each
 * registered DataCache from the annotations of its row class.
 */
public class CacheFrameWork {
    private final HashMap<Class<?>, DataCache<?>> caches = new HashMap<>();

    public void init(CacheConfiguration configuration, Context context) {
        try {
            for (Class<?> cache : configuration.caches) {
                caches.put(cache, (DataCache<?>)cache.newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        SQLiteDatabase db = new SQLiteOpenHelper(context, configuration.dbName, null, configuration.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                onUpgrade(db, 0, 0);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (DataCache<?> cache : caches.values()) {
                    db.execSQL(cache.createTableSql());
                }
            }
        }.getWritableDatabase();
        for (DataCache<?> cache : caches.values()) {
            cache.db = db;
        }
    }

    public <T extends DataCache<?>> T getDataCache(Class<T> cache) {
        return cache.cast(caches.get(cache));
    }
}
