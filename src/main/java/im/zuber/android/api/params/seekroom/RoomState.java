/*
 * Request body holding an id and the two fee-paid flags; the flags are boxed Booleans, so either
 * can be left null and is then omitted by Gson's default settings.
 */
package im.zuber.android.api.params.seekroom;

import com.google.gson.annotations.SerializedName;

/**
 * 求租房-状态变更请求参数
 */

public class RoomState {

    /**
     * 房源ID
     */
    public String id;

    @SerializedName("is_fee_payed")
    public Boolean isFeePayed;

    @SerializedName("is_owner_fee_payed")
    public Boolean isOwnerFeePayed;

}
