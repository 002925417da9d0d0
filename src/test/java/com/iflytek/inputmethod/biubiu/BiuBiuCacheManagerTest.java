/*
 * Persistence tests for BiuBiuCacheManager under Robolectric. Locks written by one manager appear
 * in a new one only after loadLocks, and red-dot rows come back through a fresh manager. A null
 * context yields no locks and null categories.
 */
package com.iflytek.inputmethod.biubiu;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BiuBiuCacheManagerTest {
    Context context = RuntimeEnvironment.getApplication();

    /**
     * New locks start on, so a test sees only the changes made by setLockState or saveLockState.
     */
    BiuBiuLock lock(String name, String parent) {
        BiuBiuLock lock = new BiuBiuLock();
        lock.setName(name);
        lock.setParentName(parent);
        lock.setStatus(true);
        return lock;
    }

    @Test
    public void locksPersist() {
        BiuBiuCacheManager first = new BiuBiuCacheManager(context);
        first.addLock(lock("a", "hot"));
        first.addLock(lock("b", "hot"));
        first.addLock(lock("c", "fun"));
        first.addLock(lock(null, "fun"));
        first.setLockState("a", false);
        assertFalse(first.isLockOn("a"));
        // Switches off every lock whose parent is hot, which covers b without naming it.
        first.saveLockState("hot", false);

        BiuBiuCacheManager second = new BiuBiuCacheManager(context);
        assertFalse(second.hasLock("a"));
        second.loadLocks();
        assertTrue(second.hasLock("a") && second.hasLock("c"));
        assertFalse(second.isLockOn("b"));
        assertTrue(second.isLockOn("c"));
        // A name that was never added counts as locked on.
        assertTrue(second.isLockOn("locked"));
        // The lock added with a null name is not found after reload.
        assertFalse(second.hasLock(null));

        BiuBiuCacheManager none = new BiuBiuCacheManager(null);
        none.loadLocks();
        assertFalse(none.hasLock("a"));
        assertNull(none.getCategories());
    }

    @Test
    public void redDotRecordsPersist() {
        BiuBiuCacheManager cache = new BiuBiuCacheManager(context);
        cache.saveCategory("hot", true, "1");
        cache.saveCategory("fun", true, "1");
        // A null version leaves the stored 1 in place while the flag turns false.
        cache.saveCategory("hot", false, null);
        cache.setCategoryRedState("fun", false);
        // A later save of true with version 2 overrides the false from setCategoryRedState.
        cache.saveCategory("fun", true, "2");

        List<BiuBiuCategoryRecord> records = new BiuBiuCacheManager(context).getCategories();
        assertEquals(2, records.size());
        assertEquals("hot", records.get(0).getName());
        assertFalse(records.get(0).getRedStatus());
        assertEquals("1", records.get(0).getVersion());
        assertTrue(records.get(1).getRedStatus());
        assertEquals("2", records.get(1).getVersion());
    }
}
