/*
 * Request body setting a bed's leave time and a free value, filled once by its only constructor.
 */
package im.zuber.android.api.params.room;

import com.google.gson.annotations.SerializedName;

public class RoomLeaveTimeParamBuilder {

    @SerializedName("bed_id")
    public int bedId;

    @SerializedName("leave_time")
    public String leaveTime;

    public int free;

    public RoomLeaveTimeParamBuilder(int bedId, String leaveTime, int free) {
        this.bedId = bedId;
        this.leaveTime = leaveTime;
        this.free = free;
    }
}
