/*
 * Parcelable request body that edits a scheduled refresh, holding a setting id, a start time and a
 * gap, all as strings with snake_case Gson keys. writeToParcel writes the three strings and the
 * Parcel constructor reads them back in the same order. CREATOR rebuilds instances, and arrays of
 * them, from a Parcel through that constructor.
 */
package im.zuber.android.api.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * RoomRefreshAppointEditParamBuilder
 *
 */
public class RoomRefreshAppointEditParamBuilder implements Parcelable {
    @SerializedName("setting_id")
    public String settingId;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("gap")
    public String gap;

    public RoomRefreshAppointEditParamBuilder(String settingId, String startTime, String gap) {
        this.settingId = settingId;
        this.startTime = startTime;
        this.gap = gap;
    }

    /**
     * Reads settingId, startTime and gap in the exact order writeToParcel writes them. A new field
     * must be added to both in the same position, or the values land in the wrong fields.
     */
    public RoomRefreshAppointEditParamBuilder(Parcel in) {
        settingId = in.readString();
        startTime = in.readString();
        gap = in.readString();
    }

    public static final Creator<RoomRefreshAppointEditParamBuilder> CREATOR = new Creator<RoomRefreshAppointEditParamBuilder>() {
        @Override
        public RoomRefreshAppointEditParamBuilder createFromParcel(Parcel in) {
            return new RoomRefreshAppointEditParamBuilder(in);
        }

        @Override
        public RoomRefreshAppointEditParamBuilder[] newArray(int size) {
            return new RoomRefreshAppointEditParamBuilder[size];
        }
    };

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(settingId);
        dest.writeString(startTime);
        dest.writeString(gap);
    }
}
