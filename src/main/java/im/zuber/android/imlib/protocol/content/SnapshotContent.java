/*
 * Snapshot card payload pairing a bed ID (a String here, unlike RoomContent's Long) with a
 * snapshot ID and the Snapshot. obtain boxes the primitive snapshotId, so that path never leaves
 * it null.
 */
package im.zuber.android.imlib.protocol.content;

import json.JsonUtils;

public class SnapshotContent extends MessageContent {

    /**
     * 床位ID
     */
    public String bedId;
    /**
     * 快照ID
     */
    public Long snapshotId;
    /**
     * 快照内容
     */
    public Snapshot snapshot;

    public static SnapshotContent obtain(String bedId, long snapshotId, Snapshot snapshot) {
        SnapshotContent roomContent = new SnapshotContent();
        roomContent.bedId = bedId;
        roomContent.snapshotId = snapshotId;
        roomContent.snapshot = snapshot;
        return roomContent;
    }

    @Override
    public String encode() {
        return JsonUtils.toJson(this);
    }
}
