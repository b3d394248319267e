package im.zuber.android.beans;

import java.util.List;

import k5.c_2;

/**
 * One page of items together with count and paging fields.
 */
public class PageResult<T> {

    public int count;
    public List<T> items;

    public String sequence;
    @c_2("has_next_page")
    public boolean hasNextPage;

    @c_2("total_count")
    public int totalCount;

    @c_2("total_page")
    public int totalPage;
}
