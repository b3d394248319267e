/*
 * Binds the item_bed_videoview layout: inflate builds the tree, then bind resolves five required
 * children by id and stores them with the LinearLayout root. Because every path goes through bind,
 * a missing id fails at creation rather than leaving a null field.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.views.room.NoVideoDefaultView;

public final class ItemBedVideoviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout detailLeftContainer;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final ImageView rentOutVideo;

  @NonNull
  public final ImageView rentOutVideoPreview;

  @NonNull
  public final NoVideoDefaultView noVideoDefaultView;

  public ItemBedVideoviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout detailLeftContainer, @NonNull TextView updateTime,
      @NonNull ImageView rentOutVideo, @NonNull ImageView rentOutVideoPreview,
      @NonNull NoVideoDefaultView noVideoDefaultView) {
    this.rootView = rootView;
    this.detailLeftContainer = detailLeftContainer;
    this.updateTime = updateTime;
    this.rentOutVideo = rentOutVideo;
    this.rentOutVideoPreview = rentOutVideoPreview;
    this.noVideoDefaultView = noVideoDefaultView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBedVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBedVideoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back even when a parent is given;
    // the parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.item_bed_videoview, parent, false);
    // A true attachToParent with a null parent throws here, so callers that attach must pass a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBedVideoviewBinding bind(@NonNull View rootView) {
    int id;
    // The first id whose lookup returns null ends the block with id still set to it. For example,
    // if detail_left_container exists but item_bed_video_pic_detail_updatetime does not, the error
    // names the latter and the three video-related lookups are skipped.
    missingId: {
      id = R.id.detail_left_container;
      RelativeLayout detailLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailLeftContainer == null) {
        break missingId;
      }

      id = R.id.item_bed_video_pic_detail_updatetime;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      id = R.id.item_rent_out_video;
      ImageView rentOutVideo = ViewBindings.findChildViewById(rootView, id);
      if (rentOutVideo == null) {
        break missingId;
      }

      id = R.id.item_rent_out_video_preview;
      ImageView rentOutVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (rentOutVideoPreview == null) {
        break missingId;
      }

      id = R.id.novideo_defaultview;
      NoVideoDefaultView noVideoDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (noVideoDefaultView == null) {
        break missingId;
      }

      // Runs only after all five views are found; the cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemBedVideoviewBinding((LinearLayout) rootView, detailLeftContainer, updateTime,
          rentOutVideo, rentOutVideoPreview, noVideoDefaultView);
    }
    // Reports the failed lookup by resource name, taken from the id left over from the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
