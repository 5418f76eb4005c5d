/*
 * Stores entries in a per-instance HashMap. A put replaces the value of an existing key, remove
 * returns the old value or null, and count gives the number of distinct keys.
 */
package net.renratec.maas.cache.impl;

import java.util.Map;

import net.renratec.maas.cache.Cache;
import net.renratec.mass.utils.CollectionKit;

/**
 * 内存缓存
 */
public class MemeryCache implements Cache {
    private Map<Object, Object> data = CollectionKit.newHashMap();

    @Override
    public void put(Object key, Object value) {
        data.put(key, value);
    }

    @Override
    public Object get(Object key) {
        return data.get(key);
    }

    @Override
    public Object remove(Object key) {
        return data.remove(key);
    }

    @Override
    public void clear() {
        data.clear();
    }

    @Override
    public int count() {
        return data.size();
    }
}
