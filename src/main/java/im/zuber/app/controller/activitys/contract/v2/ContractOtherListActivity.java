/*
 * Hosts one ContractOtherFragment on a list screen and forwards activity results and message
 * events to it. On a fresh start the fragment is created with a loadDataOncreate argument and
 * added to the content container. After recreation, the instance the fragment manager restored is
 * looked up instead, so two copies are not stacked in that container.
 */
package im.zuber.app.controller.activitys.contract.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.fragments.menu.ContractOtherFragment;

import app.event.message.MessageEvent;

public class ContractOtherListActivity extends ZuberActivity {

    public ContractOtherFragment contractFragment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on so the fragment can handle results for screens it launched
        // through this host.
        contractFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_list);

        // On restore, the fragment manager has already re-added the fragment, so it is reused
        // rather than added a second time.
        if (savedInstanceState != null) {
            contractFragment = (ContractOtherFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        }
        // Also reached on restore when nothing is found in the container.
        if (contractFragment == null) {
            contractFragment = ContractOtherFragment.newInstance(true);
            Bundle args = new Bundle();
            // The flag travels in the fragment's arguments, so it is still there when the fragment
            // is recreated.
            args.putBoolean("loadDataOncreate", true);
            contractFragment.setArguments(args);

            // commitAllowingStateLoss lets the add go through even after state has been saved,
            // accepting that the add may be lost if that earlier state is later restored.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_content, contractFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        contractFragment.onMessageEvent(event);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, ContractOtherListActivity.class);
    }
}
