/*
 * Represents one refresh record for a room, with an execution time string and an integer status.
 * Two getters turn these into colored SpannableStrings for display: the time is tinted by status,
 * and status maps to a fixed label with its own color. Status 0 counts as not yet executed, 1 and
 * 2 as executed. It is Parcelable, writing its three fields in a fixed order that the parcel
 * constructor reads back.
 */
package im.zuber.android.beans.dto.room;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.SerializedName;

public class RoomRefreshApointRecordItem implements Parcelable {
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("execute_time")
    public String executeTime;
    public int status;

    public SpannableString getExecuteTime() {
        // The span covers the whole text; for a status other than 0, 1 or 2 no span is set and the
        // plain time is returned.
        SpannableString str = new SpannableString(this.executeTime);
        switch (status) {
            case 1:
            case 2:
                str.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 0:
                str.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }
        return str;
    }

    public SpannableString getStatus() {
        // Starting empty means an unknown status yields an empty string with no span rather than a
        // label.
        SpannableString str = new SpannableString("");
        switch (this.status) {
            case 1:
                str = new SpannableString("刷新成功");
                str.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                str = new SpannableString("刷新失败");
                str.setSpan(new ForegroundColorSpan(Color.parseColor("#FB686B")), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 0:
                str = new SpannableString("待刷新");
                str.setSpan(new ForegroundColorSpan(Color.parseColor("#cccccc")), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }
        return str;
    }

    /**
     * 刷新状态是执行成功/执行失败
     */
    public boolean isExcuted() {
        // Any non-zero status counts, so an unknown value such as 3 also reads as executed.
        return this.status != 0;
    }

    public RoomRefreshApointRecordItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomId);
        dest.writeString(this.executeTime);
        dest.writeInt(this.status);
    }

    public RoomRefreshApointRecordItem(Parcel in) {
        this.roomId = in.readString();
        this.executeTime = in.readString();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<RoomRefreshApointRecordItem> CREATOR = new Creator<RoomRefreshApointRecordItem>() {
        @Override
        public RoomRefreshApointRecordItem createFromParcel(Parcel source) {
            return new RoomRefreshApointRecordItem(source);
        }

        @Override
        public RoomRefreshApointRecordItem[] newArray(int size) {
            return new RoomRefreshApointRecordItem[size];
        }
    };
}
