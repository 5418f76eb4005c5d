/*
 * Unchecked exception for a failed database operation. It carries only a message.
 */
package net.renratec.mass.ex;

/**
 * 数据库操作异常
 */
public class SQLOperationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public SQLOperationException(String message) {
        super(message);
    }
}
