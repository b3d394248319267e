/*
 * Builds the query map for asking the server for upload tokens, where category picks the kind of
 * file and count how many tokens. build() fills in defaults and leaves out empty optional keys.
 * The Parcelable half keeps the raw field values, so those defaults are applied only when build()
 * runs.
 */
package im.zuber.android.api.params.file;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import im.zuber.android.api.params.ApiParamsBuilder;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class FileTokenParamBuilder implements ApiParamsBuilder, Parcelable {
    public static final String AVATAR = "avatar"; // 头像
    public static final String IDENTITY_VALIDATE = "identity_validate"; // 身份证
    public static final String PREVIEW = "preview"; // 预览图
    public static final String LETTER = "letter"; // 信件图片
    public static final String BIZ_PREVIEW_VIDOE = "video";
    public static final String PREVIEW_VIDEO = "preview_video"; // 视频
    public static final String ROOM_VALIDATE = "room_validate"; // 房间认证


    public String category;
    /**
     * Defaults to one token when the caller sets nothing.
     */
    public int count = 1;
    @SerializedName("from")
    public String from;
    @SerializedName("room_id")
    public String roomId;
    public String position; // 位置
    public int contract;

    public FileTokenParamBuilder() {
    }

    @Override
    public Map<String, Object> build() {
        // Map keys are written out by hand here, so the @SerializedName annotations have no effect
        // on this path.
        HashMap<String, Object> map = new HashMap<>();
        map.put("category", category);
        map.put("count", count);
        // TextUtils.isEmpty counts null as empty, so a null or "" from is sent as "select".
        if (!TextUtils.isEmpty(from)) {
            map.put("from", from);
        } else {
            map.put("from", "select");
        }
        // roomId and position are left out of the map entirely when null or empty, rather than
        // sent blank.
        if (!TextUtils.isEmpty(roomId)) {
            map.put("room_id", roomId);
        }
        if (!TextUtils.isEmpty(position)) {
            map.put("position", position);
        }
        // contract is always sent, as 0 when it was never set.
        map.put("contract", contract);
        return map;
    }

    /**
     * Reads back in writeToParcel's order: category, count, from, roomId, position, contract.
     */
    public FileTokenParamBuilder(Parcel in) {
        category = in.readString();
        count = in.readInt();
        from = in.readString();
        roomId = in.readString();
        position = in.readString();
        contract = in.readInt();

    }

    public static final Creator<FileTokenParamBuilder> CREATOR = new Creator<FileTokenParamBuilder>() {
        @Override
        public FileTokenParamBuilder createFromParcel(Parcel in) {
            return new FileTokenParamBuilder(in);
        }

        @Override
        public FileTokenParamBuilder[] newArray(int size) {
            return new FileTokenParamBuilder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeInt(count);
        dest.writeString(from);
        dest.writeString(roomId);
        dest.writeString(position);
        dest.writeInt(contract);
    }
}
