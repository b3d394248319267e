/*
 * Describes one dated promotion entry for a customer, bed and room, with both raw and
 * pre-formatted creation times.
 */
package im.zuber.android.beans.dto.promotion;

import im.zuber.android.beans.dto.user.User;

import com.google.gson.annotations.SerializedName;

public class DayCheckDetail {
    public String id;
    @SerializedName("customer_uid")
    public String customerUid;
    public User customer;
    /**
     * bedId is a primitive int, so a missing bed_id key leaves it at zero.
     */
    @SerializedName("bed_id")
    public int bedId;
    public String type;
    @SerializedName("type_label")
    public String typeLabel;
    public String money;
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("format_create_time")
    public String formatCreateTime;
}
