/*
 * Parcelable carrier for another user's id, phone, source, verified name and nested UserIdentity.
 * writeToParcel writes the four strings and then identity, and the Parcel constructor reads them
 * in exactly that order. A new field must therefore go in at the same position in both.
 */
package im.zuber.android.beans.dto.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The other party of a payment: phone, where they signed up, and their verified name.
 */
public class IdentityNameUser implements Parcelable {
    public String id;
    public String phone;
    public String source;
    @SerializedName("identity_user_name")
    public String identityUserName;
    public UserIdentity identity;

    public IdentityNameUser() {
    }

    protected IdentityNameUser(Parcel in) {
        id = in.readString();
        phone = in.readString();
        source = in.readString();
        identityUserName = in.readString();
        // The UserIdentity class loader lets readParcelable rebuild the nested object; a null
        // identity written by writeParcelable comes back as null.
        identity = in.readParcelable(UserIdentity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(phone);
        dest.writeString(source);
        dest.writeString(identityUserName);
        // flags pass through to the nested object's own writeToParcel.
        dest.writeParcelable(identity, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IdentityNameUser> CREATOR = new Creator<IdentityNameUser>() {
        @Override
        public IdentityNameUser createFromParcel(Parcel source) {
            return new IdentityNameUser(source);
        }

        @Override
        public IdentityNameUser[] newArray(int size) {
            return new IdentityNameUser[size];
        }
    };
}
