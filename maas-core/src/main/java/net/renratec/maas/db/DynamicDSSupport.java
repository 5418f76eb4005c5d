/*
 * Keeps data-source objects in a map by key; a key with no entry falls back to the one stored
 * under Maas.DEFAULT_DATASOURCE_NAME, and null comes back when that is absent too.
 */
package net.renratec.maas.db;

import java.util.Map;

import net.renratec.maas.Maas;
import net.renratec.mass.utils.CollectionKit;

/**
 * 动态数据源
 *
 */
public class DynamicDSSupport implements DynamicDS {
	private Map<String, Object> sessionMap = CollectionKit.newHashMap();

	@Override
	public Object lookupDB() {
		// The key comes from DataSourceHolder, so the result depends on what the caller put there
		// beforehand.
		String key = DataSourceHolder.getDataSourceKey();
		Object obj = sessionMap.get(key);
		if (obj == null) {
			obj = sessionMap.get(Maas.DEFAULT_DATASOURCE_NAME);
		}
		return obj;
	}

	@Override
	public Object lookupDB(String key) {
		Object obj = sessionMap.get(key);
		if (obj == null) {
			obj = sessionMap.get(Maas.DEFAULT_DATASOURCE_NAME);
		}
		return obj;
	}

	public void setSessionMap(Map<String, Object> sessionMap) {
		this.sessionMap = sessionMap;
	}

	/**
	 * Writes into whichever map is current, so calling setSessionMap afterwards drops this default
	 * along with the replaced map.
	 */
	public void setDefaultSession(Object defaultSession) {
		this.sessionMap.put(Maas.DEFAULT_DATASOURCE_NAME, defaultSession);
	}
}
