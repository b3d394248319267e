/*
 * Adds page counters to the list adapter, starting at page 0 with pageCount 1, so hasMorePages is
 * true before the first load; advancePage increments the page and stores the new count.
 */
package app.base;

import android.content.Context;

public abstract class PagedListAdapter<T> extends ContextListAdapter<T> {
    public int currentPage = 0;
    public int pageCount = 1;

    public PagedListAdapter(Context context) {
        super(context);
    }

    public void resetPaging() {
        currentPage = 0;
        pageCount = 1;
    }

    public void setPaging(int currentPage, int totalPages) {
        this.currentPage = currentPage;
        this.pageCount = totalPages ;
    }

    public void advancePage(int totalPages) {
        currentPage++;
        this.pageCount = totalPages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getNextPage() {
        return currentPage + 1;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Example: after advancePage(3) is called twice, currentPage is 2, so 2 < 3 is true and
     * getNextPage returns 3.
     */
    public boolean hasMorePages() {
        return currentPage < pageCount;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
