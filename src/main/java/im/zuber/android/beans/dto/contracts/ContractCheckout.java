/*
 * Holds the details of a checkout request on a contract, mapped from JSON by Gson, where the key
 * response fills the contractResponse field. Contract carries it through writeParcelable, so this
 * class's own writeToParcel and Parcel constructor must handle its fields in one identical order.
 */
package im.zuber.android.beans.dto.contracts;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.user.User;

import com.google.gson.annotations.SerializedName;

public class ContractCheckout implements Parcelable {
    @SerializedName("apply_remark")
    public String applyRemark;

    @SerializedName("checkout_apply_reason")
    public String checkoutApplyReason;

    /**
     * amount has no SerializedName and is an int, so an absent key leaves 0.
     */
    public int amount;

    @SerializedName("leave_time")
    public String leaveTime;

    @SerializedName("apply_time")
    public String applyTime;

    @SerializedName("checkout_order_no")
    public String checkoutOrderNo;

    @SerializedName("apply_user")
    public User applyUser;

    @SerializedName("response")
    public ContractResponse contractResponse;

    public ContractCheckout() {
    }

    //---------------------------------------------------------------------------------------
    // Implement Parcelable.
    //---------------------------------------------------------------------------------------
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two strings go first, then the int amount, three more strings and finally the two nested
        // objects; the constructor depends on exactly this sequence.
        dest.writeString(this.applyRemark);
        dest.writeString(this.checkoutApplyReason);
        dest.writeInt(this.amount);
        dest.writeString(this.leaveTime);
        dest.writeString(this.applyTime);
        dest.writeString(this.checkoutOrderNo);
        dest.writeParcelable(this.applyUser, flags);
        dest.writeParcelable(this.contractResponse, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ContractCheckout(Parcel in) {
        this.applyRemark = in.readString();
        this.checkoutApplyReason = in.readString();
        this.amount = in.readInt();
        this.leaveTime = in.readString();
        this.applyTime = in.readString();
        this.checkoutOrderNo = in.readString();
        // Each nested object is read with its own class's loader, and a null written by
        // writeParcelable comes back as null.
        this.applyUser = in.readParcelable(User.class.getClassLoader());
        this.contractResponse = in.readParcelable(ContractResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<ContractCheckout> CREATOR = new Parcelable.Creator<ContractCheckout>() {
        @Override
        public ContractCheckout createFromParcel(Parcel source) {
            return new ContractCheckout(source);
        }

        @Override
        public ContractCheckout[] newArray(int size) {
            return new ContractCheckout[size];
        }
    };
}
