/*
 * One page of results: the page size, the page number, the total row count, the page's own rows
 * and the number of pages derived from them. Iterating walks over the page's rows.
 */
package net.renratec.maas.pager;

import java.util.List;

/**
 * 分页数据
 */
public interface ListPage<T> extends Iterable<T> {

    /**
     * @return 总页数
     */
    int getPages();

    int getPageSize();

    void setPageSize(int pageSize);

    int getPageNo();

    void setPageNo(int pageNo);

    /**
     * @return 总记录数
     */
    long getRows();

    void setRows(long rows);

    List<T> getDataList();

    void setDataList(List<T> dataList);
}
