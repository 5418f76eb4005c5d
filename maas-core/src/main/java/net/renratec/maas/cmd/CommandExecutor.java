package net.renratec.maas.cmd;

/**
 * 命令执行器
 * 用于实际执行业务处理
 */

public interface CommandExecutor {
    /**
     * @param context
     * @param cmd
     */
    void execute(CommandContext context, Command cmd);

    /**
     * Runs the command with this config instead of the default one.
     */
    void execute(CommandConfig config, CommandContext context, Command cmd);
}
