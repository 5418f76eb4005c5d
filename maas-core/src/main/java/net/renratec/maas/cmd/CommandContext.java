/*
 * Key-value store that commands read input from and write results to, with typed getters and text
 * dumps of input and output for logging.
 */
package net.renratec.maas.cmd;

import java.io.Serializable;

/**
 * 定义业务（数据传输）的传递操作
 *
 */
public interface CommandContext extends Serializable {
	String getString(String key);

	Object getValue(String key);

	boolean getBoolean(String key);

	int getInt(String key);

	void set(String key, Object value);

	String dumpInput();

	String dumpOutput();
}
