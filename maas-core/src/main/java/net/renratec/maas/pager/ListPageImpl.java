/*
 * List-backed page holding a row total and data list set by the caller, with a default page size
 * of 10.
 */
package net.renratec.maas.pager;

import java.util.List;

import net.renratec.mass.utils.CollectionKit;

public class ListPageImpl<T> extends AbstractListPage<T> {

	private List<T> dataList;

	private long rows = 0;

	@Override
	public long getRows() {
		return rows;
	}

	@Override
	public List<T> getDataList() {
		// With no list set, CollectionKit's empty list is returned, so iteration works before
		// setDataList is called.
		if (dataList == null) {
			return CollectionKit.EMPTY_LIST();
		}
		return dataList;
	}

	@Override
	public void setRows(long rows) {
		this.rows = rows;
	}

	@Override
	public void setDataList(List<T> dataList) {
		this.dataList = dataList;
	}

	@Override
	public int getDefaultPageSize() {
		return 10;
	}

}
