/*
 * Binds the activity_user_homepage layout. Its LinearLayout root holds a head LinearLayout, a
 * LoadingLayout, a StickyLayout, an AppViewPager, a MagicIndicator, a TitleBar, a title-row
 * LinearLayout and a UserInfoFootView. Every inflate call funnels into bind, which looks up all
 * eight children in a fixed order and stops at the first that is absent. The holder is created
 * only after all eight are found.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.AppViewPager;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.app.controller.views.user.UserInfoFootView;
import im.zuber.common.views.stickylayout.StickyLayout;
import im.zuber.common.widget.titlebar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUserHomepageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout userHomepageHead;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final StickyLayout stickyLayout;

  @NonNull
  public final AppViewPager viewPager;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout userHomeTitleLayout;

  @NonNull
  public final UserInfoFootView userDemandFootView;

  /**
   * Stores the nine views exactly as given and checks none of them, so code that calls this
   * directly instead of going through bind must supply non-null views itself.
   */
  public ActivityUserHomepageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout userHomepageHead, @NonNull LoadingLayout loadingLayout,
      @NonNull StickyLayout stickyLayout, @NonNull AppViewPager viewPager,
      @NonNull MagicIndicator tabLayout, @NonNull TitleBar titleBar,
      @NonNull LinearLayout userHomeTitleLayout, @NonNull UserInfoFootView userDemandFootView) {
    this.rootView = rootView;
    this.userHomepageHead = userHomepageHead;
    this.loadingLayout = loadingLayout;
    this.stickyLayout = stickyLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.userHomeTitleLayout = userHomeTitleLayout;
    this.userDemandFootView = userDemandFootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root gets them only when the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which is what bind
    // needs; attaching happens on the next step, and only when asked.
    View root = inflater.inflate(R.layout.activity_user_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomepageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // findChildViewById searches below rootView and never rootView itself, so even if the root
    // carried one of these ids, that would not satisfy the lookup.
    missingId: {
      id = R.id.activity_user_homepage_head;
      LinearLayout userHomepageHead = ViewBindings.findChildViewById(rootView, id);
      if (userHomepageHead == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      StickyLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.stickylayout_viewpager;
      AppViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_home_title_ll;
      LinearLayout userHomeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (userHomeTitleLayout == null) {
        break missingId;
      }

      id = R.id.userdemand_footview;
      UserInfoFootView userDemandFootView = ViewBindings.findChildViewById(rootView, id);
      if (userDemandFootView == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check: a root of another type throws ClassCastException,
      // not the missing-view error.
      return new ActivityUserHomepageBinding((LinearLayout) rootView, userHomepageHead,
          loadingLayout, stickyLayout, viewPager, tabLayout, titleBar, userHomeTitleLayout,
          userDemandFootView);
    }
    // With the head, loading and sticky layouts present but no stickylayout_viewpager, id holds
    // R.id.stickylayout_viewpager here, and tab_layout and the later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
