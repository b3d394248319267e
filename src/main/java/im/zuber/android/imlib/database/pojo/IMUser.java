/*
 * Holds one user row (uid, display name, avatar address, two integer flags and an update time) and
 * passes it between components as a Parcelable. IMMessage resolves its sender and receiver into
 * these objects by loading them with the uid as key. It also copies getUid back into fromUid or
 * toUid when one of them is set.
 */
package im.zuber.android.imlib.database.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * user表
 */
public class IMUser implements Parcelable {
    /** 统一用户名 */
    private String uid;

    /** 用户名 */
    private String userName;

    /** 用户头像地址 */
    private String avatar;

    /** 是否是用户信息 */
    private Integer isCustomUser;

    /** 是否已认证 */
    private Integer isIdentityValidate;

    /** 更新时间 */
    private Long updateTime;

    public IMUser() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public IMUser(String uid) {
        this.uid = uid;
    }

    public IMUser(String uid, String userName, String avatar, Integer isCustomUser, Integer isIdentityValidate, Long updateTime) {
        this.uid = uid;
        this.userName = userName;
        this.avatar = avatar;
        this.isCustomUser = isCustomUser;
        this.isIdentityValidate = isIdentityValidate;
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes strings and then boxed numbers, in the order IMUser(Parcel) reads them.
        // writeValue keeps null flags and a null time as null.
        dest.writeString(this.uid);
        dest.writeString(this.userName);
        dest.writeString(this.avatar);
        dest.writeValue(this.isCustomUser);
        dest.writeValue(this.isIdentityValidate);
        dest.writeValue(this.updateTime);
    }

    /**
     * Must read exactly in writeToParcel's order, or values shift into the wrong fields.
     */
    public IMUser(Parcel in) {
        this.uid = in.readString();
        this.userName = in.readString();
        this.avatar = in.readString();
        this.isCustomUser = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isIdentityValidate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.updateTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Parcel uses this, including when IMMessage reads back its fromUser and toUser.
     */
    public static final Parcelable.Creator<IMUser> CREATOR = new Parcelable.Creator<IMUser>() {
        @Override
        public IMUser createFromParcel(Parcel source) {
            return new IMUser(source);
        }

        @Override
        public IMUser[] newArray(int size) {
            return new IMUser[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public Integer getIsCustomUser() {
        return isCustomUser;
    }

    public Integer getIsIdentityValidate() {
        return isIdentityValidate;
    }

    public String getUid() {
        return uid;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIsCustomUser(Integer isCustomUser) {
        this.isCustomUser = isCustomUser;
    }

    public void setIsIdentityValidate(Integer isIdentityValidate) {
        this.isIdentityValidate = isIdentityValidate;
    }

    /**
     * Changing uid changes the key IMMessage stores when this user is passed to setFromUser or
     * setToUser.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
