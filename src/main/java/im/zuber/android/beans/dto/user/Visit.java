/*
 * Plain Gson holder for one visit record: the visiting User, raw and formatted times, bed or sale
 * references with their descriptions, a count and a clickable flag.
 */
package im.zuber.android.beans.dto.user;

import com.google.gson.annotations.SerializedName;

public class Visit {
    public User user;
    @SerializedName("format_visit_time")
    public String formatVisitTime;
    @SerializedName("visit_time")
    public String visitTime;
    /**
     * Boxed Integer, so an absent JSON value stays null instead of becoming 0.
     */
    @SerializedName("bed_id")
    public Integer bedId;
    @SerializedName("sale_id")
    public String saleId;
    @SerializedName("bed_desc")
    public String bedDesc;
    @SerializedName("sale_desc")
    public String saleDesc;
    @SerializedName("visit_count")
    public Integer visitCount;
    @SerializedName("can_click")
    public boolean canClick;
}
