package im.zuber.android.api.params.seekroom;

import json.FieldAlias;

/**
 * 求租房-状态变更请求参数
 */

public class RoomState {

    /**
     * 房源ID
     */
    public String id;

    /**
     * Boxed, so each flag can be left null instead of defaulting to false.
     */
    @FieldAlias("is_fee_payed")
    public Boolean isFeePayed;

    @FieldAlias("is_owner_fee_payed")
    public Boolean isOwnerFeePayed;

}
