/*
 * Image message payload with a remote URL, width and height, which can be JSON-encoded by encode
 * or passed through an Android Parcel.
 */
package im.zuber.android.imlib.protocol.content;

import android.os.Parcel;
import android.os.Parcelable;

import json.JsonUtils;

/**
 * 图片消息
 */
public class ImageContent extends MessageContent implements Parcelable {

    public String remoteURL;
    public int width;
    public int height;

    public ImageContent() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them (URL, width, height). It is
     * public so ImageMessage can read this prefix before its own field.
     */
    public ImageContent(Parcel in) {
        remoteURL = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<ImageContent> CREATOR = new Creator<ImageContent>() {
        @Override
        public ImageContent createFromParcel(Parcel in) {
            return new ImageContent(in);
        }

        @Override
        public ImageContent[] newArray(int size) {
            return new ImageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remoteURL);
        dest.writeInt(width);
        dest.writeInt(height);
    }


    @Override
    public String encode() {
        return JsonUtils.toJson(this);
    }
}
