/*
 * Stores the red-dot state and a version for each BiuBiu category in the shared cache database,
 * keyed by the cagetoryname column. upsertCategory looks a row up by name and then inserts or
 * updates it; loadAllCategories returns every row.
 */
package com.iflytek.inputmethod.biubiu;

import android.content.ContentValues;

import com.iflytek.sdk.dbcache.DataCache;
import com.iflytek.sdk.dbcache.core.ClusterQuery;

import java.util.List;

public class CategoryDataCache extends DataCache<BiuBiuCategoryRecord> {
    /**
     * A query with no condition, so loadAllCategories reads all rows.
     */
    private ClusterQuery query = new ClusterQuery.Builder().build();

    public void addCategory(BiuBiuCategoryRecord category){
        if (category == null){
            return;
        }
        insert(category);
    }

    public void updateRedStatus(String name,boolean status){
        ContentValues value = new ContentValues();
        value.put("redstatus", status);
        // Updates every row with that name. If no row matches, nothing changes.
        syncUpdate(BiuBiuCategoryRecord.class, value, "cagetoryname = ?", name);
    }

    public void upsertCategory(String name,boolean state,String version){
        ClusterQuery nameQuery = new ClusterQuery.Builder().where("cagetoryname = ?",name).build();
        // Only the first matching row decides between insert and update; the update then applies
        // to all rows with that name.
        BiuBiuCategoryRecord category = syncFindFirst(BiuBiuCategoryRecord.class, nameQuery);

        if (category == null){
            addCategory(new BiuBiuCategoryRecord(name,state,version));
            return;
        }

        ContentValues value = new ContentValues();
        value.put("redstatus", state);
        // A null version leaves the stored version unchanged and updates only the red-dot state.
        if (version != null){
            value.put("version",version);
        }
        syncUpdate(BiuBiuCategoryRecord.class, value, "cagetoryname = ?", name);
    }

    public List<BiuBiuCategoryRecord> loadAllCategories(){
        return syncFind(BiuBiuCategoryRecord.class,query);
    }
}
