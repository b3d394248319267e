/*
 * Carries the fields for changing a sale listing's state: its id, the new state, a hide reason and
 * check-in user info, each under its serialized name.
 */
package im.zuber.android.api.params.sale;

import im.zuber.android.beans.dto.checkin.CheckInUserInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 房源状态变更
 */

public class SaleStateParamBuilder {

    /**
     * 房源ID
     */
    @SerializedName("id")
    public String id;

    /**
     * 房源状态
     */
    @SerializedName("state")
    public int state;

    /**
     * 下架原因
     */
    @SerializedName("hide_reason")
    public String hideReason;

    @SerializedName("checkin_userinfo")
    public CheckInUserInfo checkInUserInfo;

    @Override
    public String toString() {
        // Builds a debug string of all four fields; null fields print as "null".
        return "BedStateParamBuilder{" +
                "id=" + id +
                ", state=" + state +
                ", hideReason='" + hideReason + '\'' +
                ", checkInUserInfo=" + checkInUserInfo +
                '}';
    }
}
