/*
 * Binds the six required children of the activity_apartment layout, whose root is a LinearLayout.
 * The inflate overloads inflate the layout, optionally attach it to a parent, and pass it to bind.
 * bind finds each id in order and builds the binding only after every lookup has returned a view.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.AppViewPager;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.common.views.stickylayout.StickyLayout;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityApartmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  
  @NonNull
  public final LinearLayout activityApartmentHead;

  
  @NonNull
  public final LoadingLayout loadingLayout;

  
  @NonNull
  public final StickyLayout stickyLayout;

  
  /**
   * This field is bound to the id stickylayout_viewpager, not to an id named after the field.
   */
  @NonNull
  public final AppViewPager viewPager;

  
  @NonNull
  public final TitleBar titleBar;

  
  /**
   * This field is bound to the id user_home_title_ll.
   */
  @NonNull
  public final RelativeLayout userHomeTitle;

  public ActivityApartmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityApartmentHead, @NonNull LoadingLayout loadingLayout,
      @NonNull StickyLayout stickyLayout, @NonNull AppViewPager viewPager,
      @NonNull TitleBar titleBar, @NonNull RelativeLayout userHomeTitle) {
    this.rootView = rootView;
    this.activityApartmentHead = activityApartmentHead;
    this.loadingLayout = loadingLayout;
    this.stickyLayout = stickyLayout;
    this.viewPager = viewPager;
    this.titleBar = titleBar;
    this.userHomeTitle = userHomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot returns LinearLayout rather than View, so callers get the root's own type without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityApartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root. parent, when
    // present, only shapes its layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_apartment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApartmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result from any lookup breaks here, leaving id at that lookup's value for the message
    // below.
    missingId: {
      id = R.id.activity_apartment_head;
      LinearLayout activityApartmentHead = ViewBindings.findChildViewById(rootView, id);
      if (activityApartmentHead == null) {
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

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_home_title_ll;
      RelativeLayout userHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (userHomeTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ActivityApartmentBinding((LinearLayout) rootView, activityApartmentHead,
          loadingLayout, stickyLayout, viewPager, titleBar, userHomeTitle);
    }
    // Example: if the id stickylayout_viewpager is absent, the first three lookups succeed and the
    // message names stickylayout_viewpager, not viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
