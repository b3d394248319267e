/*
 * One section entry: a type code plus the bed numbers under JSON key bed_numbers. getType turns
 * the code into a colored display label. The Parcel round trip writes type, then the number list,
 * which the constructor reads back with createStringArrayList.
 */
package im.zuber.android.beans.dto.bed;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BedSectionItem implements Parcelable {
    /**
     * Returns a styled label, not the raw field. "private" and "share" get their own labels in
     * dark gray #333333. Any other value, including null, gets the unset label in lighter gray
     * #999999. In every case the span runs from 0 to the label's length.
     */
    public SpannableString getType() {
        SpannableString string;
        if ("private".equals(type)) {
            string = new SpannableString("独享");
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the color from extending to text inserted at either
            // edge of the span.
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if ("share".equals(type)) {
            string = new SpannableString("公用");
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            string = new SpannableString("未设置");
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return string;
    }

    @SerializedName("type")
    public String type;

    @SerializedName("bed_numbers")
    public List<String> items;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeStringList(this.items);
    }

    public BedSectionItem() {
    }

    public BedSectionItem(Parcel in) {
        this.type = in.readString();
        // createStringArrayList builds a new list from the data that writeStringList wrote,
        // matching the write order after type.
        this.items = in.createStringArrayList();
    }

    public static final Parcelable.Creator<BedSectionItem> CREATOR = new Parcelable.Creator<BedSectionItem>() {
        @Override
        public BedSectionItem createFromParcel(Parcel source) {
            return new BedSectionItem(source);
        }

        @Override
        public BedSectionItem[] newArray(int size) {
            return new BedSectionItem[size];
        }
    };
}
