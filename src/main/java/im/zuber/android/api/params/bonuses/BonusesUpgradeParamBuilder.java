/*
 * Carries the user id and app version code for a bonus upgrade request, with source preset to
 * android.
 */
package im.zuber.android.api.params.bonuses;

import com.google.gson.annotations.SerializedName;

public class BonusesUpgradeParamBuilder {
    public String source = "android";

    @SerializedName("user_id")
    public String userId;
    /**
     * app版本号
     */
    @SerializedName("app_version_code")
    public Integer appVersionCode;
}
