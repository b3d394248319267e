/*
 * Parcelable request body that schedules a refresh for a room, holding a room id, a start time and
 * a gap, with snake_case Gson keys. Only roomId, startTime and gap travel through the Parcel.
 * settingId is neither set by the constructor nor written or read, so it is null on any rebuilt
 * instance unless assigned later.
 */
package im.zuber.android.api.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * RoomRefreshAppointParamBuilder
 *
 */
public class RoomRefreshAppointParamBuilder implements Parcelable {
    @SerializedName("setting_id")
    public String settingId;
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("gap")
    public String gap;

    public RoomRefreshAppointParamBuilder(String roomId, String startTime, String gap) {
        this.roomId = roomId;
        this.startTime = startTime;
        this.gap = gap;
    }

    /**
     * The read order roomId, startTime, gap must mirror writeToParcel. A swapped pair would
     * exchange values silently, because a Parcel stores no field names.
     */
    public RoomRefreshAppointParamBuilder(Parcel in) {
        roomId = in.readString();
        startTime = in.readString();
        gap = in.readString();
    }

    public static final Creator<RoomRefreshAppointParamBuilder> CREATOR = new Creator<RoomRefreshAppointParamBuilder>() {
        @Override
        public RoomRefreshAppointParamBuilder createFromParcel(Parcel in) {
            return new RoomRefreshAppointParamBuilder(in);
        }

        @Override
        public RoomRefreshAppointParamBuilder[] newArray(int size) {
            return new RoomRefreshAppointParamBuilder[size];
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
        dest.writeString(roomId);
        dest.writeString(startTime);
        dest.writeString(gap);
    }
}
