/*
 * Shows signing notices: one is rendered from an HTML string resource, and the other contains a
 * clickable link that opens a chat with the official service account. A tap first resolves a chat
 * Intent through ChatActivity.observeIntent, and only then starts or reuses the chat screen with
 * that Intent.
 */
package im.zuber.app.controller.activitys.contract;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import rx.RxSchedulers;

import app.contract.ImConfigs;

import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.chat.ChatActivity;

import io.reactivex.functions.Consumer;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

public class ContractPromotionActivity extends ZuberActivity {

    /**
     * Builds an Intent that opens this screen; it carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ContractPromotionActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_promotion);
        TextView msgTips = findViewById(R.id.contract_promotion_notice1);
        TextView notice = findViewById(R.id.contract_promotion_notice);
        // The two-argument fromHtml exists from API 24 on; older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notice.setText(Html.fromHtml(getString(R.string.contract_sign_notice), Html.FROM_HTML_MODE_LEGACY));
        } else {
            notice.setText(Html.fromHtml(getString(R.string.contract_sign_notice)));
        }
        // The link matches the text of the zuberofficeservice string inside msgTips; only that
        // span is recolored, shown without underline and made clickable.
        Link action = new Link(getString(R.string.zuberofficeservice))
                .setUnderlined(false)
                .setTextColor(Color.parseColor("#4A90E2"))
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String url) {
                        // Failures while building the Intent are only printed, so a failed tap
                        // leaves the user on this screen.
                        ChatActivity.observeIntent(context, ImConfigs.OFFICIAL_SERVICE.getUid())
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new Consumer<Intent>() {
                                    @Override
                                    public void accept(Intent intent) throws Exception {
                                        // 进入客服会话界面
                                        ChatActivity.startOrReuseByUid(ContractPromotionActivity.this.context, ImConfigs.OFFICIAL_SERVICE.getUid(), intent, false);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                    }
                                });
                    }
                });

        // build() applies the link to the text msgTips already holds, so that text must come from
        // the layout before this runs.
        LinkBuilder.on(msgTips)
                .addLink(action)
                .build();
    }
}
