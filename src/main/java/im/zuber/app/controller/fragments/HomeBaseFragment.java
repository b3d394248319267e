/*
 * Gives home fragments paired helpers that register a fragment on the shared EventBusManager
 * instance and unregister it again.
 */
package im.zuber.app.controller.fragments;

import app.event.message.EventBusManager;

import im.zuber.app.controller.ZuberFragment;
import im.zuber.common.BaseFragment;

public abstract class HomeBaseFragment extends ZuberFragment {
    public void registerFragment(BaseFragment fragment) {
        EventBusManager.getInstance().register(fragment);
    }

    public void unregisterFragment(BaseFragment fragment) {
        EventBusManager.getInstance().unregister(fragment);
    }
}
