/*
 * Binds view_location_filter_item_subway: a RelativeLayout root with a bottom-line View and two
 * TextViews. It reuses the bottomline and text IDs that the plain filter item binding also looks
 * up, and adds an item_number ID. bind checks the three IDs in that order and throws on the first
 * absent one.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewLocationFilterItemSubwayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View viewLocationFilterItemBottomline;

  /**
   * The doubled ItemItem matches the resource ID view_location_filter_item_item_number. The name
   * is used as it stands, so field and ID stay aligned.
   */
  @NonNull
  public final TextView viewLocationFilterItemItemNumber;

  @NonNull
  public final TextView viewLocationFilterItemText;

  public ViewLocationFilterItemSubwayBinding(@NonNull RelativeLayout rootView,
      @NonNull View viewLocationFilterItemBottomline,
      @NonNull TextView viewLocationFilterItemItemNumber,
      @NonNull TextView viewLocationFilterItemText) {
    this.rootView = rootView;
    this.viewLocationFilterItemBottomline = viewLocationFilterItemBottomline;
    this.viewLocationFilterItemItemNumber = viewLocationFilterItemItemNumber;
    this.viewLocationFilterItemText = viewLocationFilterItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationFilterItemSubwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationFilterItemSubwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root itself. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_location_filter_item_subway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationFilterItemSubwayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same ID is used by the plain filter item layout. Each layout resolves it within its
      // own root, so the two bindings do not interfere.
      id = R.id.view_location_filter_item_bottomline;
      View viewLocationFilterItemBottomline = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationFilterItemBottomline == null) {
        break missingId;
      }

      id = R.id.view_location_filter_item_item_number;
      TextView viewLocationFilterItemItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationFilterItemItemNumber == null) {
        break missingId;
      }

      id = R.id.view_location_filter_item_text;
      TextView viewLocationFilterItemText = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationFilterItemText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a RelativeLayout for the
      // cast.
      return new ViewLocationFilterItemSubwayBinding((RelativeLayout) rootView,
          viewLocationFilterItemBottomline, viewLocationFilterItemItemNumber,
          viewLocationFilterItemText);
    }
    // If, say, only item_number is missing, id holds that ID here because the bottom-line lookup
    // succeeded first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
