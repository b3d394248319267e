/*
 * Describes an identity-verification record: its status code and remark, the submitted name and
 * number, the photos, the audit time and the card type, all mapped by Gson. It reads status from
 * the same JSON key that User uses. The Parcel constructor and writeToParcel keep one shared
 * order, with the photo list stored as a typed list of Photo.
 */
package im.zuber.android.beans.dto.user;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.Photo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Validate implements Parcelable {
    public static final Creator<Validate> CREATOR = new Creator<Validate>() {
        @Override
        public Validate createFromParcel(Parcel in) {
            return new Validate(in);
        }

        @Override
        public Validate[] newArray(int size) {
            return new Validate[size];
        }
    };
    @SerializedName("identity_validate_status")
    public int identityValidateStatus;
    @SerializedName("identity_validate_remark")
    public String identityValidateRemark;
    @SerializedName("identity_username")
    public String identityUsername;
    @SerializedName("identity_number")
    public String identityNumber;
    @SerializedName("photos")
    public List<Photo> photos;
    @SerializedName("audit_time")
    public String auditTime;
    //证件类型
    @SerializedName("identity_card_type")
    public int identityCardType;

    public Validate() {
    }

    public Validate(Parcel in) {
        identityValidateStatus = in.readInt();
        identityValidateRemark = in.readString();
        identityUsername = in.readString();
        identityNumber = in.readString();
        // createTypedArrayList rebuilds each element through Photo.CREATOR and pairs with
        // writeTypedList in writeToParcel, which writes the element count first.
        photos = in.createTypedArrayList(Photo.CREATOR);
        auditTime = in.readString();
        identityCardType = in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(identityValidateStatus);
        dest.writeString(identityValidateRemark);
        dest.writeString(identityUsername);
        dest.writeString(identityNumber);
        dest.writeTypedList(photos);
        dest.writeString(auditTime);
        dest.writeInt(identityCardType);
    }
}
