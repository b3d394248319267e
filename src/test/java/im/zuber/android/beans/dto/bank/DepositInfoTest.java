/*
 * Parses DepositInfo from its JSON field names with Gson and checks the withdrawable amount. It is
 * the wallet balance less the fee, capped at maximum_limit. It also checks the explanation text,
 * which prints the fee and the balance with two decimals.
 */
package im.zuber.android.beans.dto.bank;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DepositInfoTest {

    @Test
    public void withdrawableIsBalanceLessFeeCappedAtTheLimit() {
        DepositInfo capped = new Gson().fromJson(
                "{\"wallet_balance\":100,\"fee\":2,\"maximum_limit\":50}", DepositInfo.class);
        // 100 - 2 = 98, which exceeds the limit of 50, so 50 is the result.
        assertEquals(50.0, capped.getRealityBalance(), 0.001);

        DepositInfo underLimit = new Gson().fromJson(
                "{\"wallet_balance\":30.5,\"fee\":2,\"maximum_limit\":50}", DepositInfo.class);
        // 30.5 - 2 = 28.5, which is under 50, so the fee is simply subtracted.
        assertEquals(28.5, underLimit.getRealityBalance(), 0.001);
        // Both amounts are shown with two decimals, so 2 becomes 2.00 and 30.5 becomes 30.50.
        assertEquals("本次提现手续费2.00元\n当前余额30.50元", underLimit.getBalanceExplain());
    }
}
