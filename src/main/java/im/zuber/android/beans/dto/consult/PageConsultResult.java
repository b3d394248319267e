/*
 * One page of consultation items of type T, together with their room and paging counters; Gson
 * needs the full parameterized type to build the items.
 */
package im.zuber.android.beans.dto.consult;

import im.zuber.android.beans.dto.room.Room;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PageConsultResult<T> {
    public Room room;
    public List<T> items;
    public int count;
    public String sequence;
    @SerializedName("total_count")
    public int totalCount;
    @SerializedName("has_next_page")
    public boolean hasNextPage;
    @SerializedName("total_page")
    public int totalPage;
}
