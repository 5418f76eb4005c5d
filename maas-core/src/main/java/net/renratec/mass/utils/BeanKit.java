/*
 * Creates objects through reflection and turns checked reflection failures into unchecked
 * exceptions that keep the cause.
 */
package net.renratec.mass.utils;

import java.lang.reflect.Constructor;

/**
 * 实例化工具，反射异常转为非受检异常
 */
public class BeanKit {

    /**
     * A class with no declared no-argument constructor gives IllegalArgumentException.
     */
    public static <T> T instantiateClass(Class<T> clazz) {
        try {
            return instantiateClass(clazz.getDeclaredConstructor());
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("No default constructor in " + clazz.getName(), e);
        }
    }

    /**
     * Every ReflectiveOperationException becomes IllegalStateException. This includes an exception
     * thrown inside the constructor, which arrives wrapped in InvocationTargetException.
     */
    public static <T> T instantiateClass(Constructor<T> constructor, Object... args) {
        try {
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot instantiate " + constructor.getDeclaringClass().getName(), e);
        }
    }
}
