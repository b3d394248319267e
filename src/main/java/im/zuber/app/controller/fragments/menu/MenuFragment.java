package im.zuber.app.controller.fragments.menu;

import im.zuber.app.controller.ZuberFragment;

/**
 * Base for menu fragments that can (re)load their content on demand.
 */
public abstract class MenuFragment extends ZuberFragment {
    /**
     * Called on visibility, on events and optionally at creation, so it must be safe to rerun.
     */
    public abstract void loadData();
}
