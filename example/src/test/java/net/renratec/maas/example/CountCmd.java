/*
 * Runs a named MyBatis select and stores the number of rows it returned as the command result. The
 * statement name and its parameters are read from the context.
 */
package net.renratec.maas.example;

import net.renratec.maas.mybatis.AbstractMybatisCmd;
import net.renratec.maas.mybatis.cmd.MybatisCmdConfig;
import net.renratec.maas.mybatis.cmd.MybatisCmdContext;

import org.apache.ibatis.session.SqlSession;

/**
 * A caller's own command: counts the rows that a select statement returns.
 */
public class CountCmd extends AbstractMybatisCmd
{
    public CountCmd(SqlSession sqlSession)
    {
        super(sqlSession);
    }

    @Override
    public void execute(MybatisCmdConfig config, MybatisCmdContext context)
    {
        String named = context.getString(MybatisCmdContext.SQL_NAMED);
        Object params = context.getValue(MybatisCmdContext.SQL_VALUE);
        // The whole result list is loaded and only its size is kept. An empty select stores 0.
        context.set(MybatisCmdContext.SQL_RESULT, getSqlSession().selectList(named, params).size());
    }
}
