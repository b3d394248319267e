package im.zuber.android.api.params.bonuses;

import k5.c_2;

/**
 * Carries the bonus amount to exchange; an unset amount stays 0.
 */
public class BonusBuyParamBuilder {

    /**
     * 兑换bonus的数量
     */
    @c_2("bonus_amount")
    public int bonusAmount;
}
