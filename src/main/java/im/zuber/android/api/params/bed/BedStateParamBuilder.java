/*
 * State-change request body for a bed, holding the id, a state code, a hide reason and a nested
 * check-in user info object serialized under checkin_userinfo.
 */
package im.zuber.android.api.params.bed;

import im.zuber.android.beans.dto.checkin.CheckInUserInfo;

import com.google.gson.annotations.SerializedName;

/**
 * BedStateParamBuilder
 */
public class BedStateParamBuilder {
    @SerializedName("id")
    public int id;
    @SerializedName("state")
    public int state;
    @SerializedName("hide_reason")
    public String hideReason;
    @SerializedName("checkin_userinfo")
    public CheckInUserInfo checkInUserInfo;

    /**
     * Quotes hideReason and embeds the nested object through its own toString, for example
     * BedStateParamBuilder{id=3, state=1, hideReason='x', checkInUserInfo=...}.
     */
    @Override
    public String toString() {
        return "BedStateParamBuilder{" +
                "id=" + id +
                ", state=" + state +
                ", hideReason='" + hideReason + '\'' +
                ", checkInUserInfo=" + checkInUserInfo +
                '}';
    }
}
