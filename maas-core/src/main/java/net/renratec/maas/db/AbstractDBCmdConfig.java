/*
 * Base type for configs given to database commands; it adds nothing to CommandConfig.
 */
package net.renratec.maas.db;

import net.renratec.maas.cmd.CommandConfig;

public abstract class AbstractDBCmdConfig implements CommandConfig {
}
