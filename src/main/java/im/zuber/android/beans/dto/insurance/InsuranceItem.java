/*
 * Holds an insurance order read from JSON by Gson through the annotated keys, and passes it
 * between components as a Parcelable, including a nested User. Status codes 1 and 2 drive two
 * checks: hasSubmit treats any positive status or the submit flag as sent, and isNotSucess is true
 * for every status except 2.
 */
package im.zuber.android.beans.dto.insurance;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * An insurance order: product, period, covered address, status and documents.
 */
public class InsuranceItem implements Parcelable {
    public String id;
    @SerializedName("product_name")
    public String productName;
    public String title;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    public boolean expire;
    /**
     * Compared with STATUS_SUBMITTED and STATUS_SUCCESS below; 0 is what a missing value gives.
     */
    public int status;
    @SerializedName("address_id")
    public String addressId;
    @SerializedName("address_type")
    public String addressType;
    @SerializedName("doc_url")
    public String docUrl;
    @SerializedName("plan_url")
    public String planUrl;
    public im.zuber.android.beans.dto.user.User user;
    public boolean submit;

    public InsuranceItem() {
    }

    /**
     * Fields are read in the exact write order. Each boolean travels as one byte, and the user
     * travels as a Parcelable loaded with User's class loader.
     */
    protected InsuranceItem(Parcel in) {
        id = in.readString();
        productName = in.readString();
        title = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        expire = in.readByte() != 0;
        status = in.readInt();
        addressId = in.readString();
        addressType = in.readString();
        docUrl = in.readString();
        planUrl = in.readString();
        user = in.readParcelable(im.zuber.android.beans.dto.user.User.class.getClassLoader());
        submit = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(productName);
        dest.writeString(title);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeByte(expire ? (byte) 1 : (byte) 0);
        dest.writeInt(status);
        dest.writeString(addressId);
        dest.writeString(addressType);
        dest.writeString(docUrl);
        dest.writeString(planUrl);
        // The nested user is written in place here, so moving this line requires moving its read
        // as well.
        dest.writeParcelable(user, flags);
        dest.writeByte(submit ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InsuranceItem> CREATOR = new Creator<InsuranceItem>() {
        @Override
        public InsuranceItem createFromParcel(Parcel source) {
            return new InsuranceItem(source);
        }

        @Override
        public InsuranceItem[] newArray(int size) {
            return new InsuranceItem[size];
        }
    };

    public static final int STATUS_SUBMITTED = 1;
    public static final int STATUS_SUCCESS = 2;

    public String getTitle() {
        return title;
    }

    /**
     * An order that was sent (any status) has been submitted.
     */
    public boolean hasSubmit() {
        // Example: status 0 with submit false gives false, while status 1 or 2 gives true even
        // when submit is false.
        return submit || status > 0;
    }

    public boolean isNotSucess() {
        // True for status 0 and for STATUS_SUBMITTED alike.
        return status != STATUS_SUCCESS;
    }
}
