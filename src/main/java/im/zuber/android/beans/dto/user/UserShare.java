/*
 * Groups the share data attached to a user: link fields for several channels, a Photo and title
 * text, all mapped from JSON by Gson. As a Parcelable it writes seven strings and one nested
 * Photo. The Parcel constructor must read them back in the same sequence, with the Photo in sixth
 * place.
 */
package im.zuber.android.beans.dto.user;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.Photo;

import com.google.gson.annotations.SerializedName;

public class UserShare implements Parcelable {
    public static final Creator<UserShare> CREATOR = new Creator<UserShare>() {
        @Override
        public UserShare createFromParcel(Parcel in) {
            return new UserShare(in);
        }

        @Override
        public UserShare[] newArray(int size) {
            return new UserShare[size];
        }
    };
    @SerializedName("user")
    public String user;
    @SerializedName("url")
    public String url;
    @SerializedName("weibo")
    public String weibo;
    @SerializedName("weixin")
    public String weixin;

    @SerializedName("new_weixin_miniapp")
    public String weixinMiniApp; //微信小程序

    @SerializedName("photo")
    public Photo photo;
    @SerializedName("title")
    public String title;
    @SerializedName("sub_title_1")
    public String subTitle1;

    public UserShare() {
    }

    public UserShare(Parcel in) {
        user = in.readString();
        url = in.readString();
        weibo = in.readString();
        weixin = in.readString();
        weixinMiniApp = in.readString();
        // The Photo sits between weixinMiniApp and title in the layout; moving it on only one side
        // would shift every later string.
        photo = in.readParcelable(Photo.class.getClassLoader());
        title = in.readString();
        subTitle1 = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user);
        dest.writeString(url);
        dest.writeString(weibo);
        dest.writeString(weixin);
        dest.writeString(weixinMiniApp);
        dest.writeParcelable(photo, flags);
        dest.writeString(title);
        dest.writeString(subTitle1);
    }
}
