/*
 * Carries a user's identity-document details from JSON and across Parcels; User reads its
 * identityUsername to build display names. The Parcel constructor reads the four fields in the
 * same order writeToParcel writes them, with the Photo nested as its own Parcelable.
 */
package im.zuber.android.beans.dto.user;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.Photo;

import com.google.gson.annotations.SerializedName;

public class UserIdentity implements Parcelable {

    public static final Creator<UserIdentity> CREATOR = new Creator<UserIdentity>() {
        @Override
        public UserIdentity createFromParcel(Parcel in) {
            return new UserIdentity(in);
        }

        @Override
        public UserIdentity[] newArray(int size) {
            return new UserIdentity[size];
        }
    };
    @SerializedName("identity_number")
    public String identityNumber;
    @SerializedName("identity_username")
    public String identityUsername;
    @SerializedName("identity_validate")
    public Photo identityValidate;
    //证件类型
    @SerializedName("identity_card_type")
    public int identityCardType;

    public UserIdentity() {
    }

    public UserIdentity(Parcel in) {
        identityNumber = in.readString();
        identityUsername = in.readString();
        // identityValidate is a nested Photo Parcelable, so it is read with Photo's class loader
        // and comes back null if null was written.
        identityValidate = in.readParcelable(Photo.class.getClassLoader());
        identityCardType = in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identityNumber);
        dest.writeString(identityUsername);
        dest.writeParcelable(identityValidate, flags);
        dest.writeInt(identityCardType);
    }
}
