/*
 * Hosts a ContractFragmentV2 in R.id.fragment_content under a title bar whose right text opens
 * SignIntroductionActivity. Activity results and event bus messages are forwarded to the fragment,
 * so onCreate must have set contractFragment before either arrives.
 */
package im.zuber.app.controller.activitys.contract.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.event.message.MessageEvent;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.contract.v2.webinterface.SignIntroductionActivity;
import im.zuber.app.controller.fragments.menu.ContractFragmentV2;
import im.zuber.common.widget.titlebar.TitleBar;

public class ContractListActivity extends ZuberActivity {

    public TitleBar titleBar;

    public ContractFragmentV2 contractFragment;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is passed on unchanged to the fragment after the base handling.
        contractFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_list);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setRightText(R.string.qianyuejieshao, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityOf(SignIntroductionActivity.class);

            }
        });
        titleBar.setRightTextSize(16);
        titleBar.setRightTextColor(ContextCompat.getColor(this, R.color.app_text_color));
        // After recreation, the fragment manager has already restored the fragment, so it is
        // looked up by container id instead of a second copy being added.
        if (savedInstanceState != null) {
            contractFragment = (ContractFragmentV2) getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        }
        // A new fragment is created only when none was found. Its arguments carry loadDataOncreate
        // set to true, and commitAllowingStateLoss commits even after the activity state was
        // saved.
        if (contractFragment == null) {
            contractFragment = ContractFragmentV2.newInstance(true);
            Bundle bundle = new Bundle();
            bundle.putBoolean("loadDataOncreate", true);
            contractFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_content, contractFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Every event goes on to the fragment after the base class has handled it.
        contractFragment.onMessageEvent(event);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ContractListActivity.class);
    }
}
