/*
 * Wraps a SnapshotBed with its record id, room id, bed id and creation time, as Gson reads them.
 */
package im.zuber.android.beans.dto.bed;

import com.google.gson.annotations.SerializedName;

public class SnapshotBedResult {

  public SnapshotBed snapshot;

  public Long id;

  @SerializedName("room_id")
  public String roomId;
  @SerializedName("create_time")
  public String createTime;
  @SerializedName("bed_id")
  public String bedId;
}
