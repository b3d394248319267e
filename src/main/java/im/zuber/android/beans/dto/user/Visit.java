package im.zuber.android.beans.dto.user;

import k5.c_2;

/**
 * Not parcelable. bedId and visitCount are boxed, so they can be null when absent.
 */
public class Visit {
    public User user;
    @c_2("format_visit_time")
    public String formatVisitTime;
    @c_2("visit_time")
    public String visitTime;
    @c_2("bed_id")
    public Integer bedId;
    @c_2("sale_id")
    public String saleId;
    @c_2("bed_desc")
    public String bedDesc;
    @c_2("sale_desc")
    public String saleDesc;
    @c_2("visit_count")
    public Integer visitCount;
    @c_2("can_click")
    public boolean canClick;
}
