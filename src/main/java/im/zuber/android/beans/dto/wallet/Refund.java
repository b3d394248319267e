package im.zuber.android.beans.dto.wallet;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A refund and its steps.
 */
public class Refund {
    public String id;
    @SerializedName("actual_refund_amount")
    public String actualRefundAmount;
    public List<RefundProgress> progress;
}
