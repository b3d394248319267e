package im.zuber.android.beans.dto.bank;

import k5.c_2;

/**
 * Plain holder for a bound bank account. It implements neither Parcelable nor Serializable, so it
 * cannot go into a Bundle as is.
 */
public class MyZuberBankAccount {
    @c_2("bank")
    public String bank; //银行代码

    @c_2("create_date")
    public String createTime;//创建时间

    @c_2("account_no")
    public String accountNo;//	银行卡号

    @c_2("bank_city")
    public String bankCity;//开户城市

    @c_2("bank_branch")
    public String bankBranch;//	开户支行名称

    @c_2("bank_number")
    public String bankNumber;//	开户银行支行联行号

    @c_2("bank_center_code")
    public String bankCenterCode;//	开户银行所在地区中心码

    @c_2("name")
    public String name;//	绑定的人员名称

    @c_2("account_name")
    public String accountName;//开户姓名

    @c_2("bank_trunk")
    public String bankTrunk;//银行联行号

}
