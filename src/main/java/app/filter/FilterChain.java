/*
 * Holds UriFilters in the order they were added and asks each in turn; every query stops at the
 * first filter that claims the URL, so filters added earlier take precedence.
 */
package app.filter;

import android.net.Uri;
import android.text.TextUtils;

import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class FilterChain {
    public static final String TAG = "c";
    public static final boolean DEBUG = true;

    public List<UriFilter> filters = new ArrayList<>();

    public FilterChain() {
    }

    public boolean checkIsRentalUrl(String path) {
        for (UriFilter filter : filters) {
            if (filter.checkIsRentalUrl(path)) {

                return true;
            }
        }

        return false;
    }

    public boolean execute(Uri uri) {
        for (UriFilter filter : filters) {
            // Only the first filter that handles the URI performs its action; the filters after it
            // are never asked.
            if (filter.execute(uri)) {
                return true;
            }
        }
        return false;
    }

    public String getPlaceHolder(String path) {
        for (UriFilter filter : filters) {
            if (filter.checkIsRentalUrl(path)) {
                String placeHolder = filter.getPlaceHolder();
                Logger.info(DEBUG, TAG, "【FilterChain.checkIsRentalUrl()】" + "【placeHolder=" + placeHolder + ",path=" + path + "】");
                // A matching filter with an empty placeholder is skipped and the search continues;
                // null means no matching filter supplied a placeholder.
                if (!TextUtils.isEmpty(placeHolder)) {

                    return placeHolder;
                }
            }
        }

        return null;
    }


    public void add(UriFilter filter) {
        filters.add(filter);
    }
}
