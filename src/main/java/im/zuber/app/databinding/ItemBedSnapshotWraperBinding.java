/*
 * Wraps item_bed_snapshot_wraper: a LinearLayout root holding a single BedSnapshotView found by
 * the roombeds_itemview ID. inflate builds the layout and passes the root to bind. bind resolves
 * that one child and returns a holder, or throws a NullPointerException with the resource name
 * when the child is missing.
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
import im.zuber.app.controller.adapter.rooms.itemview.BedSnapshotView;

public final class ItemBedSnapshotWraperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BedSnapshotView itemView;

  public ItemBedSnapshotWraperBinding(@NonNull LinearLayout rootView,
      @NonNull BedSnapshotView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBedSnapshotWraperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBedSnapshotWraperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is this layout's root, which bind casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.item_bed_snapshot_wraper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBedSnapshotWraperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one required child, so the error path can only report roombeds_itemview.
      id = R.id.roombeds_itemview;
      BedSnapshotView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // even though the child was found.
      return new ItemBedSnapshotWraperBinding((LinearLayout) rootView, itemView);
    }
    // Turns the int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
