/*
 * A snapshot card with a photo, a video flag, a title, two subtitles and a jump target given as an
 * action plus a parameter. The second constructor copies these seven fields unchanged from a
 * SnapshotBed, and the SerializedName keys set their JSON names.
 */
package im.zuber.android.imlib.models;

import im.zuber.android.beans.dto.bed.SnapshotBed;

import com.google.gson.annotations.SerializedName;

public class Snapshot {
    public String photo;
    @SerializedName("has_video")
    public Boolean hasVideo;
    public String title;
    @SerializedName("sub_title_1")
    public String subTitle1;
    @SerializedName("sub_title_2")
    public String subTitle2;
    // 跳转动作
    @SerializedName("target_action")
    public String targetAction; // 跳转目标
    @SerializedName("target_param")
    public String targetParam;

    public Snapshot() {
    }

    public Snapshot(SnapshotBed snapshotBed) {
        photo = snapshotBed.photo;
        hasVideo = snapshotBed.hasVideo;
        title = snapshotBed.title;
        subTitle1 = snapshotBed.subTitle1;
        subTitle2 = snapshotBed.subTitle2;
        targetAction = snapshotBed.targetAction;
        targetParam = snapshotBed.targetParam;
    }
}
