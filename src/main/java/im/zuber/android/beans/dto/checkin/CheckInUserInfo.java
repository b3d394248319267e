/*
 * Groups a list of check-in users with a record id, bed id, start and end times and creation time,
 * as read from JSON by Gson. The summary methods treat gender "f" as female and every other value,
 * including null, as male. They format the users either as a short count or as a numbered list.
 * The users list is parcelled through CheckInUser.CREATOR, so each user keeps its complete flag.
 */
package im.zuber.android.beans.dto.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CheckInUserInfo implements Parcelable {
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    public List<CheckInUser> users;
    public int id;
    @SerializedName("bed_id")
    public int bedId;
    @SerializedName("create_time")
    public String createTime;

    public CheckInUserInfo() {
    }

    /**
     * Any nonzero id makes the record editable, and the default 0 does not.
     */
    public boolean editable() {
        return id != 0;
    }


    /**
     * Returns null for a missing or empty list, not the empty string that getUserInfoDetails
     * returns. A count is printed only when it is nonzero, so genders f, m and null give "2男1女".
     */
    public String getUserInfo() {
        if (users == null || users.isEmpty()) {
            return null;
        }
        int man = 0;
        int girl = 0;
        for (CheckInUser user : users) {
            if ("f".equals(user.gender)) {
                girl++;
            } else {
                man++;
            }
        }
        if (man == 0) {
            return girl + "女";
        } else if (girl == 0) {
            return man + "男";
        } else {
            return man + "男" + girl + "女";
        }
    }

    /**
     * Builds one line per user, numbered from 1 and separated by newlines, each with a gender
     * label and the description in full-width brackets. For example, users f with no description
     * and m with "x" give "1.女（暂无介绍）\n2.男（x）".
     */
    public String getUserInfoDetails() {
        if (users == null || users.isEmpty()) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0, size = users.size(); i < size; i++) {
            CheckInUser user = users.get(i);
            if (stringBuilder.length() != 0) {
                stringBuilder.append("\n");
            }
            if ("f".equals(user.gender)) {
                stringBuilder.append((i + 1) + ".女");
            } else {
                stringBuilder.append((i + 1) + ".男");
            }
            stringBuilder.append("（");
            stringBuilder.append(user.getDescription());
            stringBuilder.append("）");
        }
        return stringBuilder.toString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        // Written as a typed list so the Parcel constructor can rebuild it with
        // CheckInUser.CREATOR; a null list comes back as null.
        dest.writeTypedList(this.users);
        dest.writeInt(this.id);
        dest.writeInt(this.bedId);
        dest.writeString(this.createTime);
    }

    public CheckInUserInfo(Parcel in) {
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.users = in.createTypedArrayList(CheckInUser.CREATOR);
        this.id = in.readInt();
        this.bedId = in.readInt();
        this.createTime = in.readString();
    }

    public static final Creator<CheckInUserInfo> CREATOR = new Creator<CheckInUserInfo>() {
        @Override
        public CheckInUserInfo createFromParcel(Parcel source) {
            return new CheckInUserInfo(source);
        }

        @Override
        public CheckInUserInfo[] newArray(int size) {
            return new CheckInUserInfo[size];
        }
    };
}
