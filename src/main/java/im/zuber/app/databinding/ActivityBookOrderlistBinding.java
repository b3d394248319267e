/*
 * Binds the activity_book_orderlist layout: a LinearLayout root with five required children, among
 * them an AppViewPager, a MagicIndicator tab strip and a TitleBar. inflate creates the tree and
 * passes it to bind, which callers may also use on a tree they already have. bind looks up the
 * children in a fixed order and builds the object through the private constructor. The first
 * missing id stops the lookups and is reported by name in a NullPointerException.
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

public final class ActivityBookOrderlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ActivityBookOrderlistBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBookOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached after inflation but before bind runs, so with attachToParent true a
    // failed bind leaves the root already inside parent.
    View root = inflater.inflate(R.layout.activity_book_orderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookOrderlistBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. With both
      // sticky_layout and title_bar absent, the break happens at sticky_layout and title_bar is
      // never checked.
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

      // ActivityBookDetailBinding uses the same id constant; this layout must still declare it,
      // because the search runs only within this root's tree.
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

      // The constructor takes two LinearLayouts, stickyLayout and userHomeTitleLl. Swapping them
      // in this call would still compile and bind each field to the other view.
      return new ActivityBookOrderlistBinding((LinearLayout) rootView,
          activityAppointmentStickylayoutViewpager, stickyLayout, stickylayoutTabLayout, titleBar,
          userHomeTitleLl);
    }
    // id still holds the value set just before the failed lookup, so this resolves the name of
    // that one view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
