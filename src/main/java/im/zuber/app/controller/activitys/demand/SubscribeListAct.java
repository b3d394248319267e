/*
 * Hosts one RentInFragment in fragment_content and forwards activity results and message events to
 * it.
 */
package im.zuber.app.controller.activitys.demand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.event.message.MessageEvent;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.fragments.menu.RentInFragment;

public class SubscribeListAct extends ZuberActivity {
    public RentInFragment rentInFragment;

    public static Intent newIntent(Context context) {
        return new Intent(context, SubscribeListAct.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        rentInFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_subcribe);

        // After recreation the fragment manager already holds the restored fragment, so it is
        // looked up instead of added again, which would put two copies in the container.
        // rentInFragment must be set here, before the forwarding methods use it.
        if (savedInstanceState != null) {
            rentInFragment = (RentInFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        }
        if (rentInFragment == null) {
            rentInFragment = RentInFragment.newInstance(true);
            // commitAllowingStateLoss does not throw if state was already saved, though the add
            // may then be lost.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_content, rentInFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        rentInFragment.onMessageEvent(event);
    }
}
