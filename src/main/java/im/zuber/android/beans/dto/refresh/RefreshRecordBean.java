/*
 * Records one refresh event with its user and flags, and supplies a display label when the server
 * sends none.
 */
package im.zuber.android.beans.dto.refresh;

import android.text.TextUtils;

import im.zuber.android.beans.dto.user.User;

import com.google.gson.annotations.SerializedName;

public class RefreshRecordBean {
    @SerializedName(value = "date")
    public String date;
    @SerializedName(value = "user")
    public User user;
    @SerializedName(value = "is_substitute")
    public boolean isSubstitute;
    @SerializedName(value = "is_speed")
    public boolean isSpeed;
    @SerializedName(value = "label")
    public String label;
    @SerializedName(value = "format_create_time")
    public String formatCreateTime;

    /**
     * Fills a null or empty label from the flags and stores it in the field, so later calls skip
     * the check. isSpeed is tested first: a record with both flags true gets the first label, and
     * one with neither gets the third.
     */
    public String getLabel() {
        if (TextUtils.isEmpty(label)) {
            if (isSpeed) {
                label = "刷新一次";
            } else if (isSubstitute) {
                label = "代刷一次";
            } else {
                label = "手动刷新一次";
            }
        }
        return label;
    }
}
