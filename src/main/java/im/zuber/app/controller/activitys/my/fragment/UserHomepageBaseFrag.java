/*
 * Base for the user homepage tab fragments: each one supplies a scrollable view for the sticky
 * layout and a loadInitialData entry point.
 */
package im.zuber.app.controller.activitys.my.fragment;

import im.zuber.app.controller.ZuberFragment;
import im.zuber.common.views.stickylayout.ScrollableHelper;

public abstract class UserHomepageBaseFrag extends ZuberFragment implements ScrollableHelper.ScrollableContainer {
    public abstract void loadInitialData();
}
