/*
 * Binds the activity_see_manager_list layout to typed, final view fields. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up the five required children by id
 * and builds the object only when every lookup succeeds; otherwise it throws. Fields are set once
 * in the constructor, and getRoot returns the LinearLayout at the top of the tree.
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
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySeeManagerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppViewPager activityAppointmentStickylayoutViewpager;

  @NonNull
  public final LinearLayout stickyLayout;

  @NonNull
  public final MagicIndicator stickylayoutTabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout userHomeTitleLl;

  public ActivitySeeManagerListBinding(@NonNull LinearLayout rootView,
      @NonNull AppViewPager activityAppointmentStickylayoutViewpager,
      @NonNull LinearLayout stickyLayout, @NonNull MagicIndicator stickylayoutTabLayout,
      @NonNull TitleBar titleBar, @NonNull LinearLayout userHomeTitleLl) {
    this.rootView = rootView;
    this.activityAppointmentStickylayoutViewpager = activityAppointmentStickylayoutViewpager;
    this.stickyLayout = stickyLayout;
    this.stickylayoutTabLayout = stickylayoutTabLayout;
    this.titleBar = titleBar;
    this.userHomeTitleLl = userHomeTitleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // gets none from its XML until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so parent only supplies layout params for the root here; attaching
    // is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_see_manager_list, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeManagerListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.activity_appointment_stickylayout_viewpager;
      AppViewPager activityAppointmentStickylayoutViewpager = ViewBindings.findChildViewById(rootView, id);
      if (activityAppointmentStickylayoutViewpager == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      LinearLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.stickylayout_tab_layout;
      MagicIndicator stickylayoutTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickylayoutTabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_home_title_ll;
      LinearLayout userHomeTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (userHomeTitleLl == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivitySeeManagerListBinding((LinearLayout) rootView,
          activityAppointmentStickylayoutViewpager, stickyLayout, stickylayoutTabLayout, titleBar,
          userHomeTitleLl);
    }
    // id still holds the id that failed, so the message gives its name in package:type/entry form;
    // with only the pager present it ends in id/sticky_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
