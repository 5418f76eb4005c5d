/*
 * Shared constants: the default data-source key, empty-string and -1 fallbacks for missing values,
 * the string matched as true, and page-size defaults.
 */
package net.renratec.maas;

public class Maas {
    /** 默认数据源名 */
    public static final String DEFAULT_DATASOURCE_NAME = "_default_datasource_name_";

    public static final String EMPTY_STRING = "";

    public static final String TRUE_STR = "true";

    public static final int EMPTY_INT = -1;

    public static final String DEFAULT_PAGESIZE_KEY = "default.pageSize";

    public static final int DEFAULT_PAGESIZE = 20;
}
