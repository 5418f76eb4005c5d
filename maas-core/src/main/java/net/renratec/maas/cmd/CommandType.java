/*
 * Tags a command as one of two kinds, cmd_mybatis or cmd_other.
 */
package net.renratec.maas.cmd;

/**
 * 命令类型
 */

public enum CommandType {

    cmd_mybatis,
    cmd_other
}
