/*
 * Request for creating an insurance order over a period and an address, optionally tied to an old
 * order id. The plan code starts at 2, and the constructors keep that value. It can also pass
 * between components as a Parcelable.
 */
package im.zuber.android.api.params.insurance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InsuranceCreateParamBuilder implements Parcelable {

    @SerializedName("period")
    public int period; // 保险期限

    @SerializedName("old_order_id")
    public String oldOrderId; // 旧保险的订单id

    @SerializedName("address_type")
    public String addressType;

    @SerializedName("address_id")
    public String addressId;

    /**
     * Both public constructors leave this at 2, and callers can reassign it afterwards since the
     * field is public.
     */
    @SerializedName("plan_code")
    public int planCode = 2;// 计划码

    /**
     * Leaves oldOrderId null, so this form has no previous order.
     */
    public InsuranceCreateParamBuilder(int period, String addressType, String addressId) {
        this.period = period;
        this.addressType = addressType;
        this.addressId = addressId;
    }

    public InsuranceCreateParamBuilder(int period, String oldOrderId, String addressType, String addressId) {
        this.period = period;
        this.oldOrderId = oldOrderId;
        this.addressType = addressType;
        this.addressId = addressId;
        this.planCode = 2;
    }

    public InsuranceCreateParamBuilder(Parcel in) {
        // The value 2 set here is replaced at once by the planCode read last from the parcel, so a
        // parceled object keeps whatever plan code it was written with.
        planCode = 2;
        // Reads in writeToParcel's order: period, oldOrderId, addressType, addressId, planCode.
        period = in.readInt();
        oldOrderId = in.readString();
        addressType = in.readString();
        addressId = in.readString();
        planCode = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(period);
        dest.writeString(oldOrderId);
        dest.writeString(addressType);
        dest.writeString(addressId);
        dest.writeInt(planCode);
    }

    public static final Creator<InsuranceCreateParamBuilder> CREATOR = new Creator<InsuranceCreateParamBuilder>() {
        @Override
        public InsuranceCreateParamBuilder createFromParcel(Parcel in) {
            return new InsuranceCreateParamBuilder(in);
        }

        @Override
        public InsuranceCreateParamBuilder[] newArray(int size) {
            return new InsuranceCreateParamBuilder[size];
        }
    };
}
