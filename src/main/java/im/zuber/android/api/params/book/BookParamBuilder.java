/*
 * Assembles the body for booking a bed. The constructor stores the bed id and time range and an
 * optional tenancy choice. It also expands the male and female head counts into a list of check-in
 * users, each tagged with a gender, and wraps that list in a CheckInUserInfo.
 */
package im.zuber.android.api.params.book;

import im.zuber.android.beans.dto.checkin.CheckInUser;
import im.zuber.android.beans.dto.checkin.CheckInUserInfo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BookParamBuilder {

    @SerializedName("bed_id")
    public String bedId;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("checkin_userinfo")
    public CheckInUserInfo checkinUserinfo;
    @SerializedName("select_tenancy")
    public Integer selectTenancy;

    public BookParamBuilder(String bedId, String startTime, String endTime, int male, int femal, int selectTenancy) {
        this.bedId = bedId;
        this.startTime = startTime;
        this.endTime = endTime;
        // A selectTenancy of 0 leaves the boxed field null, and Gson omits null fields by default,
        // so select_tenancy is only sent for non-zero choices.
        if (selectTenancy != 0) {
            this.selectTenancy = selectTenancy;
        }
        CheckInUserInfo checkInUserInfo = new CheckInUserInfo();
        List<CheckInUser> users = new ArrayList<>();
        // Males are added first, then females, so male 1 and femal 2 give the list m, f, f; a
        // count of 0 or less adds nobody.
        for (int i = 0; i < male; i++) {
            CheckInUser user = new CheckInUser();
            user.gender = "m";
            users.add(user);
        }
        for (int i = 0; i < femal; i++) {
            CheckInUser user = new CheckInUser();
            user.gender = "f";
            users.add(user);
        }
        checkInUserInfo.users = users;
        this.checkinUserinfo = checkInUserInfo;
    }

    /**
     * Prints the check-in info built for a sample booking of one male and two females.
     */
    public static void main(String[] args) {
        BookParamBuilder parameters = new BookParamBuilder("12", "21", "12", 1, 2, 1);
        System.out.println("args = [" + parameters.checkinUserinfo + "]");

    }
}
