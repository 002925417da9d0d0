/*
 * Keeps the BiuBiu unlock records and category red-dot records in one cache database, and mirrors
 * the unlock records in an in-memory map keyed by name. The constructor registers both tables in
 * one configuration and then fetches the two caches. With a null context nothing is set up, and
 * every later call takes its null-cache branch. Call loadLocks before hasLock, isLockOn or
 * setLockState can see stored records. addLock writes to both the map and the database,
 * setLockState changes only the map, and saveLockState changes only the database.
 */
package com.iflytek.inputmethod.biubiu;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.sdk.dbcache.CacheFrameWork;
import com.iflytek.sdk.dbcache.core.CacheConfiguration;

import java.util.HashMap;
import java.util.List;

/**
 * BiuBiu缓存，使用CacheFrameWork统一管理
 */
public class BiuBiuCacheManager extends CacheFrameWork{
    /**
     * Stays null until loadLocks or addLock runs. loadLocks sets it back to null when the lock
     * table has no rows.
     */
    private HashMap<String, BiuBiuLock> lockMap;
    private LockDataCache lockDataCache;
    private CategoryDataCache categoryDataCache;

    public BiuBiuCacheManager(Context context) {
        if (context != null){
            initCaches(context);
        }
    }

    private void initCaches(Context context) {
        //BIUBIU数据缓存在同一个DB文件中
        CacheConfiguration.Builder builder = new CacheConfiguration.Builder();
        builder.registerCache(LockDataCache.class, 0).
                registerCache(CategoryDataCache.class,0).
                setCacheDbName("biubiuLock.db").
                setDbCacheVersion(2).setSaveDbCacheCount(1);
        CacheConfiguration configuration = builder.build();
        // init must come before getDataCache, because the caches are looked up from the
        // configuration it installs.
        init(configuration, context);
        lockDataCache = getDataCache(LockDataCache.class);
        categoryDataCache = getDataCache(CategoryDataCache.class);
    }

    // 加载数据相关接口

    /**
     * 加载已解锁三级分类数据
     */
    public void loadLocks(){
        if (lockDataCache != null){
            // Replaces the whole map with the stored rows, so in-memory status changes made by
            // setLockState are lost on reload.
            lockMap = lockDataCache.loadAllLocks();
        }
    }

    /**
     * Gives false for an empty name and before any lock has been loaded or added.
     */
    public boolean hasLock(String name){
        return (lockMap != null && !TextUtils.isEmpty(name) && lockMap.containsKey(name));
    }

    /**
     * lock must not be null. A lock whose name is already in the map replaces the earlier entry in
     * memory, while LockDataCache skips storing a lock with an empty name.
     */
    public void addLock(BiuBiuLock lock){
        if (lockMap == null){
            lockMap = new HashMap<>();
        }
        lockMap.put(lock.getName(), lock);
        if (lockDataCache != null){
            lockDataCache.addLock(lock);
        }
    }

    // 对已解锁的BiuBiu内容的一些操作
    /**
     * 解锁状态目前只用于内存判断
     */
    public void setLockState(String name,boolean state){
        if (TextUtils.isEmpty(name) || lockMap == null || !lockMap.containsKey(name)){
            return;
        }
        // The new state is not persisted; use saveLockState to write a status to the database.
        lockMap.get(name).setStatus(state);
    }

    /**
     * 按上级分类名保存三级分类的状态
     * @param name 上级分类名
     * @param state 状态
     */
    public void saveLockState(String name,boolean state){
        if (TextUtils.isEmpty(name) || lockDataCache == null){
            return;
        }
        // Matches on the parentname column, so one call sets the status of every stored lock under
        // that parent, and the in-memory map is not updated.
        lockDataCache.updateLockStatus(name, state);
    }

    /**
     * 判断当前的menu是打开还是关闭的状态
     */
    public boolean isLockOn(String menuName){
        // Without a loaded map, or for a menu not in it, every menu counts as on.
        if (lockMap != null && lockMap.containsKey(menuName)){
            return lockMap.get(menuName).getStatus();
        }
        return true;
    }

    // 对小红点的一些操作
    public List<BiuBiuCategoryRecord> getCategories(){
        // Callers get null when no cache exists, and must also handle whatever loadAllCategories
        // returns.
        if (categoryDataCache == null){
            return null;
        }
        return categoryDataCache.loadAllCategories();
    }

    public void setCategoryRedState(String name,boolean state){
        if (categoryDataCache == null){
            return;
        }
        categoryDataCache.updateRedStatus(name, state);
    }

    /**
     * Inserts a record when the name is new, otherwise updates it. A null version keeps the stored
     * one (see CategoryDataCache.upsertCategory).
     */
    public void saveCategory(String name,boolean redstatus,String version){
        if (categoryDataCache == null){
            return;
        }
        categoryDataCache.upsertCategory(name, redstatus, version);
    }
}
