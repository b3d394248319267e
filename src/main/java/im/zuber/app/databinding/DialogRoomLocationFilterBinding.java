/*
 * Wraps the dialog_room_location_filter layout, exposing its root LinearLayout, the
 * LocationFilterView and the TitleBar as final fields. Callers go through either inflate overload
 * or call bind directly on an already inflated view; all three routes end in bind, so every
 * returned instance has all three views set.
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

import im.zuber.app.R;
import im.zuber.app.controller.filter.LocationFilterView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class DialogRoomLocationFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LocationFilterView locationFilterView;

  @NonNull
  public final TitleBar titleBar;

  public DialogRoomLocationFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LocationFilterView locationFilterView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.locationFilterView = locationFilterView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomLocationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent is given and attachToParent is false, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomLocationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_location_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomLocationFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The location view is looked up under filter_location_view, so the field name and the ID
      // differ; renaming the ID in the layout breaks this lookup at run time, not at compile time.
      id = R.id.filter_location_view;
      LocationFilterView locationFilterView = ViewBindings.findChildViewById(rootView, id);
      if (locationFilterView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new DialogRoomLocationFilterBinding((LinearLayout) rootView, locationFilterView,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
