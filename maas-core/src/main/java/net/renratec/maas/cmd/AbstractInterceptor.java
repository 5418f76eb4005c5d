/*
 * Base class for chained interceptors. Each one holds a link to the next interceptor, and
 * subclasses call it to pass control along the chain.
 */
package net.renratec.maas.cmd;

/**
 * 拦截器抽象父类，持有执行链中的下一个拦截器
 */
public abstract class AbstractInterceptor implements CommandInterceptor {

    protected CommandInterceptor next;

    @Override
    public CommandInterceptor getNext() {
        return next;
    }

    @Override
    public void setNext(CommandInterceptor next) {
        this.next = next;
    }
}
