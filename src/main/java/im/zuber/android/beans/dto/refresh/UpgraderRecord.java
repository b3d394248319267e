/*
 * Holds one record's label, date, formatted creation time and user, read from JSON.
 */
package im.zuber.android.beans.dto.refresh;

import im.zuber.android.beans.dto.user.User;

import com.google.gson.annotations.SerializedName;

public class UpgraderRecord {
    public String label;
    public String date;
    @SerializedName("format_create_time")
    public String formatCreateTime;
    public User user;
}
