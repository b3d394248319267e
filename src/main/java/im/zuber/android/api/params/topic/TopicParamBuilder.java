/*
 * Request parameters for creating or saving a topic, kept in public fields that Gson turns into
 * JSON. The @SerializedName annotations give snake_case keys to the multi-word fields. Each setter
 * only assigns its field, so fields may be set directly or through the setters.
 */
package im.zuber.android.api.params.topic;

import com.google.gson.annotations.SerializedName;

import im.zuber.android.beans.dto.PoiResult;

import java.util.List;

/**
 * TopicParamBuilder: a topic to create or save (id set when editing).
 */
public class TopicParamBuilder {
    public String id;
    public String content;
    public String contact;
    /**
     * Sent under the key tag_list. The setter stores the list it is given, so later changes to
     * that list show up here.
     */
    @SerializedName("tag_list")
    public List<String> tagList;
    @SerializedName("poi_id")
    public String poiId;
    @SerializedName("poi_name")
    public String poiName;
    /**
     * Boxed, so latitude and longitude can stay null when no position is set.
     */
    public Double latitude;
    public Double longitude;
    /**
     * The place object itself, sent beside its id and name under poi_id and poi_name.
     */
    @SerializedName("poi_info")
    public PoiResult poiInfo;
    @SerializedName("file_ids")
    public String fileIds;
    @SerializedName("video_file_ids")
    public String videoFileIds;

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setPoiInfo(PoiResult poiInfo) {
        this.poiInfo = poiInfo;
    }

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }

    public void setVideoFileIds(String videoFileIds) {
        this.videoFileIds = videoFileIds;
    }
}
