package im.zuber.android.api.params.room;

import k5.c_2;

public class RoomLeaveTimeParamBuilder {

    @c_2("bed_id")
    public int bedId;

    @c_2("leave_time")
    public String leaveTime;

    public int free;

    /**
     * All three values are set here, and there is no no-argument constructor.
     */
    public RoomLeaveTimeParamBuilder(int bedId, String leaveTime, int free) {
        this.bedId = bedId;
        this.leaveTime = leaveTime;
        this.free = free;
    }
}
