/*
 * Persists BiuBiu unlock records in the shared cache database. It reads all of them into a map
 * keyed by name, inserts a record only when it has a name, and updates the status of every record
 * under a parent name.
 */
package com.iflytek.inputmethod.biubiu;

import android.content.ContentValues;
import android.text.TextUtils;

import com.iflytek.sdk.dbcache.DataCache;
import com.iflytek.sdk.dbcache.core.ClusterQuery;

import java.util.HashMap;
import java.util.List;

public class LockDataCache extends DataCache<BiuBiuLock> {
    private ClusterQuery query = new ClusterQuery.Builder().build();

    /**
     * 把数据库表中的所有数据取出来
     */
    public HashMap<String,BiuBiuLock> loadAllLocks(){
        // The unconditional query returns all rows.
        List<BiuBiuLock> locks = syncFind(BiuBiuLock.class, query);

        // Returns null instead of an empty map when there are no rows. Callers treat a null map as
        // nothing loaded.
        if (locks == null || locks.size() <= 0){
            return null;
        }

        HashMap<String,BiuBiuLock> maps = new HashMap<>();

        for (BiuBiuLock lock: locks){
            // When two rows share a name, the later row wins.
            maps.put(lock.getName(), lock);
        }

        return maps;
    }

    public void addLock(BiuBiuLock lock){
        // Null locks and locks with an empty name are not stored.
        if (lock == null || TextUtils.isEmpty(lock.getName())){
            return;
        }

        insert(lock);
    }

    public void updateLockStatus(String name,boolean state){
        if (TextUtils.isEmpty(name)){
            return;
        }

        ContentValues value = new ContentValues();
        value.put("status", state);
        // Matches on parentname, so all children of that parent change status together.
        syncUpdate(BiuBiuLock.class,value,"parentname = ?",name);
    }
}
