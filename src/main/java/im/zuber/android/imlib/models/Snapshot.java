package im.zuber.android.imlib.models;

import im.zuber.android.beans.dto.bed.SnapshotBed;

import json.FieldAlias;

/**
 * Bed summary card data carried with a chat message.
 */
public class Snapshot {
    public String photo;
    @FieldAlias("has_video")
    public Boolean hasVideo;
    public String title;
    @FieldAlias("sub_title_1")
    public String subTitle1;
    @FieldAlias("sub_title_2")
    public String subTitle2;
    // 跳转动作
    @FieldAlias("target_action")
    public String targetAction; // 跳转目标
    @FieldAlias("target_param")
    public String targetParam;

    public Snapshot() {
    }

    /**
     * Copies all seven fields one to one. snapshotBed must not be null.
     */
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
