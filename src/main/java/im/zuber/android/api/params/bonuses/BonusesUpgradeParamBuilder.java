package im.zuber.android.api.params.bonuses;

import k5.c_2;

public class BonusesUpgradeParamBuilder {
    /**
     * source starts as "android" for every instance unless a caller overwrites it.
     */
    public String source = "android";

    @c_2("user_id")
    public String userId;
    /**
     * app版本号
     */
    @c_2("app_version_code")
    public Integer appVersionCode;
}
