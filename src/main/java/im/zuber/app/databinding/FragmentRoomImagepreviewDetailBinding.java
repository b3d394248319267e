/*
 * Binds R.layout.fragment_room_imagepreview_detail, a FrameLayout root that holds a TextView and
 * an AppViewPager. inflate builds the tree, and bind checks both children before the constructor
 * runs. A missing child causes a NullPointerException that names the first missing id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.AppViewPager;
import im.zuber.app.R;

public final class FragmentRoomImagepreviewDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView indicator;

  /**
   * Typed as AppViewPager, so the layout must declare that class for R.id.pager, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final AppViewPager pager;

  public FragmentRoomImagepreviewDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView indicator, @NonNull AppViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomImagepreviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomImagepreviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_imagepreview_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks indicator first and pager second. If both are absent, the exception names only
   * R.id.indicator, because the first break skips the remaining lookup.
   */
  @NonNull
  public static FragmentRoomImagepreviewDetailBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds the resource reported in the exception.
    int id;
    missingId: {
      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      AppViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the FrameLayout cast comes last.
      return new FragmentRoomImagepreviewDetailBinding((FrameLayout) rootView, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
