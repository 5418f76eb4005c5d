package net.renratec.maas;

/**
 * 增强业务逻辑／服务访问能力接口
 */

public interface Support {
}
