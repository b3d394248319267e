/*
 * Answers an earnest contract. It sends the order id with the responder's phone, identity details
 * and uploaded file ids, plus a boolean reject flag, a reason and a remark. All fields are public
 * and set directly.
 */
package im.zuber.android.api.params.contracts;

import com.google.gson.annotations.SerializedName;

public class ContractResponseEarnestParamBuilder {

    /**
     * The Java name differs from the wire key: Gson writes orderId as id.
     */
    @SerializedName("id")
    public long orderId;

    public String phone;
    @SerializedName("identity_username")
    public String identityUsername;
    @SerializedName("identity_number")
    public String identityNumber;
    @SerializedName("identity_validate")
    public String identityValidate;

    @SerializedName("identity_card_type")
    public int identityCardType;

    @SerializedName("identity_validate_position")
    public String identityValidatePosition;
    @SerializedName("file_ids")
    public String fileIds;

    public boolean reject;
    public String reason;
    public String remark;
}
