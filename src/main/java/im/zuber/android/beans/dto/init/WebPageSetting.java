/*
 * Holds four page addresses that the server sends as JSON, mapped by Gson through the annotated
 * keys and passed between Android components as a Parcelable. There is no logic, and absent keys
 * leave a field null.
 */
package im.zuber.android.beans.dto.init;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Addresses of the instruction web pages the server names.
 */
public class WebPageSetting implements Parcelable {
    @SerializedName("checkin_instruction")
    public String checkinInstruction;
    @SerializedName("house_see_instruction")
    public String houseSeeInstruction;
    @SerializedName("sign_instruction")
    public String signInstruction;
    @SerializedName("promotion_v2_instruction")
    public String promotionV2Instruction;

    public WebPageSetting() {
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them; reordering either
     * side puts the addresses into the wrong fields.
     */
    protected WebPageSetting(Parcel in) {
        checkinInstruction = in.readString();
        houseSeeInstruction = in.readString();
        signInstruction = in.readString();
        promotionV2Instruction = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkinInstruction);
        dest.writeString(houseSeeInstruction);
        dest.writeString(signInstruction);
        dest.writeString(promotionV2Instruction);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances by calling this field's createFromParcel.
     */
    public static final Creator<WebPageSetting> CREATOR = new Creator<WebPageSetting>() {
        @Override
        public WebPageSetting createFromParcel(Parcel source) {
            return new WebPageSetting(source);
        }

        @Override
        public WebPageSetting[] newArray(int size) {
            return new WebPageSetting[size];
        }
    };
}
