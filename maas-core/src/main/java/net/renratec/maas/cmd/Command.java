package net.renratec.maas.cmd;

/**
 * 业务处理核心接口
 */

public interface Command<C extends CommandConfig, T extends CommandContext> {

    /**
     * do the business logic.
     * @param config command config
     * @param context command context
     */
    void execute(C config, T context);

    /**
     * Tells which kind of command this is: MyBatis or other.
     */
    CommandType getCommandType();
}
