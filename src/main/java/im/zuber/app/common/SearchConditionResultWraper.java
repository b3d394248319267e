/*
 * Pairs a location search result with a filter condition so both travel together as one Parcelable
 * and give one comma-joined label. getShowLabel joins the result's index label and the condition's
 * filter name, leaving out whichever is empty. writeToParcel writes the result and then the
 * condition, and the Parcel constructor reads them back in that same order.
 */
package im.zuber.app.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import im.zuber.android.beans.bo.SearchCondition;

public class SearchConditionResultWraper implements Parcelable {

    public static final Creator<SearchConditionResultWraper> CREATOR = new Creator<SearchConditionResultWraper>() {
        @Override
        public SearchConditionResultWraper createFromParcel(Parcel source) {
            return new SearchConditionResultWraper(source);
        }

        @Override
        public SearchConditionResultWraper[] newArray(int size) {
            return new SearchConditionResultWraper[size];
        }
    };
    /**
     * Both fields must be non-null by the time getShowLabel runs, as it calls a method on each.
     */
    public SearchResult searchResult;
    public SearchCondition searchCondition;

    public SearchConditionResultWraper(SearchResult searchResult, SearchCondition searchCondition) {
        this.searchResult = searchResult;
        this.searchCondition = searchCondition;
    }

    /**
     * A comma goes in only after text is already present. For example, result label "A" with
     * filter name "B" gives "A,B", an empty label with "B" gives "B", and two empty parts give "".
     */
    public String getShowLabel() {
        StringBuilder showLabelBuilder = new StringBuilder();
        String srcLabel = searchResult.getShowLabelForIndex();
        if (!TextUtils.isEmpty(srcLabel)) {
            if (showLabelBuilder.length() > 0) {
                showLabelBuilder.append(",");
            }
            showLabelBuilder.append(srcLabel);
        }

        String filterName = searchCondition.getFilterNameForIndex();
        if (!TextUtils.isEmpty(filterName)) {
            if (showLabelBuilder.length() > 0) {
                showLabelBuilder.append(",");
            }
            showLabelBuilder.append(filterName);
        }
        return showLabelBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.searchResult, flags);
        dest.writeParcelable(this.searchCondition, flags);
    }

    /**
     * Reads in the order writeToParcel wrote, so a change to one side must be matched on the
     * other.
     */
    public SearchConditionResultWraper(Parcel in) {
        this.searchResult = in.readParcelable(SearchResult.class.getClassLoader());
        this.searchCondition = in.readParcelable(SearchCondition.class.getClassLoader());
    }

}
