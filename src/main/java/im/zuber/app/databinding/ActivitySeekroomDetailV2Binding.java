/*
 * Binds the activity_seekroom_detail_v2 layout to ten typed child-view fields plus its
 * LinearLayout root. The inflate overloads only inflate and delegate to bind, which is the single
 * place children are looked up. bind checks each id in turn, stops at the first one not found, and
 * reports that id's resource name in a NullPointerException. A built instance holds only these
 * references and never changes them.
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
import im.zuber.common.views.GenderView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivitySeekroomDetailV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final RoomSeeAddressListView roomSeeAddressListview;

  @NonNull
  public final TextView roomSeeInstruction;

  @NonNull
  public final TextView roomSeeStatus;

  @NonNull
  public final ImageView roomseekBtnMessage;

  @NonNull
  public final TextView roomseekNickname;

  @NonNull
  public final RoomAttrTextView roomseekerTime;

  @NonNull
  public final LinearLayout targetUserLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final GenderView userGender;

  public ActivitySeekroomDetailV2Binding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull RoomSeeAddressListView roomSeeAddressListview,
      @NonNull TextView roomSeeInstruction, @NonNull TextView roomSeeStatus,
      @NonNull ImageView roomseekBtnMessage, @NonNull TextView roomseekNickname,
      @NonNull RoomAttrTextView roomseekerTime, @NonNull LinearLayout targetUserLayout,
      @NonNull TitleBar titleBar, @NonNull GenderView userGender) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.roomSeeAddressListview = roomSeeAddressListview;
    this.roomSeeInstruction = roomSeeInstruction;
    this.roomSeeStatus = roomSeeStatus;
    this.roomseekBtnMessage = roomseekBtnMessage;
    this.roomseekNickname = roomseekNickname;
    this.roomseekerTime = roomseekerTime;
    this.targetUserLayout = targetUserLayout;
    this.titleBar = titleBar;
    this.userGender = userGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeekroomDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller then places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeekroomDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent is used only for the root's layout params;
    // a null parent is accepted while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_seekroom_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeekroomDetailV2Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, so if avatar_view and user_gender
      // were both absent the error would name avatar_view.
      id = R.id.avatar_view;
      // findChildViewById returns the type of the variable it is assigned to, so a view with this
      // id but another class fails with ClassCastException here rather than with the error below.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.room_see_address_listview;
      RoomSeeAddressListView roomSeeAddressListview = ViewBindings.findChildViewById(rootView, id);
      if (roomSeeAddressListview == null) {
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

      id = R.id.roomseeker_time;
      RoomAttrTextView roomseekerTime = ViewBindings.findChildViewById(rootView, id);
      if (roomseekerTime == null) {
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

      // Only reached when all ten lookups returned a view; the cast then demands a LinearLayout
      // root and throws ClassCastException for any other root type.
      return new ActivitySeekroomDetailV2Binding((LinearLayout) rootView, avatarView,
          roomSeeAddressListview, roomSeeInstruction, roomSeeStatus, roomseekBtnMessage,
          roomseekNickname, roomseekerTime, targetUserLayout, titleBar, userGender);
    }
    // The label block is exited with id set to the failed id, e.g. R.id.title_bar when the first
    // eight were found, so the message ends in id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
