/*
 * Adds cursor paging state to the list adapter: a cursor string and a has-next-page flag, which
 * reset returns to an empty cursor with more pages expected.
 */
package app.base;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public abstract class LoadMoreListAdapter<T> extends ContextListAdapter<T> {

    public LoadMoreListAdapter(Context context) {
        super(context);
    }

    /**
     * Gson maps this field to the JSON name has_next_page.
     */
    @SerializedName("has_next_page")
    public boolean hasNextPage;

    public String cursor = "";

    public void reset() {
        cursor = "";
        hasNextPage = true;
    }

    public String getCursor() {
        return cursor;
    }
    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }


    public void setCursor(String cursor) {
        this.cursor = cursor;
    }
}
