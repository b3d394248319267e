package im.zuber.android.beans.dto.consult;

import im.zuber.android.beans.dto.room.Room;

import java.util.List;

import k5.c_2;

/**
 * One page of items of type T with paging counts. Room sits beside the list, not inside each item.
 */
public class PageConsultResult<T> {
    public Room room;
    public List<T> items;
    public int count;
    public String sequence;
    @c_2("total_count")
    public int totalCount;
    @c_2("has_next_page")
    public boolean hasNextPage;
    @c_2("total_page")
    public int totalPage;
}
