/*
 * Card snapshot data whose annotated fields map to snake_case JSON keys. It is embedded in
 * SaleContent and SnapshotContent, and SaleContent reads its targetParam as a sale ID.
 */
package im.zuber.android.imlib.protocol.content;

import im.zuber.android.beans.dto.bed.SnapshotBed;

import com.google.gson.annotations.SerializedName;

/**
 * 系统消息-快照卡片
 *
 */
public class Snapshot {
    /**
     * 小图标
     */
    public String photo;

    /**
     * 是否展示视频图标
     */
    @SerializedName("has_video")
    public Boolean hasVideo;

    /**
     * 标题
     */
    public String title;

    /**
     * 二级标题1
     */
    @SerializedName("sub_title_1")
    public String subTitle1;

    /**
     * 二级标题2
     */
    @SerializedName("sub_title_2")
    public String subTitle2;

    /**
     * 卡片前往的页面
     */
    @SerializedName("target_action")
    public String targetAction;

    /**
     * 目标参数
     */
    @SerializedName("target_param")
    public String targetParam;

    public Snapshot() {
    }

    /**
     * Copies all seven display fields one by one from a SnapshotBed; a null argument throws
     * NullPointerException.
     */
    public Snapshot(SnapshotBed snapshot) {
        this.photo = snapshot.photo;
        this.hasVideo = snapshot.hasVideo;
        this.title = snapshot.title;
        this.subTitle1 = snapshot.subTitle1;
        this.subTitle2 = snapshot.subTitle2;
        this.targetAction = snapshot.targetAction;
        this.targetParam = snapshot.targetParam;
    }
}
