/*
 * Table row that keeps a category's red-dot flag and version; the cache test saves rows by name
 * and reads them back through a new manager, where a repeated name updates the existing row
 * instead of adding one.
 */
package com.iflytek.inputmethod.biubiu;

import com.iflytek.sdk.dbcache.annotation.Column;
import com.iflytek.sdk.dbcache.annotation.Table;
import com.iflytek.sdk.dbcache.core.CacheSupport;

/**
 * Row of the biubiucategory table: the red-dot state and version of a category, unique by name.
 */
@Table(name = "biubiucategory", delCount = 1)
public class BiuBiuCategoryRecord extends CacheSupport{

    /**
     * Unique, so each name maps to at most one row.
     */
    @Column(name = "cagetoryname", unique = true)
    private String name;
    @Column(name = "redstatus")
    private boolean redStatus;
    @Column(name = "version")
    private String version;

    public BiuBiuCategoryRecord() {
    }

    public BiuBiuCategoryRecord(String name, boolean redStatus, String version) {
        this.name = name;
        this.redStatus = redStatus;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public boolean getRedStatus() {
        return redStatus;
    }

    public String getVersion() {
        return version;
    }
}
