/*
 * Holds one message from the web page, a type string and a msg payload, filled by Gson from JSON
 * of the form {"type":"toast","msg":"..."}. The constants are the known type values;
 * NetSignWebInterfaceService acts on success, upload, loading, hideLoading and toast only.
 * Parcelable support writes type and then msg, and the Parcel constructor reads them back in that
 * same order.
 */
package im.zuber.app.controller.activitys.contract.netsign;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.Keepable;

public class ZuberWebMessage implements Keepable, Parcelable {
    public String type;
    public String msg;

    public static final String SUCCESS = "success";
    public static final String TOAST = "toast";
    public static final String LOADING = "loading";//加载中
    public static final String HIDELOADING = "hideLoading";//加载完成
    public static final String INSURANCE = "insurance";//租房保险
    public static final String RECHARGE = "recharge";//充值
    public static final String PACKAGE = "package";//套餐
    public static final String UPLOAD = "upload";//上传营业执照

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor, or type and msg are
        // swapped.
        dest.writeString(this.type);
        dest.writeString(this.msg);
    }

    /**
     * Gson uses this no-arg constructor when it parses bridge messages.
     */
    public ZuberWebMessage() {
    }

    public ZuberWebMessage(Parcel in) {
        this.type = in.readString();
        this.msg = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor when a message is read back from a Parcel.
     */
    public static final Creator<ZuberWebMessage> CREATOR = new Creator<ZuberWebMessage>() {
        @Override
        public ZuberWebMessage createFromParcel(Parcel source) {
            return new ZuberWebMessage(source);
        }

        @Override
        public ZuberWebMessage[] newArray(int size) {
            return new ZuberWebMessage[size];
        }
    };
}
