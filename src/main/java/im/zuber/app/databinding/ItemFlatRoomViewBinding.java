/*
 * Binds the item_flat_room_view layout, a LinearLayout root holding eight child views, to typed
 * final fields. The children are a GridVideoPhotoView, an ImageView, a LinearLayout, four
 * TextViews for railway detail, rent, room detail and title, and a FrameLayout play control. The
 * inflate overloads and direct callers all go through bind, which resolves the children in a fixed
 * order and returns a binding only when every one exists. A missing child stops the lookup at once
 * and the exception names it, so later children are not searched.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.view.GridVideoPhotoView;

public final class ItemFlatRoomViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Custom view type; the lookup casts to it, so the layout must use this class for the
   * grid_video_photo_view id.
   */
  @NonNull
  public final GridVideoPhotoView gridVideoPhotoView;

  @NonNull
  public final ImageView itemNoneImageview;

  @NonNull
  public final LinearLayout itemSearchShadowLayout;

  @NonNull
  public final TextView railwayDetail;

  @NonNull
  public final TextView rentmoney;

  @NonNull
  public final TextView roomDetail;

  @NonNull
  public final TextView title;

  /**
   * Held as a FrameLayout container rather than a button class, so the cast in bind needs the
   * layout to use a FrameLayout for this id.
   */
  @NonNull
  public final FrameLayout videoPlayButton;

  /**
   * Nine views, assigned without checks; bind supplies them in this parameter order.
   */
  public ItemFlatRoomViewBinding(@NonNull LinearLayout rootView,
      @NonNull GridVideoPhotoView gridVideoPhotoView, @NonNull ImageView itemNoneImageview,
      @NonNull LinearLayout itemSearchShadowLayout, @NonNull TextView railwayDetail,
      @NonNull TextView rentmoney, @NonNull TextView roomDetail, @NonNull TextView title,
      @NonNull FrameLayout videoPlayButton) {
    this.rootView = rootView;
    this.gridVideoPhotoView = gridVideoPhotoView;
    this.itemNoneImageview = itemNoneImageview;
    this.itemSearchShadowLayout = itemSearchShadowLayout;
    this.railwayDetail = railwayDetail;
    this.rentmoney = rentmoney;
    this.roomDetail = roomDetail;
    this.title = title;
    this.videoPlayButton = videoPlayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlatRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlatRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the returned view; when attachToParent is true
    // the next lines add it and need a non-null parent.
    View root = inflater.inflate(R.layout.item_flat_room_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlatRoomViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.grid_video_photo_view;
      GridVideoPhotoView gridVideoPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (gridVideoPhotoView == null) {
        break missingId;
      }

      id = R.id.item_none_imageview;
      ImageView itemNoneImageview = ViewBindings.findChildViewById(rootView, id);
      if (itemNoneImageview == null) {
        break missingId;
      }

      // Typed as LinearLayout, so a different container class under this id fails with a
      // ClassCastException rather than the missing-view error.
      id = R.id.item_search_shadowLayout;
      LinearLayout itemSearchShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchShadowLayout == null) {
        break missingId;
      }

      id = R.id.railway_detail;
      TextView railwayDetail = ViewBindings.findChildViewById(rootView, id);
      if (railwayDetail == null) {
        break missingId;
      }

      id = R.id.rentmoney;
      TextView rentmoney = ViewBindings.findChildViewById(rootView, id);
      if (rentmoney == null) {
        break missingId;
      }

      id = R.id.room_detail;
      TextView roomDetail = ViewBindings.findChildViewById(rootView, id);
      if (roomDetail == null) {
        break missingId;
      }

      // title is the seventh of eight lookups, so if both title and video_play_button are missing,
      // only title is reported.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_play_button;
      FrameLayout videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
        break missingId;
      }

      // Reached only after all eight children resolved; the root cast requires a LinearLayout.
      return new ItemFlatRoomViewBinding((LinearLayout) rootView, gridVideoPhotoView,
          itemNoneImageview, itemSearchShadowLayout, railwayDetail, rentmoney, roomDetail, title,
          videoPlayButton);
    }
    // If only rentmoney is absent, id holds R.id.rentmoney at the break and the message ends in
    // id/rentmoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
