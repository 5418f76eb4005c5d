/*
 * Builds and runs a command pipeline for subclasses: init() creates the config, the invoker, an
 * ordered interceptor list, an executor built on that list linked into a chain, and finally asks
 * the subclass to register its commands. The list holds the custom pre interceptors, then the
 * defaults (log, optional transaction, invoker), then the custom after interceptors. Each
 * interceptor is linked to the one after it, and the executor starts from the first. Commands are
 * kept in a map by name, and execute() passes a command and context to the executor. Each init
 * step only fills a field that is still null, so setters must run before init() to take effect.
 */
package net.renratec.maas.provider;

import java.util.List;
import java.util.Map;

import net.renratec.maas.cmd.Command;
import net.renratec.maas.cmd.CommandConfig;
import net.renratec.maas.cmd.CommandContext;
import net.renratec.maas.cmd.CommandExecutor;
import net.renratec.maas.cmd.CommandExecutorImpl;
import net.renratec.maas.cmd.CommandInterceptor;
import net.renratec.maas.cmd.CommandInvoker;
import net.renratec.maas.cmd.interceptor.CommandLogInterceptor;
import net.renratec.maas.db.DynamicDS;
import net.renratec.mass.utils.AssertKit;
import net.renratec.mass.utils.CollectionKit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractCommandSupport {
    private Logger log = LoggerFactory.getLogger(this.getClass());

    private CommandConfig commandConfig;

    /**
     * 执行器
     */
    private CommandExecutor commandExecutor;

    /**
     * 命令调用器
     */
    private CommandInvoker commandInvoker;

    /**
     * 可执行命令
     */
    @SuppressWarnings("rawtypes")
    private Map<String, Command> commandMap = CollectionKit.newHashMap();

    private DynamicDS dataSources;

    /**
     * 执行拦截链
     */
    private List<CommandInterceptor> commandInterceptors;

    private List<CommandInterceptor> customPreInterceptors;
    private List<CommandInterceptor> customAftInterceptors;

    protected abstract void initExecuteCommands();

    protected abstract CommandConfig createCommandConfig();

    /**
     * The order matters: the invoker must exist before the defaults are gathered, because they add
     * this.commandInvoker, and the config and the full list must exist before the executor is
     * constructed.
     */
    protected void init() {
        this.initCommandConfig();

        this.initCommandInvoker();

        this.initCommandInterceptor();

        this.initCommandExecutor();

        this.initExecuteCommands();
    }

    /**
     * A config given through setConfig before init() is kept; only a null one is created by the
     * subclass.
     */
    private void initCommandConfig() {
        if (this.commandConfig == null) {
            this.commandConfig = createCommandConfig();
        }
    }

    private void initCommandInvoker() {
        if (this.commandInvoker == null) {
            this.commandInvoker = new CommandInvoker();
        }
    }

    /**
     * The list is built only once, and the pre and after lists are read only here. Example: pre
     * [A], no transaction interceptor, after [B] gives [A, log, invoker, B].
     */
    private void initCommandInterceptor() {
        if (this.commandInterceptors == null) {
            this.commandInterceptors = CollectionKit.newArrayList();

            if (this.customPreInterceptors != null && !this.customPreInterceptors.isEmpty()) {
                this.commandInterceptors.addAll(this.customPreInterceptors);
            }

            this.commandInterceptors.addAll(this.getDefaultCommandInterceptors());

            if (this.customAftInterceptors != null && !this.customAftInterceptors.isEmpty()) {
                this.commandInterceptors.addAll(this.customAftInterceptors);
            }
        }
    }

    private void initCommandExecutor() {
        if (this.commandExecutor == null) {
            // Linking happens before construction, so the executor receives the head of a chain
            // that is already complete.
            CommandInterceptor first = initChain();

            this.commandExecutor = new CommandExecutorImpl(this.commandConfig, first);
        }
    }

    /**
     * Subclasses can override this to replace the whole middle section of the chain, which
     * includes the invoker.
     */
    protected List<? extends CommandInterceptor> getDefaultCommandInterceptors() {
        List<CommandInterceptor> interceptors = CollectionKit.newArrayList();

        // 加入日志拦截器：
        interceptors.add(new CommandLogInterceptor());

        // 事务拦截器在这里:
        final CommandInterceptor transactionInterceptor = createTransactionInterceptor();
        if (null != transactionInterceptor) {
            interceptors.add(transactionInterceptor);
        }

        // 命令调用器:
        interceptors.add(this.commandInvoker);

        return interceptors;

    }

    /**
     * The default returns null after the warning, so the defaults then hold only the log
     * interceptor and the invoker.
     */
    protected CommandInterceptor createTransactionInterceptor() {
        // 事务拦截器由实现类去构建
        log.warn("No TransationInterceptor has been implemented, please override this to create.");
        return null;
    }

    /**
     * With the default list the chain is never empty, because the log interceptor and the invoker
     * are always added; it can only be empty when the defaults are overridden.
     */
    private CommandInterceptor initChain() {
        if (this.commandInterceptors == null || this.commandInterceptors.isEmpty()) {
            throw new IllegalArgumentException("CommandInterceptors cannot be null.");
        } else {
            // The loop stops one short so that every element except the last gets a successor.
            // With three elements it sets links 0→1 and 1→2. With one element it does not run.
            for (int i = 0; i < this.commandInterceptors.size() - 1; i++) {
                this.commandInterceptors.get(i).setNext(this.commandInterceptors.get(i + 1));
            }

            return this.commandInterceptors.get(0);
        }
    }

    /**
     * The executor stays null until init() has run.
     */
    protected void execute(@SuppressWarnings("rawtypes") Command command, final CommandContext context) {
        this.commandExecutor.execute(this.commandConfig, context, command);
    }

    @SuppressWarnings("rawtypes")
    protected Command getCommand(String name) {
        Command obj = this.commandMap.get(name);
        // An unknown name is logged and then reported as a NullPointerException that carries the
        // name.
        if (obj == null) {
            log.warn("Command [{}] no found.", name);
            throw new NullPointerException("Command '" + name + "' no found.");
        }

        return obj;
    }

    protected void setCommand(String name, @SuppressWarnings("rawtypes") Command command) {
        AssertKit.isBlank(name, "Command Name cannot be null.");
        AssertKit.isNull(command, "Command cannot be null.");

        // A duplicate name is allowed; the new command replaces the old one after the warning.
        if (this.commandMap.get(name) != null) {
            log.warn("Command Name has been already exists, the older will be overrided.");
        }

        this.commandMap.put(name, command);
    }

    public void setConfig(CommandConfig config) {
        this.commandConfig = config;
    }

    public CommandExecutor getCommandExecutor() {
        return commandExecutor;
    }

    /**
     * This replaces the whole map, so any commands registered earlier are dropped.
     */
    public void setCommandMap(@SuppressWarnings("rawtypes") Map<String, Command> commandMap) {
        this.commandMap = commandMap;
    }

    /**
     * Only read during init(), when the interceptor list is first built.
     */
    public void setCustomPreInterceptors(List<CommandInterceptor> customPreInterceptors) {
        this.customPreInterceptors = customPreInterceptors;
    }

    public void setCustomAftInterceptors(List<CommandInterceptor> customAftInterceptors) {
        this.customAftInterceptors = customAftInterceptors;
    }

}
