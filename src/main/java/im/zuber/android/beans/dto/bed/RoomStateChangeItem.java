/*
 * One entry in a room's listing-state change log, built from JSON by Gson and passed as a
 * Parcelable. getStateStr builds a label from the state and type codes, and getAgentAndName
 * formats the user name for display. houseId and state are boxed Integers, so they go through
 * writeValue and readValue, which can carry null. The other fields use typed writes in the same
 * order the constructor reads them.
 */
package im.zuber.android.beans.dto.bed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class RoomStateChangeItem implements Parcelable {
    @SerializedName("uid")
    public String uid;

    @SerializedName("house_id")
    public Integer houseId;

    public Integer state;

    public int type;

    @SerializedName("remark")
    public String remark;

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("format_create_time")
    public String formatCreateTime;

    @SerializedName("agent_name")
    public String agentName;

    @SerializedName("username")
    public String username;

    /**
     * Returns an empty string when username is null or empty; otherwise returns the name after two
     * dashes, so "abc" gives "--abc".
     */
    public String getAgentAndName() {
        if (TextUtils.isEmpty(username)) return "";

        return String.format("--%s", username);
    }

    /**
     * state 1 or 2 picks the base word (the on-shelf or off-shelf label); any other code leaves it
     * empty. type 2 then wraps the base in the confirm and status words, type 3 prefixes the auto
     * word, and other types keep the base. For example, state 2 with type 3 gives "自动下架".
     */
    public String getStateStr() {
        String s = "";
        switch (state) {
            case 1:
                s = "上架";
                break;
            case 2:
                s = "下架";
                break;
        }

        switch (type) {
            case 2:
                s = "确认" + s + "状态";
                break;
            case 3:
                s = "自动" + s;
                break;
        }

        return s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeValue(this.houseId);
        dest.writeValue(this.state);
        dest.writeInt(this.type);
        dest.writeString(this.remark);
        dest.writeString(this.createTime);
        dest.writeString(this.formatCreateTime);
        dest.writeString(this.agentName);
        dest.writeString(this.username);
    }

    public RoomStateChangeItem() {
    }

    public RoomStateChangeItem(Parcel in) {
        this.uid = in.readString();
        // readValue returns Object, so the cast restores the Integer; a written null comes back as
        // null.
        this.houseId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.state = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readInt();
        this.remark = in.readString();
        this.createTime = in.readString();
        this.formatCreateTime = in.readString();
        this.agentName = in.readString();
        this.username = in.readString();
    }

    public static final Parcelable.Creator<RoomStateChangeItem> CREATOR = new Parcelable.Creator<RoomStateChangeItem>() {
        @Override
        public RoomStateChangeItem createFromParcel(Parcel source) {
            return new RoomStateChangeItem(source);
        }

        @Override
        public RoomStateChangeItem[] newArray(int size) {
            return new RoomStateChangeItem[size];
        }
    };
}
