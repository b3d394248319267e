/*
 * Binds the view_validate_sample_picture layout to one image view and two text views under a
 * LinearLayout root. inflate builds the tree and calls bind, which finds each child by id. If one
 * is absent, bind throws a NullPointerException naming the first absent view, so a holder returned
 * by bind always has all three.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewValidateSamplePictureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemRentOutRoomName;

  @NonNull
  public final TextView itemRentOutRoomRemark;

  @NonNull
  public final ImageView viewValidateSampleImg;

  /**
   * Keeps the references exactly as passed, with no checks of its own.
   */
  public ViewValidateSamplePictureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemRentOutRoomName, @NonNull TextView itemRentOutRoomRemark,
      @NonNull ImageView viewValidateSampleImg) {
    this.rootView = rootView;
    this.itemRentOutRoomName = itemRentOutRoomName;
    this.itemRentOutRoomRemark = itemRentOutRoomRemark;
    this.viewValidateSampleImg = viewValidateSampleImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewValidateSamplePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewValidateSamplePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root's layout parameters can be built. Attaching through the
    // inflater would make it return the parent, so addView below attaches the root instead, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_validate_sample_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewValidateSamplePictureBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    // The order matters only for which view gets reported. If both text views are missing, id is
    // R.id.item_rent_out_room_name at the break, because that lookup runs first.
    missingId: {
      id = R.id.item_rent_out_room_name;
      TextView itemRentOutRoomName = ViewBindings.findChildViewById(rootView, id);
      if (itemRentOutRoomName == null) {
        break missingId;
      }

      id = R.id.item_rent_out_room_remark;
      TextView itemRentOutRoomRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemRentOutRoomRemark == null) {
        break missingId;
      }

      id = R.id.view_validate_sample_img;
      // Looked up as an ImageView. A view of another class under this id fails the assignment with
      // ClassCastException instead of reaching the missing-view path.
      ImageView viewValidateSampleImg = ViewBindings.findChildViewById(rootView, id);
      if (viewValidateSampleImg == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is reported only after
      // every child has been found.
      return new ViewValidateSamplePictureBinding((LinearLayout) rootView, itemRentOutRoomName,
          itemRentOutRoomRemark, viewValidateSampleImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
