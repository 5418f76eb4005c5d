/*
 * Loads a class by its fully qualified name. A missing class becomes an IllegalArgumentException
 * that keeps the cause.
 */
package net.renratec.mass.utils;

/**
 * 类加载工具
 */
public class ClassKit {

    public static Class<?> forName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Class [" + className + "] not found.", e);
        }
    }
}
