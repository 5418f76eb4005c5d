package net.renratec.maas;

/**
 * 一般业务逻辑实现
 */

public interface Logic {
}
