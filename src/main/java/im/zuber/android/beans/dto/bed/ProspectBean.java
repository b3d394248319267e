package im.zuber.android.beans.dto.bed;

import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.Video;

import java.util.List;

import k5.c_2;

public class ProspectBean {

    @c_2("id")
    public String id;

    @c_2("file_ids")
    public String fileIds;

    @c_2("house_id")
    public String houseId;

    @c_2("photos")
    public List<Photo> photos;

    @c_2("videos")
    public List<Video> videos;

    @c_2("status")
    public String status;

    public String type;

    @c_2("is_myself")
    public boolean isMyself;

    @c_2("uid")
    public String uid;

    @c_2("create_time")
    public String createTime;

    /**
     * Photos take precedence: if photos is non-null, even when empty, videos are ignored. Empty
     * photos with three videos gives 0.
     */
    public int getCount() {
        if (photos != null)
            return photos.size();
        if (videos != null)
            return videos.size();
        return 0;
    }
}
