/*
 * Carries a tenant's answer to a drafted lease: whether they reject it, why, a message, sublet
 * text and the tenant's contact and ID details. Gson reads the annotated keys when it serializes
 * the object as a request body. The object can also travel between Android components as a
 * Parcelable, through the Parcel constructor and writeToParcel, which must agree field by field.
 */
package im.zuber.android.api.params.contracts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 移动端个人承租人同意出租人起草合同的请求参数
 */
public class ContractResponseLeaseParamBuilder implements Parcelable {

    /**
     * The contract id is sent under the JSON key id, not contractId.
     */
    @SerializedName("id")
    public long contractId;//合同Id

    /**
     * With no annotation, Gson keys this field by its own name, reject, as it does reason, remark
     * and phone.
     */
    public boolean reject;//是否不同意

    public String reason;//不同意原因

    public String remark;//留言信息

    @SerializedName("transfer_text")
    public String transferText;//转租信息

    public String phone;//电话号码

    @SerializedName("identity_username")
    public String identityUsername;//姓名

    @SerializedName("identity_number")
    public String identityNumber;//证件号

    @SerializedName("identity_card_type")
    public int identityCardType;//证件类型

    @SerializedName("identity_validate")
    public String identityValidate;//证件有效期

    @SerializedName("identity_validate_position")
    public String identityValidatePosition;//证件有效期位置

    public ContractResponseLeaseParamBuilder() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both places at the same position.
     */
    public ContractResponseLeaseParamBuilder(Parcel in) {
        contractId = in.readLong();
        // The boolean travels as one byte, and any nonzero byte reads back as true.
        reject = in.readByte() != 0;
        reason = in.readString();
        remark = in.readString();
        transferText = in.readString();
        phone = in.readString();
        identityUsername = in.readString();
        identityNumber = in.readString();
        identityCardType = in.readInt();
        identityValidate = in.readString();
        identityValidatePosition = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(contractId);
        dest.writeByte((byte) (reject ? 1 : 0));
        dest.writeString(reason);
        dest.writeString(remark);
        dest.writeString(transferText);
        dest.writeString(phone);
        dest.writeString(identityUsername);
        dest.writeString(identityNumber);
        dest.writeInt(identityCardType);
        dest.writeString(identityValidate);
        dest.writeString(identityValidatePosition);
    }

    /**
     * Android finds this static field by reflection to rebuild instances from a Parcel, so the
     * field's name and its static modifier must stay as they are.
     */
    public static final Creator<ContractResponseLeaseParamBuilder> CREATOR = new Creator<ContractResponseLeaseParamBuilder>() {
        @Override
        public ContractResponseLeaseParamBuilder createFromParcel(Parcel in) {
            return new ContractResponseLeaseParamBuilder(in);
        }

        @Override
        public ContractResponseLeaseParamBuilder[] newArray(int size) {
            return new ContractResponseLeaseParamBuilder[size];
        }
    };
}
