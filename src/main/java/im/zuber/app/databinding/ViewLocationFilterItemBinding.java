/*
 * Binds view_location_filter_item: a RelativeLayout root with a bottom-line View and a TextView
 * for the item text. inflate produces the tree, and bind resolves both IDs, returning a complete
 * binding or throwing with the first missing ID.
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

public final class ViewLocationFilterItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only the ID matters here, not the widget class.
   */
  @NonNull
  public final View viewLocationFilterItemBottomline;

  @NonNull
  public final TextView viewLocationFilterItemText;

  public ViewLocationFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View viewLocationFilterItemBottomline, @NonNull TextView viewLocationFilterItemText) {
    this.rootView = rootView;
    this.viewLocationFilterItemBottomline = viewLocationFilterItemBottomline;
    this.viewLocationFilterItemText = viewLocationFilterItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's own root as the value bind receives. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_location_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bottom line is checked before the text, so if both are absent the error names the
      // bottom-line ID.
      id = R.id.view_location_filter_item_bottomline;
      View viewLocationFilterItemBottomline = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationFilterItemBottomline == null) {
        break missingId;
      }

      id = R.id.view_location_filter_item_text;
      TextView viewLocationFilterItemText = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationFilterItemText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A root of any other class passed to bind throws a
      // ClassCastException after both lookups have succeeded.
      return new ViewLocationFilterItemBinding((RelativeLayout) rootView,
          viewLocationFilterItemBottomline, viewLocationFilterItemText);
    }
    // Turns the failing integer ID into its resource name so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
