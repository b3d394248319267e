/*
 * Gives typed access to the views of R.layout.activity_location_select, which holds a list, a
 * search button, an AMap MapView, a sticky layout and a title bar under a LinearLayout root.
 * inflate builds the tree and delegates to bind. bind resolves each child by id and returns one
 * instance whose public final fields hold the views for the rest of its life. getRoot returns the
 * same LinearLayout that was bound, ready to set as content.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;

import im.zuber.app.R;
import im.zuber.common.views.stickylayout.StickyLayout;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityLocationSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final StickyLayout stickyLayout;

  @NonNull
  public final TitleBar titleBar;

  public ActivityLocationSelectBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull TextView searchButton, @NonNull MapView mapView,
      @NonNull StickyLayout stickyLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.searchButton = searchButton;
    this.mapView = mapView;
    this.stickyLayout = stickyLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached; the caller places getRoot where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a non-null parent only shapes layout params. Attaching is
    // done by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_location_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Each null lookup jumps past the return with id set to the failing id. The lookups run in a
    // fixed order: list_view, location_select_btn_search, map_view, sticky_layout, title_bar.
    missingId: {
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The searchButton field is filled from the id location_select_btn_search, so renaming that
      // id in the layout must be matched here.
      id = R.id.location_select_btn_search;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      StickyLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The unchecked cast means the root must be a LinearLayout, or a ClassCastException follows
      // after every child was found.
      return new ActivityLocationSelectBinding((LinearLayout) rootView, listView, searchButton,
          mapView, stickyLayout, titleBar);
    }
    // Reports only the first id that failed, as a name of the form package:id/map_view. Later ids
    // are never checked once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
