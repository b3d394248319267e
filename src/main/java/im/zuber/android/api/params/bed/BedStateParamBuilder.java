package im.zuber.android.api.params.bed;

import im.zuber.android.beans.dto.checkin.CheckInUserInfo;

import k5.c_2;

/**
 * BedStateParamBuilder
 */
public class BedStateParamBuilder {
    @c_2("id")
    public int id;
    @c_2("state")
    public int state;
    @c_2("hide_reason")
    public String hideReason;
    @c_2("checkin_userinfo")
    public CheckInUserInfo checkInUserInfo;

    /**
     * Prints all four fields; checkInUserInfo shows its own toString(), or "null".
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
