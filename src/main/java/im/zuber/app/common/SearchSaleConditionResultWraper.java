/*
 * Pairs a location search result with a sale filter condition, so the two can be passed along as
 * one Parcelable and shown as a single comma-joined label. getShowLabel puts the result's index
 * label first and the condition's filter name after it, leaving out whichever is empty. Parceling
 * writes the result and then the condition, and the Parcel constructor reads them back in that
 * same order.
 */
package im.zuber.app.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import im.zuber.android.beans.bo.SearchSaleCondition;

public class SearchSaleConditionResultWraper implements Parcelable {

    public static final Creator<SearchSaleConditionResultWraper> CREATOR = new Creator<SearchSaleConditionResultWraper>() {
        @Override
        public SearchSaleConditionResultWraper createFromParcel(Parcel source) {
            return new SearchSaleConditionResultWraper(source);
        }

        @Override
        public SearchSaleConditionResultWraper[] newArray(int size) {
            return new SearchSaleConditionResultWraper[size];
        }
    };
    /**
     * Both fields must be non-null by the time getShowLabel runs, as it calls a method on each.
     */
    public SearchResult searchResult;
    public SearchSaleCondition searchCondition;

    public SearchSaleConditionResultWraper(SearchResult searchResult, SearchSaleCondition searchCondition) {
        this.searchResult = searchResult;
        this.searchCondition = searchCondition;
    }

    /**
     * A comma goes in only after text is already present. For example, label "A" with filter name
     * "B" gives "A,B", and two empty parts give "".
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
     * Reads in the same order writeToParcel wrote, so a change to either side must be matched on
     * the other.
     */
    public SearchSaleConditionResultWraper(Parcel in) {
        this.searchResult = in.readParcelable(SearchResult.class.getClassLoader());
        this.searchCondition = in.readParcelable(SearchSaleCondition.class.getClassLoader());
    }
}
