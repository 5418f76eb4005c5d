/*
 * Throws NoSuchElementException when the service is null. The message is built with String.format
 * from the message and its args, and otherwise the method does nothing.
 */
package net.renratec.mass.utils;

import java.util.NoSuchElementException;

/**
 * 异常工具
 */
public class ExceptionKit {

    /**
     * 服务对象为空时抛出异常
     */
    public static void throwServiceNotFound(Object service, String message, Object... args) {
        if (service == null) {
            throw new NoSuchElementException(String.format(message, args));
        }
    }
}
