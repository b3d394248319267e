/*
 * Binds the item_rent_out_client_onebed layout, a RelativeLayout root. Its children are four text
 * views and three app views: BedTagView, RoomStateAndDateView and CommonMediaView. inflate builds
 * the tree and hands it to bind. bind resolves the seven children by ID, builds the binding only
 * when all are present, and otherwise throws naming the first missing one. Callers fill the item
 * through these fields, such as the price text or the media view.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.views.room.bed.BedTagView;
import im.zuber.app.view.RoomStateAndDateView;
import im.zuber.common.views.CommonMediaView;

public final class ItemRentOutClientOnebedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView itemRentOutRoomName;

  @NonNull
  public final TextView itemRentOutRoomPrice;

  /**
   * Typed as BedTagView, so the layout view with ID item_rent_out_room_remark must be that class,
   * not a plain text view.
   */
  @NonNull
  public final BedTagView itemRentOutRoomRemark;

  @NonNull
  public final TextView itemRentOutRoomSubtitle;

  @NonNull
  public final TextView itemRentOutRoomTraffic;

  @NonNull
  public final RoomStateAndDateView roomStateAndDateview;

  /**
   * A CommonMediaView, whose ID is view_common_photoview, unlike the item_rent_out_room prefix of
   * the text fields.
   */
  @NonNull
  public final CommonMediaView viewCommonPhotoview;

  /**
   * Stores all seven views in final fields without null checks; bind is what ensures each was
   * found.
   */
  public ItemRentOutClientOnebedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemRentOutRoomName, @NonNull TextView itemRentOutRoomPrice,
      @NonNull BedTagView itemRentOutRoomRemark, @NonNull TextView itemRentOutRoomSubtitle,
      @NonNull TextView itemRentOutRoomTraffic, @NonNull RoomStateAndDateView roomStateAndDateview,
      @NonNull CommonMediaView viewCommonPhotoview) {
    this.rootView = rootView;
    this.itemRentOutRoomName = itemRentOutRoomName;
    this.itemRentOutRoomPrice = itemRentOutRoomPrice;
    this.itemRentOutRoomRemark = itemRentOutRoomRemark;
    this.itemRentOutRoomSubtitle = itemRentOutRoomSubtitle;
    this.itemRentOutRoomTraffic = itemRentOutRoomTraffic;
    this.roomStateAndDateview = roomStateAndDateview;
    this.viewCommonPhotoview = viewCommonPhotoview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentOutClientOnebedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentOutClientOnebedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item's root rather than parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.item_rent_out_client_onebed, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentOutClientOnebedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order is name, price, remark, subtitle, traffic, state-and-date, photo view. If only the
    // photo view is missing, the first six lookups succeed and the error names
    // view_common_photoview.
    missingId: {
      id = R.id.item_rent_out_room_name;
      TextView itemRentOutRoomName = ViewBindings.findChildViewById(rootView, id);
      if (itemRentOutRoomName == null) {
        break missingId;
      }

      id = R.id.item_rent_out_room_price;
      TextView itemRentOutRoomPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemRentOutRoomPrice == null) {
        break missingId;
      }

      id = R.id.item_rent_out_room_remark;
      // findChildViewById returns whatever type the assignment asks for, so a view of another
      // class under this ID throws ClassCastException here instead of being reported as missing.
      BedTagView itemRentOutRoomRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemRentOutRoomRemark == null) {
        break missingId;
      }

      id = R.id.item_rent_out_room_subtitle;
      TextView itemRentOutRoomSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRentOutRoomSubtitle == null) {
        break missingId;
      }

      id = R.id.item_rent_out_room_traffic;
      TextView itemRentOutRoomTraffic = ViewBindings.findChildViewById(rootView, id);
      if (itemRentOutRoomTraffic == null) {
        break missingId;
      }

      id = R.id.room_state_and_dateview;
      RoomStateAndDateView roomStateAndDateview = ViewBindings.findChildViewById(rootView, id);
      if (roomStateAndDateview == null) {
        break missingId;
      }

      id = R.id.view_common_photoview;
      CommonMediaView viewCommonPhotoview = ViewBindings.findChildViewById(rootView, id);
      if (viewCommonPhotoview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemRentOutClientOnebedBinding((RelativeLayout) rootView, itemRentOutRoomName,
          itemRentOutRoomPrice, itemRentOutRoomRemark, itemRentOutRoomSubtitle,
          itemRentOutRoomTraffic, roomStateAndDateview, viewCommonPhotoview);
    }
    // id was set just before the failed lookup, so it names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that need to handle a layout without these IDs must catch NullPointerException,
    // since that is the type thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
