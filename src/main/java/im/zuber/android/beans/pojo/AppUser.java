/*
 * Cached user record that Gson can fill from JSON and AppUserDao reads and writes field by field,
 * with uid as the string primary key. The ten-argument constructor sets every column except
 * isCustomUser, which only setIsCustomUser or direct field access changes.
 */
package im.zuber.android.beans.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A user cached on the phone (table of the app database), keyed by uid.
 */
public class AppUser {
    /**
     * Must be set before insert, because it is the table key and is never generated.
     */
    public String uid;
    public String name;
    public String avatar;
    public String phone;
    public String gender;
    /**
     * Boxed Integer so a missing value stays null and is stored as a NULL column rather than 0.
     */
    @SerializedName("is_identity_validate")
    public Integer isIdentityValidate;
    public int type;
    public int biz;
    @SerializedName("show_agent_flag")
    public boolean showAgentFlag;
    @SerializedName("last_login_time")
    public String lastLoginTime;
    /**
     * Also boxed, for the same difference between null and 0.
     */
    @SerializedName("is_custom_user")
    public Integer isCustomUser;

    public AppUser() {
    }

    /**
     * Leaves isCustomUser null; call setIsCustomUser afterwards when it is known.
     */
    public AppUser(String uid, String name, String avatar, String phone, String gender, Integer isIdentityValidate,
            int type, int biz, boolean showAgentFlag, String lastLoginTime) {
        this.uid = uid;
        this.name = name;
        this.avatar = avatar;
        this.phone = phone;
        this.gender = gender;
        this.isIdentityValidate = isIdentityValidate;
        this.type = type;
        this.biz = biz;
        this.showAgentFlag = showAgentFlag;
        this.lastLoginTime = lastLoginTime;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getGender() {
        return gender;
    }

    public Integer getIsIdentityValidate() {
        return isIdentityValidate;
    }

    public int getType() {
        return type;
    }

    public int getBiz() {
        return biz;
    }

    public boolean getShowAgentFlag() {
        return showAgentFlag;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public Integer getIsCustomUser() {
        return isCustomUser;
    }

    public void setIsCustomUser(Integer isCustomUser) {
        this.isCustomUser = isCustomUser;
    }
}
