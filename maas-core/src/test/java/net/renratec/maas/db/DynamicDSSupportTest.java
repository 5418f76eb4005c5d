/*
 * Checks how the dynamic data source support picks a session: by an explicit key, by the thread's
 * key in DataSourceHolder, or by the default session.
 */
package net.renratec.maas.db;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class DynamicDSSupportTest {

    @After
    public void clearHolder() {
        // The key lives in a ThreadLocal, so it is reset after each test so it can't reach later
        // tests on the same thread.
        DataSourceHolder.setDataSourceKey(null);
    }

    @Test
    public void looksUpByKeyByThreadKeyAndFallsBackToDefault() {
        DynamicDSSupport ds = new DynamicDSSupport();
        Map<String, Object> sessions = new HashMap<>();
        sessions.put("report", "reportSession");
        ds.setSessionMap(sessions);
        ds.setDefaultSession("mainSession");

        assertEquals("reportSession", ds.lookupDB("report"));
        // An unknown key falls back to the default session instead of failing.
        assertEquals("mainSession", ds.lookupDB("unknown"));
        assertEquals("mainSession", ds.lookupDB());

        DataSourceHolder.setDataSourceKey("report");
        assertEquals("reportSession", ds.lookupDB());
        // An unknown thread key falls back to the default session in the same way.
        DataSourceHolder.setDataSourceKey("unknown");
        assertEquals("mainSession", ds.lookupDB());
    }
}
