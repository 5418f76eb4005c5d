/*
 * Chain link that wraps the rest of the chain in debug logging: before the call, the command's
 * class name and dumped input; after it, the dumped output and elapsed milliseconds.
 */
package net.renratec.maas.cmd.interceptor;

import net.renratec.maas.cmd.AbstractInterceptor;
import net.renratec.maas.cmd.Command;
import net.renratec.maas.cmd.CommandConfig;
import net.renratec.maas.cmd.CommandContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 命令日志记录
 */
public class CommandLogInterceptor extends AbstractInterceptor {

    private static final Logger log = LoggerFactory.getLogger(CommandLogInterceptor.class);

    @Override
    public void execute(CommandConfig config, CommandContext context, Command cmd) {
        log.debug(">-----------execute {} begin------------------", cmd.getClass().getSimpleName());
        log.debug("input = {}", context.dumpInput());
        long be = System.currentTimeMillis();
        // next is inherited from AbstractInterceptor; if the downstream call throws, the result,
        // end and cost lines are not logged.
        next.execute(config, context, cmd);
        long en = System.currentTimeMillis();
        log.debug("result = {}", context.dumpOutput());
        log.debug(">-----------execute {} end--------------------", cmd.getClass().getSimpleName());
        // Wall-clock difference, e.g. be = 1000 and en = 1020 log a cost of 20 ms.
        log.debug("> execute command cost ：" + (en - be) + " ms");

    }
}
