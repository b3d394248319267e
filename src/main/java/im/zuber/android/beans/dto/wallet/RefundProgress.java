package im.zuber.android.beans.dto.wallet;

import com.google.gson.annotations.SerializedName;

/**
 * One step of a refund.
 */
public class RefundProgress {
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("status_label")
    public String statusLabel;
    public String remark;
}
