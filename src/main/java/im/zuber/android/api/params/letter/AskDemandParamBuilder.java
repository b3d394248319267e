/*
 * Builds the request for inviting people to share a bed's room over a time range and tenancy. The
 * constructor turns two head counts into a list of check-in users, each with only a gender set,
 * and wraps it in a CheckInUserInfo.
 */
package im.zuber.android.api.params.letter;

import im.zuber.android.beans.dto.checkin.CheckInUser;
import im.zuber.android.beans.dto.checkin.CheckInUserInfo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 邀请合租参数构建类
 */
public class AskDemandParamBuilder {
    @SerializedName("bed_id")
    public long bedId; // bedId

    @SerializedName("start_time")
    public String startTime; // 起租时间

    @SerializedName("end_time")
    public String endTime; // 退租时间

    @SerializedName("tenancy") // 租期
    public int tenancy;

    @SerializedName("checkin_userinfo")
    public CheckInUserInfo checkinUserinfo;


    public AskDemandParamBuilder(long bedId, String startTime, String endTime, int tenancy, int femaleCount, int maleCount) {
        this.bedId = bedId;
        this.startTime = startTime;
        this.endTime = endTime;
        // A tenancy of 0 is skipped, and the field is left at its default of 0.
        if (tenancy != 0) {
            this.tenancy = tenancy;
        }
        CheckInUserInfo userRequestBody = new CheckInUserInfo();
        List<CheckInUser> userList = new ArrayList<>();

        // Men are added before women. With maleCount 2 and femaleCount 1 the list is m, m, f. Zero
        // or negative counts add no one, and the list is then empty but not null.
        for (int i = 0; i < maleCount; i++) {
            // 男
            CheckInUser manUser = new CheckInUser();
            manUser.gender = "m";
            userList.add(manUser);
        }

        for (int i = 0; i < femaleCount; i++) {
            // 女
            CheckInUser womanUser = new CheckInUser();
            womanUser.gender = "f";
            userList.add(womanUser);
        }
        userRequestBody.users = userList;
        this.checkinUserinfo = userRequestBody;
    }
}
