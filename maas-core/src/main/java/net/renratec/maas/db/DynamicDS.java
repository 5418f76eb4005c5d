/*
 * Looks up a data-source object either for the current context or by an explicit key.
 */
package net.renratec.maas.db;

import net.renratec.maas.Support;

/**
 * 动态数据源
 */

public interface DynamicDS extends Support {

    Object lookupDB();

    Object lookupDB(String dataSourceKey);

}
