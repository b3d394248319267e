/*
 * Binds R.layout.activity_appointment_manager_list: a LinearLayout root holding an AppViewPager, a
 * MagicIndicator tab strip and the layouts around them. inflate inflates the layout and passes the
 * view to bind. bind resolves five ids in order and throws a NullPointerException naming the first
 * missing one; otherwise it builds the binding with every field set.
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

public final class ActivityAppointmentManagerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from R.id.activity_appointment_stickylayout_viewpager. The field name differs from the
   * id, so search the layout by the id.
   */
  @NonNull
  public final AppViewPager viewPager;

  @NonNull
  public final LinearLayout stickyLayout;

  /**
   * Bound from R.id.stickylayout_tab_layout, not an id named after the field.
   */
  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Bound from R.id.user_home_title_ll.
   */
  @NonNull
  public final LinearLayout userHomeTitleLayout;

  private ActivityAppointmentManagerListBinding(@NonNull LinearLayout root,
      @NonNull AppViewPager viewPager, @NonNull LinearLayout stickyLayout,
      @NonNull MagicIndicator tabIndicator, @NonNull TitleBar titleBar,
      @NonNull LinearLayout userHomeTitleLayout) {
    this.root = root;
    this.viewPager = viewPager;
    this.stickyLayout = stickyLayout;
    this.tabIndicator = tabIndicator;
    this.titleBar = titleBar;
    this.userHomeTitleLayout = userHomeTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAppointmentManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityAppointmentManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_appointment_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the view pager is found but R.id.sticky_layout is absent, id holds
   * sticky_layout at the break and the remaining three ids are never checked.
   */
  @NonNull
  public static ActivityAppointmentManagerListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.activity_appointment_stickylayout_viewpager;
      AppViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      LinearLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.stickylayout_tab_layout;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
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

      // Reached only after all five views were found; the cast requires a LinearLayout root.
      return new ActivityAppointmentManagerListBinding((LinearLayout) rootView, viewPager,
          stickyLayout, tabIndicator, titleBar, userHomeTitleLayout);
    }
    // The message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
