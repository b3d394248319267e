/*
 * Displays one refund progress entry as a time line and a body line built from the entry's status
 * label and optional remark. bindProgress sets both texts and then runs LinkBuilder over the body,
 * so the link styling applies to the final combined text.
 */
package im.zuber.app.controller.views.wallet;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.wallet.RefundProgress;
import im.zuber.app.R;

import highlight.HighlightColorUtil;

import com.klinker.android.link_builder.LinkBuilder;

public class RefundView extends LinearLayout {
    public TextView timeText;
    public TextView bodyText;

    public RefundView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_refund, this, true);
        timeText = (TextView) findViewById(R.id.view_refund_time);
        bodyText = (TextView) findViewById(R.id.view_refund_body);
    }

    /**
     * Expects a non-null progress; a null or empty remark leaves only the status label, otherwise
     * the two are joined with a full-width comma, e.g. status "Done" and remark "sent" give
     * "Done，sent".
     */
    public void bindProgress(RefundProgress progress) {
        timeText.setText(progress.createTime);

        if (TextUtils.isEmpty(progress.remark)) {
            bodyText.setText(progress.statusLabel);
        } else {
            bodyText.setText(progress.statusLabel + "，" + progress.remark);
        }

        // Must run after setText, because the link from HighlightColorUtil is applied to the text
        // present at build time; underlining is turned off.
        LinkBuilder.on(bodyText)
                .addLink(HighlightColorUtil.createLink(getContext()).setUnderlined(false))
                .build();
    }

    public RefundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RefundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RefundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
}
