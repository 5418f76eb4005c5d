/*
 * Last link of the chain: it runs the command itself and calls no next interceptor.
 */
package net.renratec.maas.cmd;

/**
 * 实现命令的最终调用
 */

public class CommandInvoker extends AbstractInterceptor {
    @Override
    public void execute(CommandConfig config, CommandContext context, Command cmd) {
        cmd.execute(config, context);
    }
}
