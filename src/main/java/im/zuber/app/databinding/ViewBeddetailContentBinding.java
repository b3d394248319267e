/*
 * Binds the view_beddetail_content layout: a LinearLayout root holding a BedDetailFieldView, three
 * text views, a RoomPriceView and a RoomAddressView. Both inflate overloads go through bind. bind
 * resolves the six children one by one, in the order of the constructor's arguments, and returns a
 * binding only if every one is present. A missing child stops the lookup at that point and raises
 * a NullPointerException naming its resource id, so later children are never looked up.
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
import im.zuber.app.controller.views.room.bed.v2.BedDetailFieldView;
import im.zuber.app.controller.views.room.ext.RoomAddressView;
import im.zuber.app.controller.views.room.ext.RoomPriceView;

public final class ViewBeddetailContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BedDetailFieldView bedDetailFieldView;

  @NonNull
  public final TextView evaluateText;

  @NonNull
  public final TextView moreRoomsText;

  @NonNull
  public final TextView moreRoomsFeedbackText;

  @NonNull
  public final RoomPriceView roomPriceView;

  @NonNull
  public final RoomAddressView roomAddressView;

  /**
   * Keeps the views exactly as passed. The fields are final, so a binding points to the same view
   * objects for its whole lifetime.
   */
  public ViewBeddetailContentBinding(@NonNull LinearLayout root,
      @NonNull BedDetailFieldView bedDetailFieldView, @NonNull TextView evaluateText,
      @NonNull TextView moreRoomsText, @NonNull TextView moreRoomsFeedbackText,
      @NonNull RoomPriceView roomPriceView, @NonNull RoomAddressView roomAddressView) {
    this.root = root;
    this.bedDetailFieldView = bedDetailFieldView;
    this.evaluateText = evaluateText;
    this.moreRoomsText = moreRoomsText;
    this.moreRoomsFeedbackText = moreRoomsFeedbackText;
    this.roomPriceView = roomPriceView;
    this.roomAddressView = roomAddressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBeddetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBeddetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent shape the layout parameters without
    // attaching the view. The manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_beddetail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBeddetailContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bed_detail_field_view;
      BedDetailFieldView bedDetailFieldView = ViewBindings.findChildViewById(rootView, id);
      if (bedDetailFieldView == null) {
        break missingId;
      }

      // The more_evaluate id backs the evaluateText field; because the names differ, search the
      // layout by id, not by field name.
      id = R.id.more_evaluate;
      TextView evaluateText = ViewBindings.findChildViewById(rootView, id);
      if (evaluateText == null) {
        break missingId;
      }

      id = R.id.more_rooms;
      TextView moreRoomsText = ViewBindings.findChildViewById(rootView, id);
      if (moreRoomsText == null) {
        break missingId;
      }

      id = R.id.more_rooms_feedback;
      TextView moreRoomsFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (moreRoomsFeedbackText == null) {
        break missingId;
      }

      id = R.id.room_price_view;
      RoomPriceView roomPriceView = ViewBindings.findChildViewById(rootView, id);
      if (roomPriceView == null) {
        break missingId;
      }

      // This is the last lookup. When it succeeds, all six locals are non-null, which matches the
      // constructor's NonNull annotations.
      id = R.id.roomaddress_view;
      RoomAddressView roomAddressView = ViewBindings.findChildViewById(rootView, id);
      if (roomAddressView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all lookups pass, so a root of another type
      // throws ClassCastException here rather than a missing-view error.
      return new ViewBeddetailContentBinding((LinearLayout) rootView, bedDetailFieldView,
          evaluateText, moreRoomsText, moreRoomsFeedbackText, roomPriceView, roomAddressView);
    }
    // For example, if more_rooms_feedback is absent, id still holds that id, and getResourceName
    // turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
