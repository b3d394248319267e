/*
 * Holds one deal record of the online signing flow, filled by Gson from snake_case JSON keys and
 * passed between Android components as a Parcelable. isCompleted checks the required form fields
 * and hands the nested right-number parts to RightNumExtBean.isCompleted. A Parcel stores no field
 * names, so writeToParcel and the Parcel constructor must list the fields in the same order.
 * CREATOR is how the framework reaches that constructor.
 */
package im.zuber.android.beans.dto.contracts.netsign;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import im.zuber.android.beans.dto.Photo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 网签流程状态
 */
public class DealBean implements Parcelable {
    @SerializedName("id")
    public int id;

    @SerializedName("contract_id")
    public int contractId;

    @SerializedName("right_type")
    public int rightType;

    @SerializedName("right_num")
    public String rightNum;


    @SerializedName("right_num_ext")
    public RightNumExtBean rightNumExt;

    @SerializedName("owner")
    public String owner;

    @SerializedName("cert_no")
    public String certNo;

    @SerializedName("region")
    public String region;

    /**
     * 审核状态
     */
    @SerializedName("status")
    public int status;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("updated_at")
    public String updatedAt;


    @SerializedName("license")
    public List<Photo> license;

    /**
     * 是否填写完成
     */
    public boolean isCompleted() {
        // Each of these counts as unset: zero in rightType, or a null or empty string. Any one of
        // them makes the form incomplete. For example, rightType 2 with an empty region returns
        // false.
        if (rightType == 0 || TextUtils.isEmpty(rightNum) || TextUtils.isEmpty(region) || TextUtils.isEmpty(owner)) {
            return false;
        }
        // A null nested number is treated as incomplete, so callers need not null-check
        // rightNumExt themselves.
        if (rightNumExt == null || !rightNumExt.isCompleted()) {
            return false;
        }

        if (TextUtils.isEmpty(certNo)) {
            return false;
        }

        return true;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.contractId);
        dest.writeInt(this.rightType);
        dest.writeString(this.rightNum);
        // writeParcelable records the nested bean's class name so readParcelable can rebuild it. A
        // null value is written as a null marker.
        dest.writeParcelable(this.rightNumExt, flags);
        dest.writeString(this.owner);
        dest.writeString(this.certNo);
        dest.writeString(this.region);
        dest.writeInt(this.status);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        // writeTypedList writes the element count, or -1 for null, and then each Photo.
        // createTypedArrayList, the last read in the constructor, reverses this.
        dest.writeTypedList(this.license);
    }

    public DealBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Changing one side without
     * the other shifts every later field.
     */
    public DealBean(Parcel in) {
        this.id = in.readInt();
        this.contractId = in.readInt();
        this.rightType = in.readInt();
        this.rightNum = in.readString();
        // The class loader lets the Parcel find RightNumExtBean when it recreates the nested
        // object.
        this.rightNumExt = in.readParcelable(RightNumExtBean.class.getClassLoader());
        this.owner = in.readString();
        this.certNo = in.readString();
        this.region = in.readString();
        this.status = in.readInt();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.license = in.createTypedArrayList(Photo.CREATOR);
    }

    public static final Creator<DealBean> CREATOR = new Creator<DealBean>() {
        @Override
        public DealBean createFromParcel(Parcel source) {
            return new DealBean(source);
        }

        @Override
        public DealBean[] newArray(int size) {
            return new DealBean[size];
        }
    };
}
