/*
 * Carries one service_promise string, which Gson maps from JSON, and passes it between Android
 * components through a Parcel by writing and reading that single string.
 */
package im.zuber.android.beans.dto.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CorporatesignOrderBean implements Parcelable {
    @SerializedName("service_promise")
    public String servicePromise;

    public CorporatesignOrderBean() {
    }



    /**
     * Reads back the one string written by writeToParcel. Any field added later must be written
     * and read in the same position.
     */
    public CorporatesignOrderBean(Parcel in) {
        servicePromise = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(servicePromise);
    }

    public static final Creator<CorporatesignOrderBean> CREATOR = new Creator<CorporatesignOrderBean>() {
        @Override
        public CorporatesignOrderBean createFromParcel(Parcel source) {
            return new CorporatesignOrderBean(source);
        }

        @Override
        public CorporatesignOrderBean[] newArray(int size) {
            return new CorporatesignOrderBean[size];
        }
    };
}
