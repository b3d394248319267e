/*
 * Parcelable request body for booking a bed. It holds the bed id, phone, WeChat, a username and
 * several free-text descriptions, each mapped to a snake_case JSON key. The no-argument
 * constructor leaves the fields at their defaults for the caller to fill. writeToParcel and the
 * Parcel constructor move all nine fields, the int first and then eight strings.
 */
package im.zuber.android.api.params.bed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * BedAppointParamBuilder
 */
public class BedAppointParamBuilder implements Parcelable {
    /**
     * Primitive int, so a bed id that is never set is sent as 0 rather than left out.
     */
    @SerializedName("bed_id")
    public int bedId;
    @SerializedName("phone")
    public String phone;
    @SerializedName("wechat")
    public String wechat;

    @SerializedName("username")
    public String username;
    @SerializedName("pet_description")
    public String petDescription;
    @SerializedName("time_description")
    public String timeDescription;
    @SerializedName("checkin_userinfo")
    public String checkinUserinfo;
    @SerializedName("start_date")
    public String startDate;
    @SerializedName("self_description")
    public String selfDescription;


    public BedAppointParamBuilder() {

    }

    /**
     * The read order must match writeToParcel exactly. A Parcel keeps no field names, so reading
     * phone and wechat in swapped order would silently exchange their values.
     */
    public BedAppointParamBuilder(Parcel in) {
        bedId = in.readInt();
        phone = in.readString();
        wechat = in.readString();
        username = in.readString();
        petDescription = in.readString();
        timeDescription = in.readString();
        checkinUserinfo = in.readString();
        startDate = in.readString();
        selfDescription = in.readString();
    }

    public static final Creator<BedAppointParamBuilder> CREATOR = new Creator<BedAppointParamBuilder>() {
        @Override
        public BedAppointParamBuilder createFromParcel(Parcel in) {
            return new BedAppointParamBuilder(in);
        }

        @Override
        public BedAppointParamBuilder[] newArray(int size) {
            return new BedAppointParamBuilder[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bedId);
        dest.writeString(phone);
        dest.writeString(wechat);
        dest.writeString(username);
        dest.writeString(petDescription);
        dest.writeString(timeDescription);
        dest.writeString(checkinUserinfo);
        dest.writeString(startDate);
        dest.writeString(selfDescription);
    }
}
