/*
 * Holds business-account profile fields and a permission list, filled by Gson and passed as a
 * Parcelable. The Parcel constructor must read in writeToParcel's order. isNew is boxed and
 * written with writeValue so that a missing JSON flag survives as null. The two helpers scan the
 * permission labels, one for a lookup and one for a display string.
 */
package im.zuber.android.beans.dto.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserBiz implements Parcelable {

    public static final Creator<UserBiz> CREATOR = new Creator<UserBiz>() {
        @Override
        public UserBiz createFromParcel(Parcel in) {
            return new UserBiz(in);
        }

        @Override
        public UserBiz[] newArray(int size) {
            return new UserBiz[size];
        }
    };
    @SerializedName("company_id")
    public int companyId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("department")
    public String department;
    @SerializedName("email")
    public String email;
    @SerializedName("work")
    public String work;
    @SerializedName("contact")
    public String contact;
    @SerializedName("description")
    public String description;
    @SerializedName("realname")
    public String realname;
    public List<Permission> permission;
    @SerializedName("new")
    public Boolean isNew;

    public String password;

    public UserBiz() {
    }

    public UserBiz(Parcel in) {
        companyId = in.readInt();
        nickname = in.readString();
        department = in.readString();
        email = in.readString();
        work = in.readString();
        contact = in.readString();
        description = in.readString();
        realname = in.readString();
        permission = in.createTypedArrayList(Permission.CREATOR);
        // readValue returns the boxed Boolean or null, matching writeValue in writeToParcel.
        isNew = (Boolean) in.readValue(Boolean.class.getClassLoader());
        password = in.readString();
    }

    public boolean checkHasPermission(String labelStr) {
        boolean hasLabel = false;
        // A null or empty list yields false without looping; matching is exact and case-sensitive
        // on each label and stops at the first hit.
        if (permission != null && !permission.isEmpty()) {
            for (Permission permission : permission) {
                if (permission.label.equals(labelStr)) {
                    hasLabel = true;
                    break;
                }
            }
        }
        return hasLabel;
    }

    public String getPermissionStr() {
        StringBuilder stringBuilder = new StringBuilder();
        if (permission != null && !permission.isEmpty()) {
            // Every label is followed by one space, so labels A and B give "A B " with a trailing
            // space, and no permissions give an empty string.
            for (Permission permission : permission) {
                stringBuilder.append(permission.label).append(" ");
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(companyId);
        dest.writeString(nickname);
        dest.writeString(department);
        dest.writeString(email);
        dest.writeString(work);
        dest.writeString(contact);
        dest.writeString(description);
        dest.writeString(realname);
        dest.writeTypedList(permission);
        dest.writeValue(isNew);
        dest.writeString(password);
    }
}
