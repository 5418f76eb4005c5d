/*
 * Passes each command to the head of an interceptor chain, using the config given at construction
 * when the caller passes none.
 */
package net.renratec.maas.cmd;

/**
 * 命令执行器实现
 */

public class CommandExecutorImpl implements CommandExecutor {
    private CommandConfig defConfig;

    private CommandInterceptor head;

    public CommandExecutorImpl(CommandConfig config, CommandInterceptor head) {
        this.head = head;
        this.defConfig = config;
    }

    @Override
    public void execute(CommandContext context, Command cmd) {
        execute(defConfig, context, cmd);
    }

    @Override
    public void execute(CommandConfig config, CommandContext context, Command cmd) {
        // The interceptors linked behind head decide what runs; the command itself runs only if
        // some link, such as CommandInvoker, calls it.
        head.execute(config, context, cmd);
    }
}
