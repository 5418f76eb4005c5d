/*
 * Spring repository bean "dao" that runs mybatis statements through a table of named commands. Its
 * SqlSession comes either from an injected SqlSessionTemplate or from a template built over an
 * injected SqlSessionFactory, and initExecuteCommands registers the built-in commands and any
 * listed custom classes with that session. Each query method builds a fresh MybatisCmdContext
 * holding the statement name and parameter, runs the chosen command through the inherited
 * execute(command, context), and then reads SQL_RESULT back. listPage differs by building a new
 * SelectPageCmd on each call.
 */
package net.renratec.maas.mybatis;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

import net.renratec.maas.cmd.Command;
import net.renratec.maas.cmd.CommandConfig;
import net.renratec.maas.cmd.CommandContext;
import net.renratec.maas.db.AbstractDaoSupport;
import net.renratec.maas.db.DBAccess;
import net.renratec.maas.mybatis.cmd.MybatisCmdConfig;
import net.renratec.maas.mybatis.cmd.MybatisCmdContext;
import net.renratec.maas.mybatis.opt.DeleteCmd;
import net.renratec.maas.mybatis.opt.SaveCmd;
import net.renratec.maas.mybatis.opt.SelectListCmd;
import net.renratec.maas.mybatis.opt.SelectMapCmd;
import net.renratec.maas.mybatis.opt.SelectOneCmd;
import net.renratec.maas.mybatis.opt.SelectPageCmd;
import net.renratec.maas.mybatis.opt.UpdateCmd;
import net.renratec.maas.pager.ListPage;
import net.renratec.mass.utils.BeanKit;
import net.renratec.mass.utils.ClassKit;
import net.renratec.mass.utils.CollectionKit;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.stereotype.Repository;

@Repository("dao")
public class MybatisDaoSupport extends AbstractDaoSupport implements DBAccess
{
    /**
     * Keys under which initExecuteCommands registers the built-in commands; passing one as the
     * method argument of execute(method, named, param) selects that command.
     */
    public static final String SELECT_ONE = "selectOne";
    public static final String SELECT_LIST = "selectList";
    public static final String SELECT_MAP = "selectMap";
    public static final String UPDATE = "update";
    public static final String DELETE = "delete";
    public static final String SAVE = "save";

    // 允许第三方容器将sqlSession注入进来
    private SqlSession sqlSession;

    /**
     * 标识sqlSession由第三方注入
     */
    private boolean externalSqlSession;

    /**
     * Fully qualified class names collected by the two setters and turned into commands by
     * initCustomCmd; entries are only appended, so repeated calls accumulate.
     */
    private List<String> customCmds = CollectionKit.newArrayList();

    /**
     * <p>method: setSqlSessionFactory.
     * <p>description: 注入mybatis的sqlSessionFactory
     *
     * @param sqlSessionFactory
     */
    public void setSqlSessionFactory(SqlSessionFactory sqlSessionFactory)
    {
        // 如果第三方容器没有注入SqlSession，而是注入了SqlSessionFactory
        if (!this.externalSqlSession)
        {
            // 创建线程安全的SQL工具
            this.sqlSession = new SqlSessionTemplate(sqlSessionFactory);
        }
    }

    /**
     * <p>method: setSqlSessionTemplate.
     * <p>description: 注入mybatis的会话信息
     *
     * @param sqlSessionTemplate
     */
    public void setSqlSessionTemplate(SqlSessionTemplate sqlSessionTemplate)
    {
        // Setting the flag turns a later setSqlSessionFactory call into a no-op, and this
        // assignment overwrites a template that an earlier factory call built, so an injected
        // template wins in either order.
        this.sqlSession = sqlSessionTemplate;
        this.externalSqlSession = true;
    }

    /**
     * <p>method: getSqlSession.
     * <p>description: 获取当前会话
     *
     * @return sqlSession
     */
    public SqlSession getSqlSession()
    {
        return sqlSession;
    }

    /**
     * 初始化操作集合
     */
    @Override
    protected void initExecuteCommands()
    {
        // Each command stores the session reference it is given here, so sqlSession must already
        // be set when this runs; a session set afterwards reaches listPage, which reads the field
        // on every call, but not these commands.
        this.setCommand(SELECT_ONE, new SelectOneCmd(sqlSession));
        this.setCommand(SELECT_LIST, new SelectListCmd(sqlSession));
        this.setCommand(UPDATE, new UpdateCmd(sqlSession));
        this.setCommand(DELETE, new DeleteCmd(sqlSession));
        this.setCommand(SAVE, new SaveCmd(sqlSession));
        this.setCommand(SELECT_MAP, new SelectMapCmd(sqlSession));

        // 处理自定义命令
        initCustomCmd();
    }

