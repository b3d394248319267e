package im.zuber.android.beans.dto.promotion;

import im.zuber.android.beans.dto.user.User;

import json.FieldAlias;

public class DayCheckDetail {
    public String id;
    @FieldAlias("customer_uid")
    public String customerUid;
    public User customer;
    /**
     * bedId is an int and reads 0 when unset, while the other ids are Strings that stay null.
     */
    @FieldAlias("bed_id")
    public int bedId;
    public String type;
    @FieldAlias("type_label")
    public String typeLabel;
    public String money;
    @FieldAlias("room_id")
    public String roomId;
    @FieldAlias("create_time")
    public String createTime;
    @FieldAlias("format_create_time")
    public String formatCreateTime;
}
