/*
 * Gson fills a topic from JSON, mapping snake_case keys through the annotations and other keys by
 * field name. The nested PoiInfo holds the place, and photos, photo and videos hold the media.
 * getCount and getTrimContent only read these fields to derive display values from them.
 */
package im.zuber.android.beans.dto.topic;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A community topic: text, photos or videos, place, tags and its author.
 */
public class TopicBean {
    public String id;
    public String content;
    public String contact;
    public String city;
    @SerializedName("poi_id")
    public String poiId;
    @SerializedName("poi_name")
    public String poiName;
    @SerializedName("poi_info")
    public PoiInfo poiInfo;
    @SerializedName("tag_list")
    public java.util.ArrayList<String> tagList;
    public List<im.zuber.android.beans.dto.Photo> photos;
    public im.zuber.android.beans.dto.Photo photo;
    public List<im.zuber.android.beans.dto.Video> videos;
    @SerializedName("comment_count")
    public int commentCount;
    @SerializedName("show_number")
    public int showNumber;
    @SerializedName("format_create_time")
    public String formatCreateTime;
    public im.zuber.android.beans.dto.user.User user;
    public im.zuber.android.beans.dto.user.UserShare share;
    @SerializedName("message_info")
    public im.zuber.android.beans.dto.room.MessageInfo messageInfo;

    /**
     * The place a topic was posted at.
     */
    public static class PoiInfo {
        @SerializedName("poi_name")
        public String poiName;
        /**
         * Boxed Doubles, so coordinates missing from the JSON stay null instead of reading as 0.0.
         */
        public Double latitude;
        public Double longitude;
        public String road;
    }

    public List<im.zuber.android.beans.dto.Photo> getPhotos() {
        return photos;
    }

    public List<im.zuber.android.beans.dto.Video> getVideos() {
        return videos;
    }

    /**
     * How many media items the topic shows: its photos when it has any, else its videos.
     */
    public int getCount() {
        // Photos win whenever the list is non-empty. Three photos and two videos give 3, a null or
        // empty photo list with two videos gives 2, and nothing at all gives 0.
        if (photos != null && !photos.isEmpty()) {
            return photos.size();
        }
        return videos != null ? videos.size() : 0;
    }

    public String getTrimContent() {
        // Null content stays null rather than becoming an empty string.
        return content != null ? content.trim() : null;
    }
}
