/*
 * Adds page counters to the expandable adapter. currentPage starts at 0 and totalPages at 1, so
 * hasMorePages is true before the first load. appendPage and advancePage both increment
 * currentPage and store the new total.
 */
package app.base;

import android.content.Context;

public abstract class PagedExpandableAdapter<T extends ContextExpandableAdapter.ExpandableGroup<C>, C> extends ContextExpandableAdapter<T, C> {
    public int currentPage = 0;
    public int totalPages = 1;

    public PagedExpandableAdapter(Context context) {
        super(context);
    }

    public void setPaging(int currentPage, int totalPages) {
        this.currentPage = currentPage;
        this.totalPages = totalPages ;
    }

    public void resetPaging() {
        this.currentPage = 0;
        this.totalPages = 1;
    }

    public void appendPage(int totalPages) {
        ++currentPage;
        this.totalPages = totalPages;
    }

    public void advancePage(int totalPages) {
        ++currentPage;
        this.totalPages = totalPages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getNextPage() { return currentPage + 1; }

    public int getTotalPages() { return totalPages; }

    /**
     * Example: after loading page 3 of 3, currentPage is 3 and totalPages is 3, so 3 < 3 gives
     * false.
     */
    public boolean hasMorePages() { return currentPage < totalPages; }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

}
