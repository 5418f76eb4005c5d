/*
 * Creates one MemeryCache per name the first time that name is asked for, and returns the same
 * instance for that name afterwards.
 */
package net.renratec.maas.cache.impl;

import java.util.Map;

import net.renratec.maas.cache.Cache;
import net.renratec.maas.cache.CacheFactory;
import net.renratec.mass.utils.CollectionKit;

/**
 * 内存缓存 实现
 */

public class MemeryCacheFactory implements CacheFactory {
    /**
     * Name-to-cache registry that getCache fills lazily.
     */
    private Map<String, Cache> caches = CollectionKit.newHashMap();

    @Override
    public Cache getCache(String name) {
        Cache cache = caches.get(name);
        if (cache == null) {
            cache = new MemeryCache();
            caches.put(name, cache);
        }
        return cache;
    }
}
