/*
 * Binds the item_city_select_title layout: a LinearLayout root with one required TextView. Both
 * inflate overloads finish in bind. bind finds the TextView by id and wraps it with the root, or
 * throws naming the id if it is absent.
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

public final class ItemCitySelectTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView selectTitle;

  public ItemCitySelectTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView selectTitle) {
    this.rootView = rootView;
    this.selectTitle = selectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitySelectTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitySelectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the call returns the layout root for bind rather than the parent.
    View root = inflater.inflate(R.layout.item_city_select_title, parent, false);
    // addView is invoked on parent, so it must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitySelectTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this id is required, so any bind failure on this layout names city_select_title.
      id = R.id.city_select_title;
      TextView selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      return new ItemCitySelectTitleBinding((LinearLayout) rootView, selectTitle);
    }
    // The id stays set from the failed lookup and is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
