/*
 * Describes an available app release that Gson parses from JSON, with snake_case keys mapped
 * through SerializedName, and compares its intVersion against AlertUtils.getVersionCode in
 * needUpdate. The same fields also travel through a Parcel, where writeToParcel and the Parcel
 * constructor must list them in one identical order and store each boolean as a byte of 1 or 0.
 */
package im.zuber.android.beans.dto.common;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.AlertUtils;

import com.google.gson.annotations.SerializedName;

public class UpdateApp implements Parcelable {
    public String version;        // 显示的版本号
    @SerializedName("format_file_size")
    public String formatFileSize; // 格式化的文件大小
    @SerializedName("create_time")
    public String createTime;     // 发布时间
    @SerializedName("int_version")
    public int intVersion;        // 比较的版本号
    @SerializedName("on_store")
    public boolean onStore;
    public boolean force;         // true 表示要强制更新版本
    public String description;    // 更新描述
    public boolean prompt;
    @SerializedName("download_url")
    public String downloadUrl;    // 下载地址

    public UpdateApp() {
    }

    public boolean isForce() {
        return this.force;
    }

    /**
     * The test is strictly greater: an intVersion of 120 against a value of 119 from
     * AlertUtils.getVersionCode asks for an update, while 120 against 120 does not. The version
     * string plays no part in the decision.
     */
    public boolean needUpdate(Context context) {
        return this.intVersion > AlertUtils.getVersionCode(context);
    }

    //---------------------------------------------------------------------------------------
    // Implement Parcelable.
    //---------------------------------------------------------------------------------------
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here needs a matching read at the same position in the Parcel
        // constructor, or every later field is read from the wrong bytes.
        dest.writeString(this.version);
        dest.writeString(this.formatFileSize);
        dest.writeString(this.createTime);
        dest.writeInt(this.intVersion);
        dest.writeByte(this.onStore ? (byte) 1 : (byte) 0);
        dest.writeByte(this.force ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeByte(this.prompt ? (byte) 1 : (byte) 0);
        dest.writeString(this.downloadUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public UpdateApp(Parcel in) {
        this.version = in.readString();
        this.formatFileSize = in.readString();
        this.createTime = in.readString();
        this.intVersion = in.readInt();
        this.onStore = in.readByte() != 0;
        this.force = in.readByte() != 0;
        this.description = in.readString();
        this.prompt = in.readByte() != 0;
        this.downloadUrl = in.readString();
    }

    public static final Parcelable.Creator<UpdateApp> CREATOR = new Parcelable.Creator<UpdateApp>() {
        @Override
        public UpdateApp createFromParcel(Parcel source) {
            return new UpdateApp(source);
        }

        @Override
        public UpdateApp[] newArray(int size) {
            return new UpdateApp[size];
        }
    };
}
