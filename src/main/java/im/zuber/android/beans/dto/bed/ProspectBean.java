/*
 * Media record for a house, built from JSON by Gson. It holds photo and video lists, file ids, a
 * status and an is_myself flag, and it is not Parcelable.
 */
package im.zuber.android.beans.dto.bed;

import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.Video;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProspectBean {

    @SerializedName("id")
    public String id;

    @SerializedName("file_ids")
    public String fileIds;

    @SerializedName("house_id")
    public String houseId;

    @SerializedName("photos")
    public List<Photo> photos;

    @SerializedName("videos")
    public List<Video> videos;

    @SerializedName("status")
    public String status;

    public String type;

    @SerializedName("is_myself")
    public boolean isMyself;

    @SerializedName("uid")
    public String uid;

    @SerializedName("create_time")
    public String createTime;

    /**
     * Photos take precedence: a non-null photo list is counted even when empty, so with an empty
     * photo list and three videos this returns 0. Videos are counted only when photos is null.
     */
    public int getCount() {
        if (photos != null)
            return photos.size();
        if (videos != null)
            return videos.size();
        return 0;
    }
}
