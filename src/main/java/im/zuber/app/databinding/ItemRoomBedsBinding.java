/*
 * Binds the item_room_beds layout, a LinearLayout root with ten child views, to public final
 * fields for direct access. The two inflate overloads both delegate to bind. bind looks the
 * children up one by one in a fixed order and calls the constructor only when all ten are found;
 * otherwise it throws a NullPointerException naming the missing id. Callers therefore get either a
 * fully populated binding or an exception, never a partial one.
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
import im.zuber.common.views.collapsed.CollapsedTextView;

public final class ItemRoomBedsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CollapsedTextView companyDesc;

  @NonNull
  public final RelativeLayout detailLeftContainer;

  @NonNull
  public final RelativeLayout detailRightContainer;

  @NonNull
  public final ImageView itemRentOutImage;

  @NonNull
  public final TextView photoNum;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView roomPrice;

  @NonNull
  public final TextView roomTime;

  @NonNull
  public final ImageView video;

  @NonNull
  public final ImageView videoPreview;

  /**
   * The constructor only assigns and checks nothing, so code calling it directly rather than
   * through bind must itself pass the non-null views the annotations promise.
   */
  public ItemRoomBedsBinding(@NonNull LinearLayout rootView,
      @NonNull CollapsedTextView companyDesc, @NonNull RelativeLayout detailLeftContainer,
      @NonNull RelativeLayout detailRightContainer, @NonNull ImageView itemRentOutImage,
      @NonNull TextView photoNum, @NonNull TextView roomName, @NonNull TextView roomPrice,
      @NonNull TextView roomTime, @NonNull ImageView video, @NonNull ImageView videoPreview) {
    this.rootView = rootView;
    this.companyDesc = companyDesc;
    this.detailLeftContainer = detailLeftContainer;
    this.detailRightContainer = detailRightContainer;
    this.itemRentOutImage = itemRentOutImage;
    this.photoNum = photoNum;
    this.roomName = roomName;
    this.roomPrice = roomPrice;
    this.roomTime = roomTime;
    this.video = video;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomBedsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the layout's root gets no layout params from a parent, so
    // the caller sets them when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomBedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; attachment, when asked for, is
    // done below, where a null parent throws.
    View root = inflater.inflate(R.layout.item_room_beds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomBedsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The ten lookups run in field order, from company_desctv to item_rent_out_video_preview; when
    // several views are missing, only the first in this order is named in the exception.
    missingId: {
      id = R.id.company_desctv;
      // findChildViewById returns the view typed as the local variable, so a view with this id of
      // another type throws ClassCastException here rather than reaching the null check.
      CollapsedTextView companyDesc = ViewBindings.findChildViewById(rootView, id);
      if (companyDesc == null) {
        break missingId;
      }

      id = R.id.detail_left_container;
      RelativeLayout detailLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailLeftContainer == null) {
        break missingId;
      }

      id = R.id.detail_right_container;
      RelativeLayout detailRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailRightContainer == null) {
        break missingId;
      }

      id = R.id.item_rent_out_image;
      ImageView itemRentOutImage = ViewBindings.findChildViewById(rootView, id);
      if (itemRentOutImage == null) {
        break missingId;
      }

      id = R.id.item_rent_out_photo_num;
      TextView photoNum = ViewBindings.findChildViewById(rootView, id);
      if (photoNum == null) {
        break missingId;
      }

      id = R.id.item_rent_out_room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.item_rent_out_room_price;
      TextView roomPrice = ViewBindings.findChildViewById(rootView, id);
      if (roomPrice == null) {
        break missingId;
      }

      id = R.id.item_rent_out_room_time;
      TextView roomTime = ViewBindings.findChildViewById(rootView, id);
      if (roomTime == null) {
        break missingId;
      }

      id = R.id.item_rent_out_video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.item_rent_out_video_preview;
      ImageView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemRoomBedsBinding((LinearLayout) rootView, companyDesc, detailLeftContainer,
          detailRightContainer, itemRentOutImage, photoNum, roomName, roomPrice, roomTime, video,
          videoPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
