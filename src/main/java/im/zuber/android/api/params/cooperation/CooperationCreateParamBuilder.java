package im.zuber.android.api.params.cooperation;

import k5.c_2;

/**
 * 合作意向参数类
 */
public class CooperationCreateParamBuilder {

    /**
     * This is the only field, and it stays null unless a caller sets it.
     */
    @c_2("remark")
    public String remark;

}
