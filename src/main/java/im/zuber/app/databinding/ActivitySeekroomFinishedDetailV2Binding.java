/*
 * Binds the activity_seekroom_finished_detail_v2 layout, a LinearLayout root with twenty-one
 * required children, to typed final fields. Callers get an instance from one of the inflate
 * overloads, or from bind on a root that is already inflated. Both paths end in bind, which finds
 * each child by id, stops at the first id it cannot find, and throws with that id's resource name.
 * Only when all children are found does it call the constructor, which stores the references once.
 * getRoot then returns that root, typed as LinearLayout instead of View.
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
import im.zuber.app.controller.views.seekroom.RoomSeeAddressListView;
import im.zuber.app.controller.widget.publish.RoomAttrTextView;
import im.zuber.common.views.AvatarView;
import im.zuber.common.views.BottomButton;
import im.zuber.common.views.GenderView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivitySeekroomFinishedDetailV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final BottomButton bottomButton;

  @NonNull
  public final TextView dealConfirmTime;

  @NonNull
  public final TextView dealNo;

  @NonNull
  public final TextView dealReceiveTime;

  @NonNull
  public final TextView imageUploadLayoutBadgeNum;

  @NonNull
  public final ImageView imageUploadLayoutImage;

  @NonNull
  public final TextView roomSeeInstruction;

  @NonNull
  public final TextView roomSeeStatus;

  @NonNull
  public final ImageView roomseekBtnMessage;

  @NonNull
  public final TextView roomseekNickname;

  @NonNull
  public final RoomSeeAddressListView seekroomFinishedCreateRoad;

  @NonNull
  public final RoomAttrTextView seekroomFinishedRenttype;

  @NonNull
  public final RoomAttrTextView seekroomLeaseStartStopTime;

  @NonNull
  public final RoomAttrTextView seekroomPaytype;

  @NonNull
  public final RoomAttrTextView seekroomRentDeposit;

  @NonNull
  public final RoomAttrTextView seekroomRentPrice;

  @NonNull
  public final LinearLayout targetUserLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final GenderView userGender;

  @NonNull
  public final TextView viewCommissionLeaseeTx;

  /**
   * Parameters follow the field order, and many share a type (several TextViews and five
   * RoomAttrTextViews). Swapping two of them in a call still compiles but wires a field to the
   * wrong view; bind passes them in the matching order.
   */
  public ActivitySeekroomFinishedDetailV2Binding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull BottomButton bottomButton,
      @NonNull TextView dealConfirmTime, @NonNull TextView dealNo,
      @NonNull TextView dealReceiveTime, @NonNull TextView imageUploadLayoutBadgeNum,
      @NonNull ImageView imageUploadLayoutImage, @NonNull TextView roomSeeInstruction,
      @NonNull TextView roomSeeStatus, @NonNull ImageView roomseekBtnMessage,
      @NonNull TextView roomseekNickname,
      @NonNull RoomSeeAddressListView seekroomFinishedCreateRoad,
      @NonNull RoomAttrTextView seekroomFinishedRenttype,
      @NonNull RoomAttrTextView seekroomLeaseStartStopTime,
      @NonNull RoomAttrTextView seekroomPaytype, @NonNull RoomAttrTextView seekroomRentDeposit,
      @NonNull RoomAttrTextView seekroomRentPrice, @NonNull LinearLayout targetUserLayout,
      @NonNull TitleBar titleBar, @NonNull GenderView userGender,
      @NonNull TextView viewCommissionLeaseeTx) {
    // No argument is checked; the non-null guarantee comes from bind, which only calls this after
    // every lookup succeeded.
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bottomButton = bottomButton;
    this.dealConfirmTime = dealConfirmTime;
    this.dealNo = dealNo;
    this.dealReceiveTime = dealReceiveTime;
    this.imageUploadLayoutBadgeNum = imageUploadLayoutBadgeNum;
    this.imageUploadLayoutImage = imageUploadLayoutImage;
    this.roomSeeInstruction = roomSeeInstruction;
    this.roomSeeStatus = roomSeeStatus;
    this.roomseekBtnMessage = roomseekBtnMessage;
    this.roomseekNickname = roomseekNickname;
    this.seekroomFinishedCreateRoad = seekroomFinishedCreateRoad;
    this.seekroomFinishedRenttype = seekroomFinishedRenttype;
    this.seekroomLeaseStartStopTime = seekroomLeaseStartStopTime;
    this.seekroomPaytype = seekroomPaytype;
    this.seekroomRentDeposit = seekroomRentDeposit;
    this.seekroomRentPrice = seekroomRentPrice;
    this.targetUserLayout = targetUserLayout;
    this.titleBar = titleBar;
    this.userGender = userGender;
    this.viewCommissionLeaseeTx = viewCommissionLeaseeTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivitySeekroomFinishedDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root then carries no layout params from its XML until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeekroomFinishedDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so parent only shapes the root's layout params, and
    // a null parent is fine while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_seekroom_finished_detail_v2, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeekroomFinishedDetailV2Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call with id
    // still set. The label shares its name with the String below, which Java allows because labels
    // have their own name space.
    missingId: {
      // If rootView is not a ViewGroup it has no children to search, so this first lookup already
      // comes back null and the error names avatar_view.
      id = R.id.avatar_view;
      // The result type is inferred from this variable, so a view with this id but a different
      // class throws ClassCastException here instead of reaching the missing-view error.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      BottomButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.deal_confirm_time;
      TextView dealConfirmTime = ViewBindings.findChildViewById(rootView, id);
      if (dealConfirmTime == null) {
        break missingId;
      }

      id = R.id.deal_no;
      TextView dealNo = ViewBindings.findChildViewById(rootView, id);
      if (dealNo == null) {
        break missingId;
      }

      id = R.id.deal_receive_time;
      TextView dealReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (dealReceiveTime == null) {
        break missingId;
      }

      id = R.id.image_upload_layout_badge_num;
      TextView imageUploadLayoutBadgeNum = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadLayoutBadgeNum == null) {
        break missingId;
      }

      id = R.id.image_upload_layout_image;
      ImageView imageUploadLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadLayoutImage == null) {
        break missingId;
      }

      id = R.id.room_see_instruction;
      TextView roomSeeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (roomSeeInstruction == null) {
        break missingId;
      }

      id = R.id.room_see_status;
      TextView roomSeeStatus = ViewBindings.findChildViewById(rootView, id);
      if (roomSeeStatus == null) {
        break missingId;
      }

      id = R.id.roomseek_btn_message;
      ImageView roomseekBtnMessage = ViewBindings.findChildViewById(rootView, id);
      if (roomseekBtnMessage == null) {
        break missingId;
      }

      id = R.id.roomseek_nickname;
      TextView roomseekNickname = ViewBindings.findChildViewById(rootView, id);
      if (roomseekNickname == null) {
        break missingId;
      }

      // Lookups follow alphabetical order of id names; e.g. if both seekroom_paytype and title_bar
      // are absent, seekroom_paytype is reported because it is checked first.
      id = R.id.seekroom_finished_create_road;
      RoomSeeAddressListView seekroomFinishedCreateRoad = ViewBindings.findChildViewById(rootView, id);
      if (seekroomFinishedCreateRoad == null) {
        break missingId;
      }

      id = R.id.seekroom_finished_renttype;
      RoomAttrTextView seekroomFinishedRenttype = ViewBindings.findChildViewById(rootView, id);
      if (seekroomFinishedRenttype == null) {
        break missingId;
      }

      id = R.id.seekroom_lease_start_stop_time;
      RoomAttrTextView seekroomLeaseStartStopTime = ViewBindings.findChildViewById(rootView, id);
      if (seekroomLeaseStartStopTime == null) {
        break missingId;
      }

      id = R.id.seekroom_paytype;
      RoomAttrTextView seekroomPaytype = ViewBindings.findChildViewById(rootView, id);
      if (seekroomPaytype == null) {
        break missingId;
      }

      id = R.id.seekroom_rent_deposit;
      RoomAttrTextView seekroomRentDeposit = ViewBindings.findChildViewById(rootView, id);
      if (seekroomRentDeposit == null) {
        break missingId;
      }

      id = R.id.seekroom_rent_price;
      RoomAttrTextView seekroomRentPrice = ViewBindings.findChildViewById(rootView, id);
      if (seekroomRentPrice == null) {
        break missingId;
      }

      id = R.id.target_user_layout;
      LinearLayout targetUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetUserLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_gender;
      GenderView userGender = ViewBindings.findChildViewById(rootView, id);
      if (userGender == null) {
        break missingId;
      }

      id = R.id.view_commission_leasee_tx;
      TextView viewCommissionLeaseeTx = ViewBindings.findChildViewById(rootView, id);
      if (viewCommissionLeaseeTx == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view; the cast needs the root element to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ActivitySeekroomFinishedDetailV2Binding((LinearLayout) rootView, avatarView,
          bottomButton, dealConfirmTime, dealNo, dealReceiveTime, imageUploadLayoutBadgeNum,
          imageUploadLayoutImage, roomSeeInstruction, roomSeeStatus, roomseekBtnMessage,
          roomseekNickname, seekroomFinishedCreateRoad, seekroomFinishedRenttype,
          seekroomLeaseStartStopTime, seekroomPaytype, seekroomRentDeposit, seekroomRentPrice,
          targetUserLayout, titleBar, userGender, viewCommissionLeaseeTx);
    }
    // getResourceName turns the saved id back into its package:type/entry name, so a failure at
    // the last lookup gives a message ending in id/view_commission_leasee_tx.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for any absent child, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
