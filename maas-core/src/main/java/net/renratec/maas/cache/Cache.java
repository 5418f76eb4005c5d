/*
 * Key-value cache contract: store, look up, remove, clear and count entries.
 */
package net.renratec.maas.cache;

/**
 * 数据缓存接口
 */

public interface Cache {
    void put(Object key, Object value);

    Object get(Object key);

    Object remove(Object key);

    void clear();

    /**
     * 返回缓存已有数据数
     *
     * @return 缓存的数据数
     */
    int count();

}
