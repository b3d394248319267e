/*
 * Gives typed access to the three TextViews of the room_refresh_packagerecord_item layout, which
 * sit under a LinearLayout root. Creating the tree through inflate always ends in bind. bind looks
 * up the endtime, name and status views by id and either builds the holder or throws naming the
 * missing id.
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

/**
 * A view binding for the layout file 'room_refresh_packagerecord_item'.
 */
public final class RoomRefreshPackagerecordItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView packageRecordEndtime;

  @NonNull
  public final TextView packageRecordName;

  @NonNull
  public final TextView packageRecordStatus;

  /**
   * Assigns the views directly; bind is the path that guarantees none of them is null.
   */
  public RoomRefreshPackagerecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView packageRecordEndtime, @NonNull TextView packageRecordName,
      @NonNull TextView packageRecordStatus) {
    this.rootView = rootView;
    this.packageRecordEndtime = packageRecordEndtime;
    this.packageRecordName = packageRecordName;
    this.packageRecordStatus = packageRecordStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRefreshPackagerecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRefreshPackagerecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the item root itself, which bind needs. When
    // attaching is requested, it happens through addView right after.
    View root = inflater.inflate(R.layout.room_refresh_packagerecord_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRefreshPackagerecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits this block with id set to the failed lookup, which skips the constructor
    // call and falls through to the throw.
    missingId: {
      id = R.id.room_refresh_package_record_endtime;
      TextView packageRecordEndtime = ViewBindings.findChildViewById(rootView, id);
      if (packageRecordEndtime == null) {
        break missingId;
      }

      id = R.id.room_refresh_package_record_name;
      TextView packageRecordName = ViewBindings.findChildViewById(rootView, id);
      if (packageRecordName == null) {
        break missingId;
      }

      id = R.id.room_refresh_package_record_status;
      TextView packageRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (packageRecordStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new RoomRefreshPackagerecordItemBinding((LinearLayout) rootView, packageRecordEndtime,
          packageRecordName, packageRecordStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
