/*
 * Holds a topic draft: the inherited topic fields plus a chosen place and a media list, all turned
 * into JSON by toString and read back with Gson, so every field added here must be something Gson
 * can write and read. isEmpty decides whether the draft holds anything worth keeping.
 */
package im.zuber.common.cloudup.model;

import android.text.TextUtils;

import com.google.gson.Gson;

import im.zuber.android.api.params.topic.TopicParamBuilder;
import im.zuber.android.beans.dto.PoiResult;

import java.util.List;

/**
 * The draft of a topic being written: the topic's fields plus its place and its uploaded media,
 * kept as JSON text (toString) in the preferences until the topic is published or dropped.
 */
public class TopicParamSaveBuilder extends TopicParamBuilder {

    public PoiResult poiResult;
    public List<MediaFile> mediaFiles;

    public String getContact() {
        return contact;
    }

    /**
     * A copy of the draft's tags (null when it has none), which the caller may add to.
     */
    public java.util.ArrayList<String> getTagList() {
        return tagList == null ? null : new java.util.ArrayList<>(tagList);
    }

    public List<MediaFile> getMediaFiles() {
        return mediaFiles;
    }

    public void setMediaFiles(List<MediaFile> mediaFiles) {
        this.mediaFiles = mediaFiles;
    }

    /**
     * True when nothing was written: no text, contact, tag, place or media.
     */
    public boolean isEmpty() {
        // Content is trimmed first, so text of only spaces counts as empty. The place test reads
        // poiName alone, so a poiResult without a poiName still counts as no place.
        return TextUtils.isEmpty(content == null ? null : content.trim())
                && TextUtils.isEmpty(contact)
                && (tagList == null || tagList.isEmpty())
                && TextUtils.isEmpty(poiName)
                && (mediaFiles == null || mediaFiles.isEmpty());
    }

    /**
     * The draft as JSON, read back with Gson's fromJson.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
