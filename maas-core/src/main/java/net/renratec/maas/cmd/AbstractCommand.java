package net.renratec.maas.cmd;

/**
 * 编写命令处理器用的抽象父类
 */

public abstract class AbstractCommand<C extends CommandConfig, T extends CommandContext> implements Command<C, T> {
}
