package net.renratec.maas.provider;

import net.renratec.maas.Logic;
import net.renratec.maas.Service;
import net.renratec.maas.Support;

/**
 * Service, bean and Logic lookups. The by-name forms infer T from the call site, so the compiler
 * cannot check it; a wrong target type fails with ClassCastException at the caller.
 */
public interface MaasBus extends Support {

    /**
     * 获取服务
     * 
     * @param name 服务名
     * @return 服务实例
     */
    <T extends Service> T getSvr(String name);

    /**
     * 获取服务
     * 
     * @param clazz 服务Class
     * @return 服务实例
     */
    <T extends Service> T getSvr(Class<T> clazz);

    /**
     * 获取组建实例
     * 
     * @param name 组件名称
     * @return 组件实例
     */
    <T> T getBean(String name);

    /**
     * 获取组建实例
     * 
     * @param clazz 组件Class
     * @return 组件实例
     */
    <T> T getBean(Class<T> clazz);

    /**
     * 获取组建实例
     * 
     * @param clazz 组件Class
     * @return 组件实例
     */
    <T extends Logic> T getLogic(Class<T> clazz);

    /**
     * 获取组建实例
     * 
     * @param clazz 组件Class
     * @return 组件实例
     */
    <T extends Logic> T getLogic(Class<T> clazz, String prjLogicPackage);
}
