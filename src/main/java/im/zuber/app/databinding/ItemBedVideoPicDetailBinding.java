/*
 * Holds typed references to the views of the item_bed_video_pic_detail layout so callers can reach
 * them without repeated id lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind finds nine required child views by id and wraps them, with the
 * root, in one instance. A layout missing any of those ids therefore fails when the binding is
 * created, with an exception naming the absent id, and never yields an object with a null field.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.views.room.bed.BedDetailClientTagView;

public final class ItemBedVideoPicDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView beddetailRecyclerview;

  @NonNull
  public final LinearLayout bizPriceLl;

  @NonNull
  public final LinearLayout clientPriceLl;

  @NonNull
  public final LinearLayout rentOutBizroomPriceUnit;

  @NonNull
  public final TextView rentOutRoomFulltitle;

  @NonNull
  public final TextView rentOutRoomPrice;

  @NonNull
  public final TextView rentOutRoomTime;

  @NonNull
  public final BedDetailClientTagView rentOutRoomVipTagLl;

  @NonNull
  public final TextView roomRentHistory;

  /**
   * Stores the views exactly as given and checks nothing itself; only bind guarantees that each
   * argument was found under rootView.
   */
  public ItemBedVideoPicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView beddetailRecyclerview, @NonNull LinearLayout bizPriceLl,
      @NonNull LinearLayout clientPriceLl, @NonNull LinearLayout rentOutBizroomPriceUnit,
      @NonNull TextView rentOutRoomFulltitle, @NonNull TextView rentOutRoomPrice,
      @NonNull TextView rentOutRoomTime, @NonNull BedDetailClientTagView rentOutRoomVipTagLl,
      @NonNull TextView roomRentHistory) {
    this.rootView = rootView;
    this.beddetailRecyclerview = beddetailRecyclerview;
    this.bizPriceLl = bizPriceLl;
    this.clientPriceLl = clientPriceLl;
    this.rentOutBizroomPriceUnit = rentOutBizroomPriceUnit;
    this.rentOutRoomFulltitle = rentOutRoomFulltitle;
    this.rentOutRoomPrice = rentOutRoomPrice;
    this.rentOutRoomTime = rentOutRoomTime;
    this.rentOutRoomVipTagLl = rentOutRoomVipTagLl;
    this.roomRentHistory = roomRentHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBedVideoPicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned tree stays detached and the caller decides where
    // to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBedVideoPicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off, so a given parent only supplies layout parameters and
    // the call returns the layout's own root rather than the parent; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.item_bed_video_pic_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBedVideoPicDetailBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Lookups run in the written order and the first null leaves this block. For example, if
    // beddetail_recyclerview is present and biz_price_ll is absent, the error names biz_price_ll
    // and the later ids are never checked.
    missingId: {
      id = R.id.beddetail_recyclerview;
      RecyclerView beddetailRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (beddetailRecyclerview == null) {
        break missingId;
      }

      id = R.id.biz_price_ll;
      LinearLayout bizPriceLl = ViewBindings.findChildViewById(rootView, id);
      if (bizPriceLl == null) {
        break missingId;
      }

      id = R.id.client_price_ll;
      LinearLayout clientPriceLl = ViewBindings.findChildViewById(rootView, id);
      if (clientPriceLl == null) {
        break missingId;
      }

      id = R.id.item_rent_out_bizroom_price_unit;
      LinearLayout rentOutBizroomPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (rentOutBizroomPriceUnit == null) {
        break missingId;
      }

      id = R.id.item_rent_out_room_fulltitle;
      TextView rentOutRoomFulltitle = ViewBindings.findChildViewById(rootView, id);
      if (rentOutRoomFulltitle == null) {
        break missingId;
      }

      id = R.id.item_rent_out_room_price;
      TextView rentOutRoomPrice = ViewBindings.findChildViewById(rootView, id);
      if (rentOutRoomPrice == null) {
        break missingId;
      }

      id = R.id.item_rent_out_room_time;
      TextView rentOutRoomTime = ViewBindings.findChildViewById(rootView, id);
      if (rentOutRoomTime == null) {
        break missingId;
      }

      id = R.id.item_rent_out_room_vip_tag_ll;
      BedDetailClientTagView rentOutRoomVipTagLl = ViewBindings.findChildViewById(rootView, id);
      if (rentOutRoomVipTagLl == null) {
        break missingId;
      }

      id = R.id.item_room_rent_history;
      TextView roomRentHistory = ViewBindings.findChildViewById(rootView, id);
      if (roomRentHistory == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the layout's root to be a
      // LinearLayout, and otherwise a ClassCastException is thrown here.
      return new ItemBedVideoPicDetailBinding((LinearLayout) rootView, beddetailRecyclerview,
          bizPriceLl, clientPriceLl, rentOutBizroomPriceUnit, rentOutRoomFulltitle,
          rentOutRoomPrice, rentOutRoomTime, rentOutRoomVipTagLl, roomRentHistory);
    }
    // Converts the failing numeric id into its resource name so the NullPointerException message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
