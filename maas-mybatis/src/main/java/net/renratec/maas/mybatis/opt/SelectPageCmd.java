/*
 * Runs a paged select in two statements: a count statement named after the main one with "Count"
 * appended, then the main statement with paging keys added to its parameter map. init reads pageNo
 * and pageSize from the caller's map, writes startRow, pageSize and maxRow back into it, and fills
 * the page settings into the ListPage. The page, with its total row count and data list, is stored
 * under SQL_RESULT. Parameters must be a Map or null.
 */
package net.renratec.maas.mybatis.opt;

import java.util.List;
import java.util.Map;

import net.renratec.maas.mybatis.AbstractMybatisCmd;
import net.renratec.maas.mybatis.cmd.MybatisCmdConfig;
import net.renratec.maas.mybatis.cmd.MybatisCmdContext;
import net.renratec.maas.pager.ListPage;
import net.renratec.maas.pager.ListPageImpl;
import net.renratec.mass.ex.SQLOperationException;
import net.renratec.mass.utils.AssertKit;
import net.renratec.mass.utils.CollectionKit;
import net.renratec.mass.utils.StringKit;

import org.apache.ibatis.session.SqlSession;

/**
 * @param <T>
 * @method: SelectPageCmd.
 * @description 列表查询
 */
public class SelectPageCmd<T> extends AbstractMybatisCmd
{

    public SelectPageCmd(SqlSession sqlSession)
    {
        super(sqlSession);
    }

    /* (non-Javadoc)
     * @see net.renratec.maas.cmd.Command#execute()
     */
    @SuppressWarnings("unchecked")
    @Override
    public void execute(MybatisCmdConfig config, MybatisCmdContext context)
    {
        String named = context.getString(MybatisCmdContext.SQL_NAMED);
        Object params = context.getValue(MybatisCmdContext.SQL_VALUE);
        AssertKit.isBlank(named, "SQL命名名称为空，mybatis无法识别执行的SQL。");
        log.debug("statement_key = {}", named);
        try
        {
            // The count runs first, with the caller's parameters as given and before init adds the
            // paging keys; the same map object then carries those keys into the main select.
            ListPage<T> page = new ListPageImpl<>();
            // 获取数据总行数
            page.setRows(getRows(named, params));
            // 将前端用户传递过来的分页数据进行初始化并且重新传入到mybatis中
            Map<String, Object> inputParams = init(params, page);
            // 执行sql语句
            List<T> resultList = this.getSqlSession().selectList(named, inputParams);
            // 获取实际的数据列表
            page.setDataList(resultList);
            // 返回结果
            context.set(MybatisCmdContext.SQL_RESULT, page);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new SQLOperationException("分页查询记录失败：" + e.getMessage());
        }
    }

    /**
     * Runs named + "Count", so "order.list" becomes "order.listCount", and returns its single
     * value as the total, or 0 when there is no row. The cast needs a Long result, so a count
     * statement returning another type fails here, and execute rethrows that as
     * SQLOperationException.
     */
    public long getRows(String named, Object params)
    {
        long rows = 0;
        // 获取记录总数的语句
        String statement = named.concat("Count");
        Object obj = this.getSqlSession().selectOne(statement, params);
        if (obj != null)
        {
            rows = (long) obj;
        }
        else
        {
            rows = 0;
        }
        return rows;
    }

    /**
     * <p>method: init.</p>
     * <p>description: 将前端用户传递过来的分页数据进行初始化并且重新传入到mybatis中</p>
     *
     * @param param
     * @param page
     * @return
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> init(Object param, ListPage<T> page)
    {
        // A null parameter gets a new empty map. A Map is used as it is, so the caller's own map
        // receives startRow, pageSize, maxRow and any rewritten orderBy. Any other type is
        // rejected.
        Map<String, Object> result = null;
        if (param == null)
        {
            result = CollectionKit.newHashMap();
        }
        else if (param instanceof Map)
        {
            result = (Map<String, Object>) param;
        }
        else
        {
            log.error("The method only support Map, not support others {}", param == null ? "unknown" : param.getClass());
            throw new RuntimeException("Query error, parameter type Not supported.");
        }
        // A missing or non-numeric pageSize becomes 0 and a missing or non-numeric pageNo becomes
        // 1. StringKit.isNumeric judges the value's text, so a string such as "20" is accepted as
        // well as a number.
        Object o = result.get("pageSize");
        if (o != null)
        {
            if (StringKit.isNumeric(o.toString()))
            {
                page.setPageSize(Integer.parseInt(o.toString()));
            }
            else
            {
                page.setPageSize(0);
            }
        }
        else
        {
            page.setPageSize(0);
        }
        o = result.get("pageNo");
        if (o != null)
        {
            if (StringKit.isNumeric(o.toString()))
            {
                page.setPageNo(Integer.parseInt(o.toString()));
            }
            else
            {
                page.setPageNo(1);
            }
        }
        else
        {
            page.setPageNo(1);
        }
        // For example, pageNo 3 with pageSize 20 gives startRow 40 and maxRow 60. A pageNo of 0
        // leaves startRow at 0, and a pageSize of 0 makes both startRow and maxRow 0.
        int startRow = 0;
        if (page.getPageNo() > 0)
        {
            startRow = (page.getPageNo() - 1) * page.getPageSize();
        }
        // 对起始行进行重置
        result.put("startRow", startRow);
        // 对分页大小重置
        result.put("pageSize", page.getPageSize());
        // 对结束行进行重置
        result.put("maxRow", page.getPageSize() + startRow);
        o = result.get("orderBy");
        if (o != null)
        {
            // When orderBy is present, it is replaced in the map by StringKit.getSafeSQL's result
            // for its text before the main statement runs.
            result.put("orderBy", StringKit.getSafeSQL(o.toString()));
        }
        return result;
    }
}
