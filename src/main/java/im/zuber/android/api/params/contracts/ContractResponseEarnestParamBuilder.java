package im.zuber.android.api.params.contracts;

import k5.c_2;

public class ContractResponseEarnestParamBuilder {

    /**
     * orderId is annotated as "id".
     */
    @c_2("id")
    public long orderId;

    public String phone;
    @c_2("identity_username")
    public String identityUsername;
    @c_2("identity_number")
    public String identityNumber;
    @c_2("identity_validate")
    public String identityValidate;

    @c_2("identity_card_type")
    public int identityCardType;

    @c_2("identity_validate_position")
    public String identityValidatePosition;
    @c_2("file_ids")
    public String fileIds;

    /**
     * reject is a boolean here, while the checkout response uses an int.
     */
    public boolean reject;
    public String reason;
    public String remark;
}
