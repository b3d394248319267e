/*
 * Carries the number of bonus points to exchange, which Gson sends under the key bonus_amount.
 */
package im.zuber.android.api.params.bonuses;

import com.google.gson.annotations.SerializedName;

public class BonusBuyParamBuilder {

    /**
     * 兑换bonus的数量
     */
    @SerializedName("bonus_amount")
    public int bonusAmount;
}
