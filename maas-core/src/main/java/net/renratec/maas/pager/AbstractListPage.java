/*
 * Paging base that keeps page size and page number, derives the page count from the row total a
 * subclass supplies, and falls back to the subclass default size when none is set. Rows should be
 * set before setPageNo, since clamping reads the page count.
 */
package net.renratec.maas.pager;

import java.util.Iterator;

public abstract class AbstractListPage<T> implements ListPage<T> {

	private int pageSize = 0;

	private int pageNo = 1;

	@Override
	public int getPages() {
		int count = 0;
		long totalCount = getRows();
		if (totalCount == 0) {
			count = 0;
		}
		if (totalCount < getPageSize()) {
			count = 1;
		}
		// With a positive page size this branch sets the result: ceiling of rows over size, e.g.
		// 45 rows at size 20 gives 2 + 1 = 3, and 0 rows gives 0.
		if (getPageSize() != 0) {
			double c = totalCount / getPageSize();
			count = (int) c;
			if ((totalCount % getPageSize()) > 0) {
				count++;
			}
		}
		return count;
	}

	@Override
	public int getPageSize() {
		// A non-positive size is replaced by the default and stored, so later calls keep it.
		if (pageSize <= 0) {
			pageSize = getDefaultPageSize();
		}
		return pageSize;
	}

	@Override
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public int getPageNo() {
		return pageNo;
	}

	@Override
	public void setPageNo(int pageNo) {
		// Clamps to 1..pages: 0 or less becomes 1, and with no rows any positive number becomes 0.
		int pagesCount = getPages();
		if (pageNo <= 0) {
			this.pageNo = 1;
		} else if (pageNo > pagesCount) {
			this.pageNo = pagesCount > 0 ? pagesCount : 0;
		} else {
			this.pageNo = pageNo;
		}

	}

	@Override
	public Iterator<T> iterator() {
		return getDataList().iterator();
	}

	public abstract int getDefaultPageSize();
}
