/*
 * One link in a chain: each interceptor handles a call and may pass it to its next link.
 */
package net.renratec.maas.cmd;

/**
 * 业务单元可扩展处理接口
 * 在实现业务单元时可利用多个拦截器
 */

public interface CommandInterceptor {

    CommandInterceptor getNext();

    void setNext(CommandInterceptor next);

    void execute(CommandConfig config, CommandContext context, Command cmd);

}
