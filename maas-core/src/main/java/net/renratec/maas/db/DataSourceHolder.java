/*
 * Keeps one data source name per thread. A value stays on that thread until it is replaced or set
 * to null.
 */
package net.renratec.maas.db;

/**
 * 当前线程使用的数据源名
 */
public class DataSourceHolder {
    private static final ThreadLocal<String> dataSourceKey = new ThreadLocal<>();

    public static String getDataSourceKey() {
        return dataSourceKey.get();
    }

    public static void setDataSourceKey(String key) {
        dataSourceKey.set(key);
    }
}
