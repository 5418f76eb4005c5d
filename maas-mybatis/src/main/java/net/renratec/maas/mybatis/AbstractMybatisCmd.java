/*
 * Base for the mybatis commands below. It keeps the SqlSession passed to its constructor, reports
 * every subclass as CommandType.cmd_mybatis, and lets subclasses run their statements through
 * getSqlSession(), so the session must be known when a command is built.
 */
package net.renratec.maas.mybatis;

import net.renratec.maas.cmd.AbstractCommand;
import net.renratec.maas.cmd.CommandType;
import net.renratec.maas.mybatis.cmd.MybatisCmdConfig;
import net.renratec.maas.mybatis.cmd.MybatisCmdContext;

import org.apache.ibatis.session.SqlSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractMybatisCmd extends AbstractCommand<MybatisCmdConfig, MybatisCmdContext>
{
    /**
     * Named by getClass(), so each log line carries the concrete command class, such as DeleteCmd,
     * rather than this base class.
     */
    protected Logger log = LoggerFactory.getLogger(this.getClass());

    private SqlSession sqlSession;

    public AbstractMybatisCmd(SqlSession sqlSession)
    {
        this.sqlSession = sqlSession;
    }

    /**
     * <p>method: getCommandType.
     * <p>description: 获取命令类型
     *
     * @return the commandType
     */
    @Override
    public CommandType getCommandType()
    {
        return CommandType.cmd_mybatis;
    }

    /**
     * <p>method: getSqlSession.
     * <p>description: 获取mybatis连接
     *
     * @return the sqlSession
     */
    public SqlSession getSqlSession()
    {
        return sqlSession;
    }

    public void dumpSQL(String named)
    {

    }
}
