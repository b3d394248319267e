/*
 * Binds the item_city_select_hot layout, whose LinearLayout root holds one HotCityGridView.
 * inflate passes the inflated root to bind. bind resolves that grid by id and wraps it, or throws
 * naming the id when it is absent.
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
import im.zuber.app.view.HotCityGridView;

public final class ItemCitySelectHotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HotCityGridView hotCityGridView;

  public ItemCitySelectHotBinding(@NonNull LinearLayout rootView,
      @NonNull HotCityGridView hotCityGridView) {
    this.rootView = rootView;
    this.hotCityGridView = hotCityGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitySelectHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitySelectHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off, this returns the layout's own root even if a parent is given; the parent
    // only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_city_select_hot, parent, false);
    // A true attachToParent needs a non-null parent, or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitySelectHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure reports hot_city_grid_view.
      id = R.id.hot_city_grid_view;
      HotCityGridView hotCityGridView = ViewBindings.findChildViewById(rootView, id);
      if (hotCityGridView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ItemCitySelectHotBinding((LinearLayout) rootView, hotCityGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
