/*
 * A row of the biubiulock table: a unique entry name, the name of its parent category, and an
 * on/off status, persisted through the CacheSupport base.
 */
package com.iflytek.inputmethod.biubiu;

import com.iflytek.sdk.dbcache.annotation.Column;
import com.iflytek.sdk.dbcache.annotation.Table;
import com.iflytek.sdk.dbcache.core.CacheSupport;

@Table(name = "biubiulock", delCount = 1)
public class BiuBiuLock extends CacheSupport{

    /**
     * LockDataCache.loadAllLocks keys its map by this column.
     */
    @Column(name = "name", unique = true)
    private String name;
    /**
     * Written only through setParentName here. LockDataCache.updateLockStatus selects rows by it.
     */
    @Column(name = "parentname")
    private String parentName;
    @Column(name="status")
    private boolean status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setParentName(String parentName){
        this.parentName = parentName;
    }
}
