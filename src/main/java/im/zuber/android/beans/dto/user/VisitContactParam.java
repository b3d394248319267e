/*
 * Request body holder naming a visitor and a bed or sale, with Gson key mappings.
 */
package im.zuber.android.beans.dto.user;

import com.google.gson.annotations.SerializedName;

public class VisitContactParam {
    @SerializedName("visitor_uid")
    public String visitorUid;
    @SerializedName("bed_id")
    public String bedId;
    @SerializedName("sale_id")
    public String saleId;

    /**
     * Only the visitor and bed are set here; saleId stays null unless it is assigned afterwards.
     */
    public VisitContactParam(String visitorUid, String bedId) {
        this.visitorUid = visitorUid;
        this.bedId = bedId;
    }
}
