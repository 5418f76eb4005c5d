package net.renratec.maas.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import net.renratec.maas.cache.impl.MemeryCacheFactory;

import org.junit.Test;

/**
 * Checks that the memory cache factory returns the same cache for a repeated name and a separate
 * cache for a new name. It also checks put, count, get, remove and clear.
 */
public class MemeryCacheFactoryTest {

    @Test
    public void cachesAreKeptByNameAndCountTheirEntries() {
        CacheFactory factory = new MemeryCacheFactory();
        Cache users = factory.getCache("users");
        assertSame(users, factory.getCache("users"));
        assertNotSame(users, factory.getCache("roles"));

        users.put("a", 1);
        users.put("b", 2);
        // A second put of "a" replaces its value. Two distinct keys give a count of 2, and get
        // returns 3.
        users.put("a", 3);
        assertEquals(2, users.count());
        assertEquals(3, users.get("a"));
        // The "roles" cache is unaffected by entries put into "users".
        assertEquals(0, factory.getCache("roles").count());

        assertEquals(2, users.remove("b"));
        assertEquals(1, users.count());
        users.clear();
        assertEquals(0, users.count());
    }
}
