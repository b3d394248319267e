/*
 * Outgoing image message that adds a local file path to ImageContent. obtain fills the path and
 * dimensions and leaves remoteURL null. The Parcel code extends the parent's layout by appending
 * the path after the parent's three fields.
 */
package im.zuber.android.imlib.protocol.content;

import android.os.Parcel;
import android.os.Parcelable;

import json.JsonUtils;

/**
 * 待发送的图片消息
 */
public class ImageMessage extends ImageContent {
    public String localFilePath;

    public ImageMessage() {
        super();
    }

    public static ImageMessage obtain(String localFilePath, int width, int height) {
        ImageMessage imageMessage = new ImageMessage();
        imageMessage.localFilePath = localFilePath;
        imageMessage.width = width;
        imageMessage.height = height;
        return imageMessage;
    }

    /**
     * super must run first so the parent's three fields are consumed before the trailing path
     * string is read.
     */
    public ImageMessage(Parcel in) {
        super(in);
        localFilePath = in.readString();
    }

    /**
     * Declared here so that unparceling yields an ImageMessage rather than the parent's plain
     * ImageContent.
     */
    public static final Parcelable.Creator<ImageMessage> CREATOR = new Parcelable.Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source);
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(localFilePath);
    }

    @Override
    public String encode() {
        return JsonUtils.toJson(this);
    }
}
