/*
 * Holds a contract response made of three strings and a User, mapped from JSON by Gson and nested
 * in both Contract and ContractCheckout, which pass it through their Parcels with writeParcelable.
 */
package im.zuber.android.beans.dto.contracts;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.user.User;

import com.google.gson.annotations.SerializedName;

public class ContractResponse implements Parcelable {
    @SerializedName("time")
    public String time;

    @SerializedName("remark")
    public String remark;

    @SerializedName("reason")
    public String reason;

    @SerializedName("user")
    public User user;

    public ContractResponse() {
    }

    //---------------------------------------------------------------------------------------
    // Implement Parcelable.
    //---------------------------------------------------------------------------------------
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings are written before the user and the Parcel constructor reads them back
        // in the same order; the user is read with User's class loader and may come back null.
        dest.writeString(this.time);
        dest.writeString(this.remark);
        dest.writeString(this.reason);
        dest.writeParcelable(this.user, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ContractResponse(Parcel in) {
        this.time = in.readString();
        this.remark = in.readString();
        this.reason = in.readString();
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<ContractResponse> CREATOR = new Parcelable.Creator<ContractResponse>() {
        @Override
        public ContractResponse createFromParcel(Parcel source) {
            return new ContractResponse(source);
        }

        @Override
        public ContractResponse[] newArray(int size) {
            return new ContractResponse[size];
        }
    };
}
