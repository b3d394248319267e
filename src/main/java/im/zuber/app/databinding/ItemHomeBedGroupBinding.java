/*
 * Wraps the item_home_bed_group layout, whose root is a RelativeLayout, and exposes five required
 * child views as final fields. inflate inflates the layout, optionally attaches it to a parent,
 * and then calls bind. bind finds each view in a fixed order and throws a NullPointerException
 * naming the missing id if any one is absent. Otherwise it returns a binding whose fields are all
 * non-null.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemHomeBedGroupBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind, so getRoot returns the root without a
   * further cast.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView roomCount;

  @NonNull
  public final LinearLayout roomGroupMore;

  @NonNull
  public final TextView roomPriceRange;

  /**
   * Filled from roombeds_itemview_containers, a LinearLayout the layout provides as a container.
   */
  @NonNull
  public final LinearLayout roombedsContainers;

  @NonNull
  public final TextView usernameView;

  public ItemHomeBedGroupBinding(@NonNull RelativeLayout rootView, @NonNull TextView roomCount,
      @NonNull LinearLayout roomGroupMore, @NonNull TextView roomPriceRange,
      @NonNull LinearLayout roombedsContainers, @NonNull TextView usernameView) {
    this.rootView = rootView;
    this.roomCount = roomCount;
    this.roomGroupMore = roomGroupMore;
    this.roomPriceRange = roomPriceRange;
    this.roombedsContainers = roombedsContainers;
    this.usernameView = usernameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached case: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. A null parent is acceptable only while
    // attachToParent is false, since addView would otherwise be called on null.
    View root = inflater.inflate(R.layout.item_home_bed_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBedGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so when a break leaves the block, id identifies the
    // view that was not found.
    missingId: {
      id = R.id.room_count;
      TextView roomCount = ViewBindings.findChildViewById(rootView, id);
      if (roomCount == null) {
        break missingId;
      }

      id = R.id.room_group_more;
      LinearLayout roomGroupMore = ViewBindings.findChildViewById(rootView, id);
      if (roomGroupMore == null) {
        break missingId;
      }

      id = R.id.room_price_range;
      TextView roomPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (roomPriceRange == null) {
        break missingId;
      }

      id = R.id.roombeds_itemview_containers;
      LinearLayout roombedsContainers = ViewBindings.findChildViewById(rootView, id);
      if (roombedsContainers == null) {
        break missingId;
      }

      id = R.id.username_view;
      TextView usernameView = ViewBindings.findChildViewById(rootView, id);
      if (usernameView == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout; a different root type throws a
      // ClassCastException here.
      return new ItemHomeBedGroupBinding((RelativeLayout) rootView, roomCount, roomGroupMore,
          roomPriceRange, roombedsContainers, usernameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
