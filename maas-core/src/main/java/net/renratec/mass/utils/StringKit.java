/*
 * String checks for blank input and all-digit text, and a filter for order-by text.
 */
package net.renratec.mass.utils;

/**
 * 字符串工具
 */
public class StringKit {

    public static boolean isBlank(String str) {
        // A string of only whitespace counts as blank.
        return str == null || str.trim().isEmpty();
    }

    /**
     * 是否全为数字（不含符号与小数点）
     */
    public static boolean isNumeric(String str) {
        // Only characters that Character.isDigit accepts pass, so "-1", "1.5" and the empty string
        // give false.
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 仅保留排序子句所需的字符（字母、数字、_、.、, 与空格），防止SQL注入
     */
    public static String getSafeSQL(String sql) {
        // Drops every character except word characters, dot, comma and space. For example, "name
        // desc;" becomes "name desc".
        return sql.replaceAll("[^\\w., ]", "");
    }
}
