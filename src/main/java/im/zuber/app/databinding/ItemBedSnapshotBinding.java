/*
 * Binds item_bed_snapshot: a BedImageView and three TextViews for a name and two subtitles, all
 * under a LinearLayout root. inflate builds the layout and passes the root to bind. bind fetches
 * the children by ID and throws a NullPointerException naming the first one that is absent.
 * Otherwise it returns a holder whose final fields point at those views. The photo view is
 * declared first among the fields but comes last in both the constructor and bind's lookups.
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
import im.zuber.common.views.BedImageView;

public final class ItemBedSnapshotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BedImageView photoView;

  @NonNull
  public final TextView roomNameText;

  @NonNull
  public final TextView roomSubtitle1Text;

  @NonNull
  public final TextView roomSubtitle2Text;

  /**
   * The three TextViews come first and photoView last. The TextViews share a type, so swapping the
   * two subtitle arguments compiles without complaint.
   */
  public ItemBedSnapshotBinding(@NonNull LinearLayout rootView, @NonNull TextView roomNameText,
      @NonNull TextView roomSubtitle1Text, @NonNull TextView roomSubtitle2Text,
      @NonNull BedImageView photoView) {
    this.rootView = rootView;
    this.roomNameText = roomNameText;
    this.roomSubtitle1Text = roomSubtitle1Text;
    this.roomSubtitle2Text = roomSubtitle2Text;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBedSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBedSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done afterwards when requested, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bed_snapshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBedSnapshotBinding bind(@NonNull View rootView) {
    int id;
    // The three TextView lookups run before the photo view, so a layout missing both a subtitle
    // and the photo view reports the subtitle.
    missingId: {
      id = R.id.item_rent_out_room_name;
      TextView roomNameText = ViewBindings.findChildViewById(rootView, id);
      if (roomNameText == null) {
        break missingId;
      }

      id = R.id.item_rent_out_room_subtitle1;
      TextView roomSubtitle1Text = ViewBindings.findChildViewById(rootView, id);
      if (roomSubtitle1Text == null) {
        break missingId;
      }

      id = R.id.item_rent_out_room_subtitle2;
      TextView roomSubtitle2Text = ViewBindings.findChildViewById(rootView, id);
      if (roomSubtitle2Text == null) {
        break missingId;
      }

      id = R.id.view_common_photoview;
      // A view under this ID that is not a BedImageView fails the implicit cast with
      // ClassCastException instead of reaching the missing-view path.
      BedImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new ItemBedSnapshotBinding((LinearLayout) rootView, roomNameText, roomSubtitle1Text,
          roomSubtitle2Text, photoView);
    }
    // The message uses the resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
