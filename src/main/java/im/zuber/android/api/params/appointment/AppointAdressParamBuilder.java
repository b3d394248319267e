/*
 * Parcelable request body for an appointment address, holding an id, a city and a list of
 * PlaceBean work addresses keyed work_address for Gson. The list is parcelled as a typed list and
 * rebuilt through PlaceBean.CREATOR, so PlaceBean has to stay Parcelable.
 */
package im.zuber.android.api.params.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.api.params.user.PlaceBean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * AppointAdressParamBuilder
 */
public class AppointAdressParamBuilder implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("city")
    public String city;
    @SerializedName("work_address")
    public List<PlaceBean> workAddress;

    /**
     * Leaves every field null, so the caller fills in id, city and the list before sending.
     */
    public AppointAdressParamBuilder() {

    }

    /**
     * Reads id, city, then the list, in the order writeToParcel writes them; keep both in step.
     */
    public AppointAdressParamBuilder(Parcel in) {
        id = in.readString();
        city = in.readString();
        // If writeTypedList was given a null list, createTypedArrayList returns null here, so
        // workAddress can come back null rather than empty.
        workAddress = in.createTypedArrayList(PlaceBean.CREATOR);
    }

    public static final Creator<AppointAdressParamBuilder> CREATOR = new Creator<AppointAdressParamBuilder>() {
        @Override
        public AppointAdressParamBuilder createFromParcel(Parcel in) {
            return new AppointAdressParamBuilder(in);
        }

        @Override
        public AppointAdressParamBuilder[] newArray(int size) {
            return new AppointAdressParamBuilder[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(city);
        dest.writeTypedList(workAddress);
    }
}
