/*
 * Gson-mapped record of a bound bank account: each field is filled from the JSON key named in its
 * SerializedName annotation. The class has no logic, and because it is not Parcelable it can only
 * move between components as JSON or by reference.
 */
package im.zuber.android.beans.dto.bank;

import com.google.gson.annotations.SerializedName;

public class MyZuberBankAccount {
    @SerializedName("bank")
    public String bank; //银行代码

    @SerializedName("create_date")
    public String createTime;//创建时间

    @SerializedName("account_no")
    public String accountNo;//	银行卡号

    @SerializedName("bank_city")
    public String bankCity;//开户城市

    @SerializedName("bank_branch")
    public String bankBranch;//	开户支行名称

    @SerializedName("bank_number")
    public String bankNumber;//	开户银行支行联行号

    @SerializedName("bank_center_code")
    public String bankCenterCode;//	开户银行所在地区中心码

    @SerializedName("name")
    public String name;//	绑定的人员名称

    @SerializedName("account_name")
    public String accountName;//开户姓名

    @SerializedName("bank_trunk")
    public String bankTrunk;//银行联行号

}
