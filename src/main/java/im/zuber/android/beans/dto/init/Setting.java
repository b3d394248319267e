/*
 * Holds the addresses of agreement and policy documents. The class has an implicit no-arg
 * constructor, so Gson runs the field initializers and a key absent from the JSON keeps its
 * built-in default. Fields without a default stay null unless the response supplies them.
 */
package im.zuber.android.beans.dto.init;

import com.google.gson.annotations.SerializedName;

public class Setting {

    //签署代收租赁合同
    @SerializedName("sign_doc")
    public String signDoc = "http://resource.app.example/sign_doc/20170522.html";

    //用户 服务协议
    @SerializedName("user_doc")
    public String userDoc = "http://resource.app.example/user_doc/20170607.html";

    //托管政策
    @SerializedName("contract_statement")
    public String contractStatement = "http://resource.app.example/contract_statement/2017051914.html";

    //托管合同
    @SerializedName("contract_main_doc")
    public String contractMainDoc = "http://resource.app.example/contract_main_doc/201712281000t.html";

    //订金合同
    @SerializedName("earnest_doc")
    public String earnestDoc = "http://resource.app.example/earnest_doc/201801061230t.html";

    //订金合同正文
    @SerializedName("earnest_main_text")
    public String earnestMainText = "http://resource.app.example/earnest_main_text/201801061835r.html";

    //租客租房服务协议
    @SerializedName("pay_version_contract_doc")
    public String payVersionContractDoc;

    @SerializedName("contract_checkout_doc")
    public String contractCheckoutDoc;

    @SerializedName("pdf_contract_doc")
    public String pdfContractDoc;

    @SerializedName("pdf_earnest_doc")
    public String pdfEarnestDoc;

    /**
     * 平台用户规则
     */
    @SerializedName("platform_rule")
    public String platformRule = "http://resource.app.example/platform_rule/201802271840.html";
}
