package net.renratec.maas.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * Checks the page count, the default page size and how page numbers are clamped in the list page.
 */
public class ListPageImplTest {

    private static ListPage<String> page(long rows, int pageSize) {
        ListPage<String> page = new ListPageImpl<>();
        page.setRows(rows);
        page.setPageSize(pageSize);
        return page;
    }

    @Test
    public void pagesAtGivenAndDefaultSize() {
        // A page size of 0 is treated as the default 10, so both passes expect the same counts.
        // For example, 21 rows need 3 pages, 1 row needs 1 page, and 0 rows need 0 pages.
        for (int size : new int[]{10, 0}) {
            assertEquals(0, page(0, size).getPages());
            assertEquals(1, page(1, size).getPages());
            assertEquals(3, page(21, size).getPages());
        }
        assertEquals(10, page(21, 0).getPageSize());
        // At 20 rows per page, 21 rows need 2 pages.
        assertEquals(2, page(21, 20).getPages());
    }

    @Test
    public void pageNoIsHeldWithinThePages() {
        ListPage<String> page = page(21, 10);
        // Page 0 is raised to 1, and page 9 is lowered to the last page, 3.
        page.setPageNo(0);
        assertEquals(1, page.getPageNo());
        page.setPageNo(2);
        assertEquals(2, page.getPageNo());
        page.setPageNo(9);
        assertEquals(3, page.getPageNo());

        ListPage<String> empty = page(0, 10);
        // With no rows there are 0 pages, so even page 1 is held at 0 and iterating yields
        // nothing.
        empty.setPageNo(1);
        assertEquals(0, empty.getPageNo());
        assertFalse(empty.iterator().hasNext());
    }
}
