/*
 * Gson model for one page of list results: the items, a count, a sequence string, a next-page flag
 * and totals. The snake_case JSON keys map through SerializedName.
 */
package im.zuber.android.beans;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PageResult<T> {

    public int count;
    public List<T> items;

    public String sequence;
    @SerializedName("has_next_page")
    public boolean hasNextPage;

    @SerializedName("total_count")
    public int totalCount;

    @SerializedName("total_page")
    public int totalPage;
}
