package net.renratec.maas.example;

import java.util.ArrayList;
import java.util.List;

import net.renratec.maas.cmd.AbstractInterceptor;
import net.renratec.maas.cmd.Command;
import net.renratec.maas.cmd.CommandConfig;
import net.renratec.maas.cmd.CommandContext;
import net.renratec.maas.mybatis.cmd.MybatisCmdContext;

/**
 * Records each command it is called around, with the result before and after the rest of the chain.
 */
public class RecordingInterceptor extends AbstractInterceptor {
    /**
     * Package-private so the test in this package can read and clear it; it keeps growing across
     * calls until cleared.
     */
    final List<String> calls = new ArrayList<>();

    @Override
    public void execute(CommandConfig config, CommandContext context, Command cmd) {
        String name = cmd.getClass().getSimpleName();
        calls.add("before " + name + " " + context.getValue(MybatisCmdContext.SQL_RESULT));
        // next is set only by initChain for links that are not last, so this interceptor must not
        // be last in the chain.
        next.execute(config, context, cmd);
        calls.add("after " + name + " " + context.getValue(MybatisCmdContext.SQL_RESULT));
    }
}
