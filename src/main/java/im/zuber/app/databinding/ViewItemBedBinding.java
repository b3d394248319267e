/*
 * Binds one list-row layout: a LinearLayout root with three TextViews, a CommonMediaView and a
 * plain View. inflate creates the row from its layout resource and hands it to bind, which fetches
 * the five children by id in a fixed order. Each lookup must succeed before the next is tried, and
 * the first failure ends in an exception that names its resource id.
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
import im.zuber.common.views.CommonMediaView;

/**
 * Holds references only; each row inflated yields its own instance, and nothing here reuses or
 * recycles views.
 */
public final class ViewItemBedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView priceTime;

  /**
   * Typed as plain View, so any view class with this id satisfies bind, and callers can use only
   * View methods on it without a cast.
   */
  @NonNull
  public final View manageLine;

  @NonNull
  public final TextView childDesc;

  @NonNull
  public final CommonMediaView childImage;

  @NonNull
  public final TextView childTitle;

  public ViewItemBedBinding(@NonNull LinearLayout rootLayout, @NonNull TextView priceTime,
      @NonNull View manageLine, @NonNull TextView childDesc, @NonNull CommonMediaView childImage,
      @NonNull TextView childTitle) {
    this.rootLayout = rootLayout;
    this.priceTime = priceTime;
    this.manageLine = manageLine;
    this.childDesc = childDesc;
    this.childImage = childImage;
    this.childTitle = childTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewItemBedBinding inflate(@NonNull LayoutInflater inflater) {
    // Row without a parent: no layout params come from a container, so the caller attaches and
    // sizes it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemBedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the row is added at the end of parent by addView, and parent must
    // not be null.
    View root = inflater.inflate(R.layout.view_item_bed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemBedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for error reporting: if item_price_time is present but item_room_manage_line
      // is not, id holds item_room_manage_line at the break and the later three ids are not
      // checked.
      id = R.id.item_price_time;
      TextView priceTime = ViewBindings.findChildViewById(rootView, id);
      if (priceTime == null) {
        break missingId;
      }

      id = R.id.item_room_manage_line;
      View manageLine = ViewBindings.findChildViewById(rootView, id);
      if (manageLine == null) {
        break missingId;
      }

      id = R.id.room_manage_child_desc;
      TextView childDesc = ViewBindings.findChildViewById(rootView, id);
      if (childDesc == null) {
        break missingId;
      }

      id = R.id.rp_item_room_manage_child_image;
      CommonMediaView childImage = ViewBindings.findChildViewById(rootView, id);
      if (childImage == null) {
        break missingId;
      }

      id = R.id.rp_item_room_manage_child_title;
      TextView childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      // Only reachable with all five children found; the argument order must match the
      // constructor, which takes priceTime before manageLine.
      return new ViewItemBedBinding((LinearLayout) rootView, priceTime, manageLine, childDesc,
          childImage, childTitle);
    }
    // getResourceName is called only on the failure path, so successful binds do no resource-name
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
