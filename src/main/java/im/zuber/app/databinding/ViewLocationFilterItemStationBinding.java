/*
 * Binds view_location_filter_item_station, a RelativeLayout root holding a single
 * AppCompatCheckedTextView. With only one lookup, bind either returns a binding holding that view
 * or throws naming its ID.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewLocationFilterItemStationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * As a checked text view it holds a checked state alongside its text. The view under this ID
   * must be that class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatCheckedTextView viewLocationFilterItemStationText;

  public ViewLocationFilterItemStationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckedTextView viewLocationFilterItemStationText) {
    this.rootView = rootView;
    this.viewLocationFilterItemStationText = viewLocationFilterItemStationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationFilterItemStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationFilterItemStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Attaching happens afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_location_filter_item_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationFilterItemStationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_location_filter_item_station_text;
      AppCompatCheckedTextView viewLocationFilterItemStationText =
          ViewBindings.findChildViewById(rootView, id);
      if (viewLocationFilterItemStationText == null) {
        break missingId;
      }

      // Reached only when the checked text view was found. The root must also be a RelativeLayout
      // for this cast to succeed.
      return new ViewLocationFilterItemStationBinding((RelativeLayout) rootView,
          viewLocationFilterItemStationText);
    }
    // Only one ID is looked up, so id here is always view_location_filter_item_station_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
