/*
 * Holds process-wide configuration strings in a concurrent map, so threads can put and read values
 * without extra locking.
 */
package net.renratec.maas.cache;

import java.util.Map;

import net.renratec.mass.utils.CollectionKit;

/**
 * 全局配置项，由属性文件加载时填充
 */
public class ConfigUtils {
    private static final Map<String, String> configs = CollectionKit.newConcurrentHashMap(16);

    public static void put(String key, String value) {
        configs.put(key, value);
    }

    public static String get(String key) {
        return configs.get(key);
    }
}
