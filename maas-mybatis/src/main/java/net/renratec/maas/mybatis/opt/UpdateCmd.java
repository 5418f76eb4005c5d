/*
 * Updates rows through the mapped statement named in the context and stores the affected count
 * under SQL_RESULT. Unless IGNORE_EXCEPTION is set, a count of zero or less counts as failure, and
 * every error leaves as SQLOperationException.
 */
package net.renratec.maas.mybatis.opt;

import net.renratec.maas.mybatis.AbstractMybatisCmd;
import net.renratec.maas.mybatis.cmd.MybatisCmdConfig;
import net.renratec.maas.mybatis.cmd.MybatisCmdContext;
import net.renratec.mass.ex.SQLOperationException;
import net.renratec.mass.utils.AssertKit;

import org.apache.ibatis.session.SqlSession;

public class UpdateCmd extends AbstractMybatisCmd
{
    /**
     * <p>description:构造函数
     *
     * @param sqlSession 会话
     */
    public UpdateCmd(SqlSession sqlSession)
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
        String named = context.getString(MybatisCmdContext.SQL_NAMED);
        Object value = context.getValue(MybatisCmdContext.SQL_VALUE);
        AssertKit.isBlank(named, "SQL命名名称为空，mybatis无法识别执行的SQL。");
        // Both the statement name and the target object are checked with AssertKit before the
        // session is used.
        AssertKit.isNull(value, "目标对象为空。");
        log.debug("statement_key = {}", named);
        try
        {
            int iResult = this.getSqlSession().update(named, value);
            // The count is stored before the check, so it is in the context even when the check
            // below throws.
            context.set(MybatisCmdContext.SQL_RESULT, iResult);
            if (!context.getBoolean(MybatisCmdContext.IGNORE_EXCEPTION))
            {
                if (iResult <= 0)
                {
                    // This exception is thrown inside the try, so the catch below wraps it again,
                    // and the message ends up with the failure prefix twice.
                    throw new SQLOperationException("更新记录失败：请检查更新数据的类型与数据表的类型是否匹配或记录不存在");
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Errors from mybatis are rethrown with the cause's message appended after the fixed
            // prefix.
            throw new SQLOperationException("更新记录失败：" + e.getMessage());
        }
    }
}
