/*
 * Runs the named select through selectList and stores the resulting list under SQL_RESULT. Only
 * the statement name is checked, so a null parameter is passed on to mybatis. Any failure is
 * rethrown as SQLOperationException carrying the cause's message.
 */
package net.renratec.maas.mybatis.opt;

import net.renratec.maas.mybatis.AbstractMybatisCmd;
import net.renratec.maas.mybatis.cmd.MybatisCmdConfig;
import net.renratec.maas.mybatis.cmd.MybatisCmdContext;
import net.renratec.mass.ex.SQLOperationException;
import net.renratec.mass.utils.AssertKit;

import org.apache.ibatis.session.SqlSession;

public class SelectListCmd extends AbstractMybatisCmd
{
    public SelectListCmd(SqlSession sqlSession)
    {
        super(sqlSession);
    }

    /* (non-Javadoc)
     * @see net.renratec.maas.cmd.Command#execute()
     */
    @Override
    public void execute(MybatisCmdConfig config, MybatisCmdContext context)
    {
        String named = context.getString(MybatisCmdContext.SQL_NAMED);
        Object params = context.getValue(MybatisCmdContext.SQL_VALUE);
        AssertKit.isBlank(named, "SQL命名名称为空，mybatis无法识别执行的SQL。");

        log.debug("statement_key = {}", named);

        try
        {
            // There is no row-count check here: an empty list is stored as it is and is not an
            // error.
            Object result = this.getSqlSession().selectList(named, params);
            context.set(MybatisCmdContext.SQL_RESULT, result);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new SQLOperationException("查询记录失败：" + e.getMessage());
        }
    }


}
