package im.zuber.android.api.params.seekroom;

import json.FieldAlias;

/**
 * 成交资料信息
 */
public class RoomDealFile {

    /**
     * 成交id
     */
    public String id;

    /**
     * Each *_file_ids field holds file ids as a single string value.
     */
    @FieldAlias("sign_file_ids")
    public String signFileIds;

    @FieldAlias("fee_received_file_ids")
    public String feeReceivedFileIds;

    @FieldAlias("owner_fee_received_file_ids")
    public String ownerFeeReceivedFileIds;

}
