/*
 * Holds a user profile parsed from JSON through Gson field mappings and passed between Android
 * components as a Parcelable. Its display helpers turn raw fields into labels: the integer
 * identityValidateStatus drives a color, a status label and several yes/no checks, and the nested
 * UserIdentity supplies a verified name that is either preferred over username or appended to it.
 * writeToParcel, the Parcel constructor and readFromParcel must all visit the fields in exactly
 * the same order and with the same encodings, since a Parcel carries no field names. Nested
 * Avatar, UserShare, UserSetting and UserIdentity are written as Parcelables and may be null.
 */
package im.zuber.android.beans.dto.user;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {

    /**
     * Used by the Android framework to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor, so the reading order is defined there.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
    @SerializedName("id")
    public String id;
    @SerializedName("is_biz")
    public boolean isBiz;
    @SerializedName("account_type")
    public int accountType;
    @SerializedName("username")
    public String username;
    @SerializedName("customer_nickname")
    private String customerNickname;
    @SerializedName("user_type")
    public int userType;
    @SerializedName("avatar")
    public Avatar avatar;
    @SerializedName("gender")
    public String gender;
    @SerializedName("share")
    public UserShare share;
    @SerializedName("phone")
    public String phone;
    @SerializedName("wechat")
    public String wechat;
    @SerializedName("bonus")
    public int bonus;
    @SerializedName("identity_validate_status")
    public int identityValidateStatus;//验证状态 0：未验证 1：已验证 2、4：待审核 3：审核不通过
    @SerializedName("setting")
    public UserSetting setting;
    @SerializedName("wallet_balance")
    public int walletBalance;
    @SerializedName("frozen_balance")
    public int frozenBalance;
    @SerializedName("available_balance")
    public int availableBalance;
    @SerializedName("identity")
    public UserIdentity identity;
    @SerializedName("source")
    public String source;
    @SerializedName("last_login_time")
    public String lastLoginTime;
    @SerializedName("signed")
    public boolean signed;


    // 职业
    @SerializedName("profession")
    public String profession;
    // 星座
    @SerializedName("xingzuo")
    public String xingzuo;
    // 家乡-省
    @SerializedName("born_province")
    public String bornProvince;
    // 家乡-城市
    @SerializedName("born_city")
    public String bornCity;
    // 毕业学校
    @SerializedName("college")
    public String college;
    // 个人简介
    @SerializedName("self_description")
    public String selfDescription;
    // 职位工作
    @SerializedName("company")
    public String company;
    @SerializedName("is_selfoperated")
    public boolean isSelfoperated;
    @SerializedName("show_agent_flag")
    public boolean showAgentFlag;


    /**
     * No-argument constructor for Gson and for callers that fill fields by hand.
     */
    public User() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; each boolean comes back from a single
     * byte where any non-zero value means true, and each nested object is loaded with its own
     * class loader.
     */
    public User(Parcel in) {
        id = in.readString();
        isBiz = in.readByte() != 0;
        accountType = in.readInt();
        username = in.readString();
        customerNickname = in.readString();
        userType = in.readInt();
        avatar = in.readParcelable(Avatar.class.getClassLoader());
        gender = in.readString();
        share = in.readParcelable(UserShare.class.getClassLoader());
        phone = in.readString();
        wechat = in.readString();
        bonus = in.readInt();
        identityValidateStatus = in.readInt();
        setting = in.readParcelable(UserSetting.class.getClassLoader());
        walletBalance = in.readInt();
        frozenBalance = in.readInt();
        availableBalance = in.readInt();
        identity = in.readParcelable(UserIdentity.class.getClassLoader());
        source = in.readString();
        lastLoginTime = in.readString();
        signed = in.readByte() != 0;
        profession = in.readString();
        xingzuo = in.readString();
        bornProvince = in.readString();
        bornCity = in.readString();
        college = in.readString();
        selfDescription = in.readString();
        company = in.readString();
        isSelfoperated = in.readByte() != 0;
        showAgentFlag = in.readByte() != 0;
    }

    public String getCustomerNickname() {
        return customerNickname;
    }

    public void setCustomerNickname(String customerNickname) {
        // Null or empty input is ignored and the previous nickname stays, so this setter can never
        // clear it.
        if (!TextUtils.isEmpty(customerNickname)) {
            this.customerNickname = customerNickname;
        }
    }

    public int getColorByStatus() {
        // The starting value is the same color as the status 0 case, since a six-digit hex parses
        // with full alpha; any status outside 0 to 4 therefore gets the not-yet-verified color.
        int color = Color.parseColor("#ff4a90e2");
        switch (identityValidateStatus) {
            case 0:
                color = Color.parseColor("#4A90E2");
                break;
            case 1:
                color = Color.parseColor("#66D4C3");
                break;
            case 2:
            case 4:
                color = Color.parseColor("#FC992B");
                break;
            case 3:
                color = Color.parseColor("#FB686B");
                break;
        }
        return color;
    }

    public String getIdentityValidateStatusStr() {
        // Unknown status values fall through every case and return an empty string rather than a
        // label.
        String identityValidateStatusStr = "";
        switch (identityValidateStatus) {
            case 0:
                identityValidateStatusStr = "立即登记";
                break;
            case 1:
                identityValidateStatusStr = "已通过";
                break;
            case 2:
            case 4:
                identityValidateStatusStr = "待审核";
                break;
            case 3:
                identityValidateStatusStr = "未通过";
                break;
        }
        return identityValidateStatusStr;
    }

    public boolean hasSubmitIdentityAuth() {
        // True for every non-zero status, including rejected (3) and any unknown value, so it
        // means some submission exists, not that it passed.
        return identityValidateStatus != 0;
    }

    public boolean isIdentityAuth() {
        return identityValidateStatus == 1;
    }

    public boolean needSubmitIdentityAuth() {
        // Both not-yet-submitted (0) and rejected (3) ask the user to submit again; pending (2, 4)
        // and passed (1) do not.
        return identityValidateStatus == 0 || identityValidateStatus == 3;
    }

    public boolean isReject() {
        return identityValidateStatus == 3;
    }

    public String getIdentityStr() {
        String identityStr = "";
        // Returns the verified name wrapped in parentheses, for example "(Li)", or an empty string
        // when there is no identity or its name is empty.
        if (identity != null) {
            String identityUsername = this.identity.identityUsername;
            if (!TextUtils.isEmpty(identityUsername)) {
                identityStr = "(" + identityUsername + ")";
            }
        }
        return identityStr;
    }

    public String getIdentityUsernameStr() {
        String name = "";
        if (identity != null) {
            String identityUsername = this.identity.identityUsername;
            if (!TextUtils.isEmpty(identityUsername)) {
                name = identityUsername;
            }
        }
        // Falls back to the raw username when the identity is missing or its name is empty; the
        // result is null only if username is null as well.
        if (TextUtils.isEmpty(name)) {
            name = this.username;
        }
        return name;
    }

    public String getGenderStr() {
        String genderStr = "";
        // Calling equalsIgnoreCase on the literal accepts a null gender and treats "M" like "m";
        // any other code yields an empty string. The labels are Chinese for male, female and
        // undisclosed.
        if ("m".equalsIgnoreCase(this.gender)) {
            genderStr = "男";
        } else if ("f".equalsIgnoreCase(this.gender)) {
            genderStr = "女";
        } else if ("s".equalsIgnoreCase(this.gender)) {
            genderStr = "保密";
        }
        return genderStr;
    }


    public String getUsernameAndIdentityStr() {
        String usernameAndIdentityStr = this.username;
        if (identity != null) {
            String identityUsername = this.identity.identityUsername;
            if (!TextUtils.isEmpty(identityUsername)) {
                // The username is cut to three characters plus an ellipsis only when a verified
                // name is appended, e.g. "abcdef" with identity "Li" becomes "abc...(Li)"; without
                // a verified name the full username is returned.
                String trancName = this.username.length() > 3 ? this.username.substring(0, 3) + "..." : this.username;
                usernameAndIdentityStr = trancName + "(" + identityUsername + ")";
            }
        }
        return usernameAndIdentityStr;
    }

    public String getUsername() {
        String usernameStr = this.username;
        // Display form capped at five characters plus an ellipsis, e.g. "abcdefg" becomes
        // "abcde..."; Gson reads the field itself, so JSON still carries the full name.
        if (this.username.length() > 5) {
            usernameStr = this.username.substring(0, 5) + "...";
        }
        return usernameStr;
    }

    public String getHomeTown() {
        StringBuilder stringBuilder = new StringBuilder();
        // Province and city are joined with no separator, and each is skipped when empty, so a
        // profile with neither gives an empty string.
        if (!TextUtils.isEmpty(bornProvince)) stringBuilder.append(bornProvince);
        if (!TextUtils.isEmpty(bornCity)) stringBuilder.append(bornCity);
        return stringBuilder.toString();
    }

    public String getProfession() {
        // Never returns null: a null or empty profession becomes an empty string.
        return !TextUtils.isEmpty(profession) ? profession : "";
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getPersonDesc() {
        StringBuilder person = new StringBuilder();
        person.append(getProfession());
        // Adds the sign after a " | " separator only when it is present, e.g. "Teacher | Leo";
        // with no profession the result is just " | Leo".
        if (!TextUtils.isEmpty(xingzuo)) person.append(" | " + xingzuo);
        return person.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeByte(this.isBiz ? (byte) 1 : (byte) 0);
        dest.writeInt(accountType);
        dest.writeString(username);
        dest.writeString(customerNickname);
        dest.writeInt(userType);
        dest.writeParcelable(avatar, flags);
        dest.writeString(gender);
        dest.writeParcelable(share, flags);
        dest.writeString(phone);
        dest.writeString(wechat);
        dest.writeInt(bonus);
        dest.writeInt(identityValidateStatus);
        dest.writeParcelable(setting, flags);
        dest.writeInt(walletBalance);
        dest.writeInt(frozenBalance);
        dest.writeInt(availableBalance);
        dest.writeParcelable(identity, flags);
        dest.writeString(source);
        dest.writeString(lastLoginTime);
        dest.writeByte(signed ? (byte) 1 : (byte) 0);
        dest.writeString(profession);
        dest.writeString(xingzuo);
        dest.writeString(bornProvince);
        dest.writeString(bornCity);
        dest.writeString(college);
        dest.writeString(selfDescription);
        dest.writeString(company);
        dest.writeByte(isSelfoperated ? (byte) 1 : (byte) 0);
        dest.writeByte(showAgentFlag ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance from a Parcel in the same sequence as the Parcel constructor,
     * overwriting every field, including customerNickname without the setter's empty check.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.isBiz = in.readByte() != 0;
        this.accountType = in.readInt();
        this.username = in.readString();
        this.customerNickname = in.readString();
        this.userType = in.readInt();
        this.avatar = in.readParcelable(Avatar.class.getClassLoader());
        this.gender = in.readString();
        this.share = in.readParcelable(UserShare.class.getClassLoader());
        this.phone = in.readString();
        this.wechat = in.readString();
        this.bonus = in.readInt();
        this.identityValidateStatus = in.readInt();
        this.setting = in.readParcelable(UserSetting.class.getClassLoader());
        this.walletBalance = in.readInt();
        this.frozenBalance = in.readInt();
        this.availableBalance = in.readInt();
        this.identity = in.readParcelable(UserIdentity.class.getClassLoader());
        this.source = in.readString();
        this.lastLoginTime = in.readString();
        this.signed = in.readByte() != 0;
        this.profession = in.readString();
        this.xingzuo = in.readString();
        this.bornProvince = in.readString();
        this.bornCity = in.readString();
        this.college = in.readString();
        this.selfDescription = in.readString();
        this.company = in.readString();
        this.isSelfoperated = in.readByte() != 0;
        this.showAgentFlag = in.readByte() != 0;
    }

}
