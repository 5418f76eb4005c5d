package net.renratec.maas;

/**
 * 服务接口
 */

public interface Service {

}
