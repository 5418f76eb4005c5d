/*
 * Factory methods for new collections, typed from the caller's variable so call sites need no type
 * arguments.
 */
package net.renratec.mass.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 集合工具
 */
public class CollectionKit {

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }

    public static <K, V> ConcurrentHashMap<K, V> newConcurrentHashMap(int initialCapacity) {
        // A ConcurrentHashMap accepts neither null keys nor null values.
        return new ConcurrentHashMap<>(initialCapacity);
    }

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }

    /**
     * 返回不可修改的空列表
     */
    public static <E> List<E> EMPTY_LIST() {
        // Collections.emptyList is immutable, so add throws and callers must copy it before
        // filling it.
        return Collections.emptyList();
    }
}
