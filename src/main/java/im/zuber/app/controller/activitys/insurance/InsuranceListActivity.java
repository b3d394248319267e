/*
 * Hosts the tenant insurance list by setting up the title bar and placing an InsuranceFragment in
 * the content container. It forwards activity results and message events to that fragment, which
 * onCreate always assigns, so the fragment can react to them.
 */
package im.zuber.app.controller.activitys.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.event.message.MessageEvent;

import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.fragments.menu.InsuranceFragment;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * 租客保险列表
 */
public class InsuranceListActivity extends ZuberActivity {
    private TitleBar titleBar;
    private InsuranceFragment fragment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive at the activity are passed on so the fragment sees them too.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    public static Intent intentFor(Context context) {
        return new Intent(context, InsuranceListActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_contract_insurance_list);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightTextSize(16.0F);
        titleBar.setTitle("租房保险");
        titleBar.setRightTextColor(ContextCompat.getColor(this, R.color.app_text_color));
        // After recreation the fragment manager has restored the fragment, so it is looked up
        // rather than added again. On first creation it stays null and a new one is built.
        fragment = savedInstanceState == null ? null
                : (InsuranceFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        if (fragment == null) {
            fragment = InsuranceFragment.newInstance(true);
            Bundle bundle = new Bundle();
            // The flag goes in the fragment arguments, so it is kept when the fragment is
            // recreated.
            bundle.putBoolean("loadDataOncreate", true);
            fragment.setArguments(bundle);

            getSupportFragmentManager().beginTransaction().add(R.id.fragment_content, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        fragment.onMessageEvent(event);
    }

}
