/*
 * Describes one person checking in, with phone, gender, name, identity number and description,
 * either entered in the app or read from JSON by Gson. The helper methods build display text with
 * placeholders for blank values and decide whether the record is empty or can be submitted. The
 * transient complete flag is skipped by Gson but still carried through the Parcel, so it survives
 * passing between components without ever reaching JSON.
 */
package im.zuber.android.beans.dto.checkin;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CheckInUser implements Parcelable {

    // 数据是否完整
    public transient boolean complete = true;
    public String phone;
    public String gender;
    public String username;
    @SerializedName("identity_number")
    public String identityNumber;
    public String description;


    public CheckInUser() {
    }


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }


    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    /**
     * Returns a fixed placeholder when the description is null or empty, so getUserInfoDetails in
     * CheckInUserInfo never prints an empty pair of brackets.
     */
    public String getDescription() {
        if (TextUtils.isEmpty(description)) {
            return "暂无介绍";
        }
        return description;
    }

    /**
     * Joins name and phone with " | " and puts a placeholder in place of either one when it is
     * blank. The first part is never empty, so the separator is always added. For example, no name
     * and phone "123" gives the name placeholder, then " | 123".
     */
    public String getUsernamePhone() {
        StringBuffer stringBuffer = new StringBuffer();
        if (TextUtils.isEmpty(username)) {
            stringBuffer.append("姓名未知");
        } else {
            stringBuffer.append(username);
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.append(" | ");
        }
        if (TextUtils.isEmpty(phone)) {
            stringBuffer.append("手机号未知");
        } else {
            stringBuffer.append(phone);
        }
        return stringBuffer.toString();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Only gender is required, so a user with a gender but no name or phone still counts as
     * submittable.
     */
    public boolean isCanSubmit() {
        return !TextUtils.isEmpty(gender);
    }

    /**
     * True only when all five text fields are null or empty; complete is not checked.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(phone) && TextUtils.isEmpty(gender) && TextUtils.isEmpty(username)
                && TextUtils.isEmpty(identityNumber) && TextUtils.isEmpty(description);
    }

    /**
     * Runs the same test as isEmpty but leaves out phone, so a record that holds only a phone
     * number still counts as empty here.
     */
    public boolean isOtherEmpty() {
        return TextUtils.isEmpty(gender) && TextUtils.isEmpty(username)
                && TextUtils.isEmpty(identityNumber) && TextUtils.isEmpty(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // complete is written first even though Gson ignores it, so the Parcel constructor must
        // read it first as well.
        dest.writeByte(this.complete ? (byte) 1 : (byte) 0);
        dest.writeString(this.phone);
        dest.writeString(this.gender);
        dest.writeString(this.username);
        dest.writeString(this.identityNumber);
        dest.writeString(this.description);
    }

    public CheckInUser(Parcel in) {
        this.complete = in.readByte() != 0;
        this.phone = in.readString();
        this.gender = in.readString();
        this.username = in.readString();
        this.identityNumber = in.readString();
        this.description = in.readString();
    }

    public static final Creator<CheckInUser> CREATOR = new Creator<CheckInUser>() {
        @Override
        public CheckInUser createFromParcel(Parcel source) {
            return new CheckInUser(source);
        }

        @Override
        public CheckInUser[] newArray(int size) {
            return new CheckInUser[size];
        }
    };
}
