/*
 * Base class for main-screen fragments that registers or unregisters a given fragment with the
 * shared EventBusManager default instance.
 */
package im.zuber.app.controller.fragments;

import app.event.message.EventBusManager;
import im.zuber.app.controller.ZuberFragment;
import im.zuber.common.BaseFragment;

public abstract class MainFragment extends ZuberFragment {

    public void registerEventBus(BaseFragment fragment) {
        EventBusManager.getDefault().register(fragment);
    }

    public void unregisterEventBus(BaseFragment fragment) {
        EventBusManager.getDefault().unregister(fragment);
    }

}
