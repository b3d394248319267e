/*
 * Shows a refund: the actual refunded amount formatted into a string resource, plus one RefundView
 * row per progress step, stacked in the order the Refund lists them. The Refund comes parcelled in
 * the intent built by newIntent.
 */
package im.zuber.app.controller.activitys.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.ToastUtil;

import im.zuber.android.beans.dto.wallet.Refund;
import im.zuber.android.beans.dto.wallet.RefundProgress;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.views.wallet.RefundView;

public class RefundActivity extends ZuberActivity {

    public static final String refundExtra = "EXTRA_REFUND";

    public static Intent newIntent(Context context, Refund refund) {
        Intent intent = new Intent(context, RefundActivity.class);
        intent.putExtra(refundExtra, refund);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        Refund refund = getIntent().getParcelableExtra(refundExtra);
        // A missing Refund shows a toast and ends the screen through cancelAndFinish before any
        // view is filled.
        if (refund == null) {
            ToastUtil.show(context, getString(R.string.tuikuanxinxihuoqushibai));
            cancelAndFinish();
            return;
        }

        TextView refundAmountText = findViewById(R.id.refund_amount);
        refundAmountText.setText(getString(R.string.refund_amount, refund.actualRefundAmount));

        LinearLayout refundProgress = findViewById(R.id.refund_progress);
        // Read once in pixels, so every row gets the same top padding from the dp_5 dimension.
        final int dp5 = getResources().getDimensionPixelSize(R.dimen.dp_5);
        // Rows are added in list order at full width with wrapped height; an empty progress list
        // leaves the container empty.
        for (RefundProgress item: refund.progress) {
            RefundView refundView = new RefundView(context);
            refundView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            refundView.setPadding(0, dp5, 0, 0);
            refundView.bindProgress(item);
            refundProgress.addView(refundView);
        }
    }
}
