/*
 * Mybatis command bound to a session whose execute reads nothing from the context and writes
 * nothing back to it, so SQL_RESULT stays unset.
 */
package net.renratec.maas.mybatis.opt;

import net.renratec.maas.mybatis.AbstractMybatisCmd;
import net.renratec.maas.mybatis.cmd.MybatisCmdConfig;
import net.renratec.maas.mybatis.cmd.MybatisCmdContext;

import org.apache.ibatis.session.SqlSession;

public class ExecuteCmd extends AbstractMybatisCmd
{
    public ExecuteCmd(SqlSession sqlSession)
    {
        super(sqlSession);
    }

    /*
     * (non-Javadoc)
     * @see net.renratec.maas.cmd.Command#execute()
     */
    @Override
    public void execute(MybatisCmdConfig config, MybatisCmdContext context)
    {

    }
}
