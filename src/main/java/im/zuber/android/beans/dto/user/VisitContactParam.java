package im.zuber.android.beans.dto.user;

import k5.c_2;

public class VisitContactParam {
    @c_2("visitor_uid")
    public String visitorUid;
    @c_2("bed_id")
    public String bedId;
    @c_2("sale_id")
    public String saleId;

    /**
     * saleId is not set here and stays null unless assigned later.
     */
    public VisitContactParam(String visitorUid, String bedId) {
        this.visitorUid = visitorUid;
        this.bedId = bedId;
    }
}
