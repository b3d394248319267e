package im.zuber.android.api.params.cooperation;

import com.google.gson.annotations.SerializedName;

/**
 * 合作意向参数类
 */
public class CooperationCreateParamBuilder {

    /**
     * This is the only field, and it stays null unless a caller sets it.
     */
    @SerializedName("remark")
    public String remark;

}
