package im.zuber.app.controller.activitys.my.fragment;

import im.zuber.app.controller.ZuberFragment;
import im.zuber.common.views.stickylayout.StickyLayout2;

public abstract class UserHomepageBaseFrag extends ZuberFragment implements StickyLayout2.StickyScrollListener {
    public abstract void loadInitialData();
}
