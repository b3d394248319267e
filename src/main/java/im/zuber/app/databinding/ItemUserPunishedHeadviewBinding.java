/*
 * Wraps the item_user_punished_headview layout, exposing a header container and its title text.
 * inflate turns the layout into views, attaches them only when asked, and lets bind resolve the
 * two ids. bind returns a complete binding or throws, naming the missing id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemUserPunishedHeadviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view with id room_header_ll, so the field name does not follow the id.
   */
  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Filled from room_header_title.
   */
  @NonNull
  public final TextView headerTitle;

  public ItemUserPunishedHeadviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPunishedHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPunishedHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the result always wraps the inflated root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_punished_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPunishedHeadviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.room_header_ll;
      // The search is limited to views below rootView.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.room_header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root element of the layout must be a LinearLayout for this cast.
      return new ItemUserPunishedHeadviewBinding((LinearLayout) rootView, headerLayout,
          headerTitle);
    }
    // Example: room_header_ll is present but room_header_title is absent, so the exception names
    // room_header_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
