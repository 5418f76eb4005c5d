/*
 * Argument checks that throw IllegalArgumentException with the given message. isBlank throws when
 * the string is null or whitespace only, and isNull throws when the value is null.
 */
package net.renratec.mass.utils;

/**
 * 参数断言，不满足时抛出 IllegalArgumentException
 */
public class AssertKit {

    public static void isBlank(String value, String message) {
        if (StringKit.isBlank(value)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void isNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
