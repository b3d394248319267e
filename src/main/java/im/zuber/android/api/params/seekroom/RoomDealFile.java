/*
 * Groups the uploaded file ids for a completed deal: the deal id plus the signing, fee-received
 * and owner-fee-received file id strings, each under its serialized name.
 */
package im.zuber.android.api.params.seekroom;

import com.google.gson.annotations.SerializedName;

/**
 * 成交资料信息
 */
public class RoomDealFile {

    /**
     * 成交id
     */
    public String id;

    @SerializedName("sign_file_ids")
    public String signFileIds;

    @SerializedName("fee_received_file_ids")
    public String feeReceivedFileIds;

    @SerializedName("owner_fee_received_file_ids")
    public String ownerFeeReceivedFileIds;

}
