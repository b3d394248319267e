/*
 * Adds page counters to the recycler adapter: page counts the pages loaded so far and pageCount is
 * the total reported by the last load. A new adapter or resetPaging starts at page 0 with
 * pageCount 1, so hasMorePages is true before the first load.
 */
package im.zuber.android.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PagingRecyclerAdapter<T extends RecyclerView.ViewHolder, E> extends BaseRecyclerAdapter<T, E> {

    //当前页码(从0开始)
    public int page = 0;
    //全部页数(从1开始). 如果实际全部页数是X, 则pageCount=X, 第1页的page=0, 最后一页page=X-1
    public int pageCount = 1;

    public PagingRecyclerAdapter(Context context) {
        super(context);
    }

    public void onPageLoaded(int totalPageCount) {
        // Called after each load succeeds; for example three calls with a total of 3 leave page at
        // 3 and pageCount at 3, so hasMorePages becomes false.
        page++;
        pageCount = totalPageCount;
    }
    public void resetPaging() {
        page = 0;
        pageCount = 1;
    }

    public void setPaging(int page, int pageCount) {
        this.page = page;
        this.pageCount = pageCount;
    }

    public int getPage() {
        return page;
    }

    public int getNextPage() {
        // After a reset this is 1; it is one more than the number of pages already loaded.
        return page + 1;
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean hasMorePages() {
        return page < pageCount;
    }

    public void setPage(int page) {
        this.page = page;
    }
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
