/*
 * Config type that the mybatis commands are typed on; it adds nothing to AbstractDBCmdConfig.
 */
package net.renratec.maas.mybatis.cmd;

import net.renratec.maas.db.AbstractDBCmdConfig;

public class MybatisCmdConfig extends AbstractDBCmdConfig
{
}
