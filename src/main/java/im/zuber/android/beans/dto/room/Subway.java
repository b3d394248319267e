/*
 * Describes a nearby subway station: its name, line names, a formatted text and distance and
 * duration texts. getLineStr renders the lines as a bracketed, slash-separated list and
 * getDistanceDuration joins the distance and duration texts. Only station, format and lines are
 * written to and read from the Parcel, in that order.
 */
package im.zuber.android.beans.dto.room;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 地铁的描述
 */
public class Subway implements Parcelable {

    /**
     * 站名
     */
    public String station;

    /**
     * 线路
     */
    public String[] lines;
    /**
     * 格式化文字
     */
    public String format;
    /**
     * 距离的描述
     */
    @SerializedName("distance_text")
    public String distanceText;
    /**
     * 持续时间的描述
     */
    @SerializedName("duration_text")
    public String durationText;

    public Subway() {
    }

    public SpannableString getLineStr() {
        StringBuilder sb = new StringBuilder();
        // Lines ["1","2"] render as " (1/2) ", a single line ["1"] as " (1) ", and a null or empty
        // array as an empty string; the surrounding spaces are part of the output.
        if (lines != null) {
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                if (i == 0) {
                    sb.append(" (");
                }
                sb.append(line);
                if (i < lines.length - 1) {
                    sb.append("/");
                }
                if (i == lines.length - 1) {
                    sb.append(") ");
                }
            }
        }
        return new SpannableString(sb.toString());
    }

    public String getDistanceDuration() {
        StringBuilder sb = new StringBuilder();
        // Only distanceText decides whether anything is shown; when it is set, durationText is
        // appended after a comma even if it is empty.
        if (!TextUtils.isEmpty(distanceText)) {
            sb.append(distanceText);
            sb.append(",");
            sb.append(durationText);
        }
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.station);
        dest.writeString(this.format);
        dest.writeStringArray(this.lines);
    }

    public Subway(Parcel in) {
        this.station = in.readString();
        this.format = in.readString();
        this.lines = in.createStringArray();
    }

    public static final Parcelable.Creator<Subway> CREATOR = new Parcelable.Creator<Subway>() {
        @Override
        public Subway createFromParcel(Parcel source) {
            return new Subway(source);
        }

        @Override
        public Subway[] newArray(int size) {
            return new Subway[size];
        }
    };
}
