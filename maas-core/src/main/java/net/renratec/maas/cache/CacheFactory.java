/*
 * Hands out a cache by name.
 */
package net.renratec.maas.cache;

public interface CacheFactory {
    public Cache getCache(String name);
}
