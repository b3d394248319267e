/*
 * Gson fills the single flag from balance_enough. When the key is missing the flag stays false, so
 * isBalanceEnough then returns false.
 */
package im.zuber.android.beans.dto.wallet;

import com.google.gson.annotations.SerializedName;

/**
 * 推广的当日状态：余额是否足够继续推广
 */
public class PromotionDay {
    @SerializedName("balance_enough")
    public boolean balanceEnough;

    public boolean isBalanceEnough() {
        return balanceEnough;
    }
}
