/*
 * Carries one call between the DAO and a command. The DAO writes the statement name and parameter
 * under the keys below, and the command writes its outcome under SQL_RESULT. The two dump methods
 * render the input and the output as JSON text.
 */
package net.renratec.maas.mybatis.cmd;

import com.alibaba.fastjson.JSONObject;

import net.renratec.maas.db.AbstractDBCmdContext;

public class MybatisCmdContext extends AbstractDBCmdContext
{
    public static final String SQL_NAMED = "sql.named";
    public static final String SQL_VALUE = "sql.value";
    public static final String SQL_RESULT = "sql.result";
    /**
     * Optional key column for SelectMapCmd's result map; when it is blank, that command uses "ID".
     */
    public static final String SQL_MAP_ID = "sql.id";

    @Override
    public String dumpInput()
    {
        StringBuilder sb = new StringBuilder();
        Object value = this.getValue(SQL_VALUE);
        if (value != null)
        {
            // fastjson's toJSON builds a JSON structure whose string form is appended; a null
            // value leaves the dump as an empty string.
            Object json = JSONObject.toJSON(value);
            sb.append(json);
        }
        return sb.toString();
    }

    @Override
    public String dumpOutput()
    {
        StringBuilder sb = new StringBuilder();
        Object result = this.getValue(SQL_RESULT);
        if (result != null)
        {
            Object json = JSONObject.toJSON(result);
            sb.append(json);
        }
        return sb.toString();
    }

}
