/*
 * Looks up logic objects by class and keeps one instance per canonical class name in a concurrent
 * map, so repeated calls return the same object. For an interface, the implementation class name
 * is formed by adding "Impl" either to its canonical name or to a given package plus its simple
 * name. Concrete classes are instantiated directly with BeanKit. It also derives service names,
 * lowercasing the first letter, and caches them per key.
 */
package net.renratec.maas.provider;

import java.util.Map;

import net.renratec.maas.Logic;
import net.renratec.mass.utils.BeanKit;
import net.renratec.mass.utils.CollectionKit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractMaasBus implements MaasBus {
    protected Logger log = LoggerFactory.getLogger(this.getClass());

    private Map<String, String> classAlias = CollectionKit.newHashMap();

    private Map<String, Logic> logicMap = CollectionKit.newConcurrentHashMap(16);

    /**
     * Example: class OrderService gives "orderService", while a name with a non-uppercase first
     * letter is kept as is. The cache key is clsName, not the class, so the first call for a key
     * fixes its result. An empty simple name makes charAt(0) throw.
     */
    protected String getServiceName(Class<?> serviceClass, String clsName) {
        if (!classAlias.containsKey(clsName)) {
            String tmp = serviceClass.getSimpleName();
            char[] chars = new char[1];
            chars[0] = tmp.charAt(0);
            String up = new String(chars);
            if (chars[0] >= 'A' && chars[0] <= 'Z') {
                tmp = tmp.replaceFirst(up, up.toLowerCase());
            }

            classAlias.put(clsName, tmp);
        }

        return classAlias.get(clsName);
    }

    @Override
    public <T extends Logic> T getLogic(Class<T> clazz) {

        // 先在map取中数据
        String canonicalName = clazz.getCanonicalName();
        T logic = (T) logicMap.get(canonicalName);
        if (logic == null) {
            // 实例化
            if (clazz.isInterface()) {
                // 非传入实例
                try {
                    // Example: com.x.UserLogic resolves to com.x.UserLogicImpl in the same
                    // package.
                    Class<?> cls = Class.forName(canonicalName.concat("Impl"));
                    logic = (T) BeanKit.instantiateClass(cls);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                logic = (T) BeanKit.instantiateClass(clazz);
            }

            // The instance is stored under the interface's name, not the implementation's.
            logicMap.put(canonicalName, logic);
        }

        return logic;
    }

    @Override
    public <T extends Logic> T getLogic(Class<T> clazz, String prjLogicPackage) {

        // 先在map取中数据
        String canonicalName = clazz.getCanonicalName();
        T logic = (T) logicMap.get(canonicalName);
        if (logic == null) {
            // 实例化
            if (clazz.isInterface()) {
                // 非传入实例
                String className = clazz.getSimpleName();
                try {
                    // Example: package "a.b" with UserLogic gives "a.b.UserLogicImpl". The cache
                    // key is still the interface name, so the package only matters on the first
                    // call for that interface.
                    className = prjLogicPackage.concat(".").concat(className).concat("Impl");
                    log.debug("Logic_Class={}", className);
                    Class<?> cls = Class.forName(className);
                    logic = (T) BeanKit.instantiateClass(cls);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                logic = (T) BeanKit.instantiateClass(clazz);
            }

            logicMap.put(canonicalName, logic);
        }

        return logic;
    }

}
