/*
 * Sale card payload holding a sale ID, a snapshot ID and the Snapshot itself, JSON-encoded by
 * encode.
 */
package im.zuber.android.imlib.protocol.content;

import com.google.gson.annotations.SerializedName;

import json.JsonUtils;

public class SaleContent extends MessageContent {

    public Long saleId;
    @SerializedName(value = "snapshot", alternate = "letterRoom")
    public Snapshot snapshot;
    public Long snapshotId;

    public static SaleContent obtain(long snapshotId, Snapshot snapshot) {
        SaleContent saleContent = new SaleContent();
        // 目标参数即为 saleId
        saleContent.saleId = Long.valueOf(snapshot.targetParam);
        saleContent.snapshotId = snapshotId;
        saleContent.snapshot = snapshot;
        return saleContent;
    }

    @Override
    public String encode() {
        return JsonUtils.toJson(this);
    }
}
