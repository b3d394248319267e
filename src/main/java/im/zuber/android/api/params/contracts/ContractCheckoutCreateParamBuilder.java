/*
 * Carries a checkout request for a contract: an id, a remark and a leave time. buildMap turns
 * these into a request map. The Parcelable methods let the object pass between Android components,
 * and writeToParcel and the Parcel constructor must keep the same field order.
 */
package im.zuber.android.api.params.contracts;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class ContractCheckoutCreateParamBuilder implements Parcelable {
    @SerializedName("id")
    public long id;

    public String remark;

    @SerializedName("leave_time")
    public String leaveTime;

    public ContractCheckoutCreateParamBuilder(long id, String remark, String leaveTime) {
        this.id = id;
        this.remark = remark;
        this.leaveTime=leaveTime;
    }

    public HashMap<String, Object> buildMap() {
        final HashMap<String, Object> map = new HashMap<>();
        // An id of 0 is left out, and leave_time is skipped when TextUtils finds it null or empty;
        // remark is always put, even as null.
        if (id != 0) {
            map.put("id", id);
        }
        map.put("remark", remark);
        if (!TextUtils.isEmpty(leaveTime))
            map.put("leave_time", leaveTime);
        return map;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor, and to
     * allocate typed arrays.
     */
    public static final Creator<ContractCheckoutCreateParamBuilder> CREATOR = new Creator<ContractCheckoutCreateParamBuilder>() {
        @Override
        public ContractCheckoutCreateParamBuilder createFromParcel(Parcel in) {
            return new ContractCheckoutCreateParamBuilder(in);
        }

        @Override
        public ContractCheckoutCreateParamBuilder[] newArray(int size) {
            return new ContractCheckoutCreateParamBuilder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order, id then remark then leave time, must match the reads in the Parcel
        // constructor; otherwise the values would land in the wrong fields.
        dest.writeLong(id);
        dest.writeString(remark);
        dest.writeString(leaveTime);
    }

    /**
     * Leaves id at 0 and both strings null, so buildMap on a fresh instance yields only a null
     * remark.
     */
    public ContractCheckoutCreateParamBuilder() {
    }

    public ContractCheckoutCreateParamBuilder(Parcel in) {
        this.id = in.readLong();
        remark = in.readString();
        leaveTime = in.readString();
    }
}
