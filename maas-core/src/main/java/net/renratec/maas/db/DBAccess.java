package net.renratec.maas.db;

import java.util.List;
import java.util.Map;

import net.renratec.maas.Support;
import net.renratec.maas.pager.ListPage;

/**
 * support for dao operation.
 */

public interface DBAccess extends Support {

    /**
     * get an obj, as single return
     *
     * @param statementId exec statement id
     * @param params      obj data entity
     * @param <T>         orm return Type
     * @return orm entity
     */
    <T> T get(String statementId, Object params);

    /**
     * get a list
     *
     * @param statementId exec statement id
     * @param params      obj data entity
     * @param <T>         orm return Type
     * @return orm entities list
     */
    <T> List<T> list(String statementId, Object params);

    /**
     * get a map
     *
     * @param statementId exec statement id
     * @param params      obj data entity
     * @param <K>         map key type
     * @param <V>         map value type
     * @return map
     */
    <K, V> Map<K, V> map(String statementId, Object params);

    /**
     * update data
     *
     * @param statementId exec statement id
     * @param params      obj data entity
     * @return update result, number of updated.
     */
    int update(String statementId, Object params);

    /**
     * delete data
     *
     * @param statementId exec statement id
     * @param params      obj data entity
     * @return delete result number of deleted.
     */
    int delete(String statementId, Object params);

    /**
     * @param statementId exec statement id
     * @param params      obj data entity
     * @return new add entity id.
     */
    int save(String statementId, Object params);

    /**
     * get a list page
     *
     * @param statementId exec statement id
     * @param params      obj data entity
     * @param <T>         data ORM Type
     * @return the list page of data.
     */
    <T> ListPage<T> listPage(String statementId, Object params);

    /**
     * 执行到特定数据源上
     *
     * @param dataSourceName 数据源名
     * @param statementId    exec statement id
     * @param params         obj data entity
     * @param <T>            data ORM Type
     * @return the query result data.
     */
    <T> T execute(String dataSourceName, String statementId, Object params);
}
