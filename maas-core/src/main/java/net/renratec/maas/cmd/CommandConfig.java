package net.renratec.maas.cmd;

import java.io.Serializable;

/**
 * 定义与业务命令相关的配置操作
 *
 */
public interface CommandConfig extends Serializable {

}
