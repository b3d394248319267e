/*
 * Shows the online-signing explanation screen. Its bottom button opens ContractLeaseCreateActivity
 * and closes this screen.
 */
package im.zuber.app.controller.activitys.contract;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.contract.v2.ContractLeaseCreateActivity;

import navigation.IntentBuilder;

/**
 * 网上签约说明页面
 */

public class ContractNetsignExplainActivity extends ZuberActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_netsign_explain);
        findViewById(R.id.bottom_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentBuilder.from(context)
                        .setTargetClass(ContractLeaseCreateActivity.class)
                        .start();
                // Finishing right after the start removes this screen from the back stack, so
                // backing out of creation skips it.
                finish();
            }
        });
    }
}