    @Override
    protected CommandConfig createCommandConfig()
    {
        return new MybatisCmdConfig();
    }

    /**
     * 获取数据库中唯一一个对象
     *
     * @param named 映射方法
     * @param param 映射参数
     * @return 对象
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(String named, Object param)
    {
        // Returns whatever SelectOneCmd stored under SQL_RESULT, cast unchecked to the caller's T,
        // so a wrong T fails only where the caller uses the value.
        return (T) this.execute(SELECT_ONE, named, param);
    }

    /**
     * 获取对象列表
     *
     * @param named 映射方法
     * @param param 映射参数
     * @return 对象列表
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> List<T> list(String named, Object param)
    {
        return (List<T>) this.execute(SELECT_LIST, named, param);
    }

    /**
     * 获取K-V
     *
     * @param named 映射方法
     * @param param 映射参数
     * @return K-V列表
     */
    @SuppressWarnings("unchecked")
    @Override
    public <K, V> Map<K, V> map(String named, Object param)
    {
        // The map's key column is chosen by SelectMapCmd; this path sets only SQL_NAMED and
        // SQL_VALUE on its context.
        return (Map<K, V>) this.execute(SELECT_MAP, named, param);
    }

    /**
     * 修改数据信息
     *
     * @param named 映射方法
     * @param param 映射参数
     * @return 修改成功的记录数
     */
    @Override
    public int update(String named, Object param)
    {
        // The update, delete and save commands store their counts as boxed Integers, which these
        // casts unbox.
        return (int) this.execute(UPDATE, named, param);
    }

    /**
     * 删除数据信息
     *
     * @param named 映射方法
     * @param param 映射参数
     * @return 删除成功的记录数
     */
    @Override
    public int delete(String named, Object param)
    {
        return (int) this.execute(DELETE, named, param);
    }

    /**
     * 保存数据信息
     *
     * @param named 映射方法
     * @param param 映射参数
     * @return 保存记录数
     */
    @Override
    public int save(String named, Object param)
    {
        return (Integer) this.execute(SAVE, named, param);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> ListPage<T> listPage(String named, Object param)
    {
        // Built anew on each call with the current session instead of being taken from the command
        // table.
        Command<MybatisCmdConfig, MybatisCmdContext> cmd = new SelectPageCmd<T>(this.sqlSession);
        CommandContext context = new MybatisCmdContext();
        context.set(MybatisCmdContext.SQL_NAMED, named);
        context.set(MybatisCmdContext.SQL_VALUE, param);
        this.execute(cmd, context);
        Object result = context.getValue(MybatisCmdContext.SQL_RESULT);
        return (ListPage<T>) result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T execute(String method, String named, Object param)
    {
        // The method argument picks a registered command by key: one of the constants above, or a
        // custom command's simple class name.
        Command<?, ?> cmm = getCommand(method);
        // A new context per call keeps one call's name, parameter and result apart from another's;
        // the command writes its outcome to SQL_RESULT, which is read back after it runs.
        CommandContext context = new MybatisCmdContext();
        context.set(MybatisCmdContext.SQL_NAMED, named);
        context.set(MybatisCmdContext.SQL_VALUE, param);
        this.execute(cmm, context);
        Object result = context.getValue(MybatisCmdContext.SQL_RESULT);
        return (T) result;
    }

    /**
     * Appends one class name. This and setCustomCmds below add to the list rather than replace it,
     * and both must be called before initExecuteCommands runs to take effect.
     */
    public void setCustomCmd(String customCmd)
    {
        this.customCmds.add(customCmd);
    }

    public void setCustomCmds(List<String> customCmds)
    {
        this.customCmds.addAll(customCmds);
    }

    /**
     * Loads each listed class, calls its constructor that takes a SqlSession with this DAO's
     * session, and registers the new command under its simple class name; for example, a class
     * x.y.AuditCmd becomes the key "AuditCmd".
     */
    private void initCustomCmd()
    {
        if (!this.customCmds.isEmpty())
        {
            for (String str : customCmds)
            {
                Class<?> clazz = ClassKit.forName(str);
                try
                {
                    // getConstructor finds only a public constructor with exactly this parameter
                    // type; without one, NoSuchMethodException is printed below and that class is
                    // skipped while the rest are still registered.
                    Constructor<?> constructor = clazz.getConstructor(SqlSession.class);
                    Command<?, ?> command = (Command<?, ?>) BeanKit.instantiateClass(constructor, sqlSession);
                    this.setCommand(command.getClass().getSimpleName(), command);
                }
                catch (NoSuchMethodException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
