/*
 * Binds the publish_activity_room_normal layout to typed view references. Both inflate methods
 * build the view tree and hand its root to bind, which looks up twenty-two required views by ID in
 * a fixed order. The constructor then stores them, with the root, in final public fields. Callers
 * read those fields instead of calling findViewById, and getRoot gives the view to show. If any
 * required ID is absent, bind throws rather than returning a partly filled binding, so every field
 * is non-null once an instance exists.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.widget.PublishEditTitleView;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * Each field is final and set once in the constructor, so an instance stays tied to the one view
 * tree it was built from. To get references into a new tree, call inflate or bind again.
 */
public final class PublishActivityRoomNormalBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to RelativeLayout in bind and returned by getRoot. This is
   * the view to attach or set as content, not one of the child fields.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BottomButton bottomButton;

  /**
   * 电梯没有
   */
  @NonNull
  public final Button createElevatorFalse;

  /**
   * Looked up with R.id.publish_address_create_elevator_layout. Every create* field drops the
   * publish_address_ prefix of its ID, so to find one in the layout, search by the ID used in
   * bind, not by the field name.
   */
  @NonNull
  public final LinearLayout createElevatorLayout;

  /**
   * 电梯有
   */
  @NonNull
  public final Button createElevatorTrue;

  /**
   * The only field typed as EditText, so it is the one view here that takes typed input.
   */
  @NonNull
  public final EditText createRoomArea;

  @NonNull
  public final TextView createRoomAreaHint;

  @NonNull
  public final LinearLayout createRoomAreaLayout;

  @NonNull
  public final PublishEditTitleView createRoomAreaTitle;

  @NonNull
  public final TextView createRoomAreaUnit;

  /**
   * 供暖没有
   */
  @NonNull
  public final Button createSupplyHeatFalse;

  @NonNull
  public final LinearLayout createSupplyHeatLayout;

  @NonNull
  public final PublishEditTitleView createSupplyHeatTitle;

  /**
   * 供暖有
   */
  @NonNull
  public final Button createSupplyHeatTrue;

  /**
   * Every roomCreate* field comes from an ID with the publish_room_ prefix; for example, this one
   * is R.id.publish_room_create_btn_house_type.
   */
  @NonNull
  public final LinearLayout roomCreateBtnHouseType;

  @NonNull
  public final LinearLayout roomCreateEntireTenancy;

  @NonNull
  public final TextView roomCreateHouseType;

  @NonNull
  public final PublishEditTitleView roomCreateHouseTypeTitle;

  @NonNull
  public final LinearLayout roomCreateJointRent;

  @NonNull
  public final LinearLayout roomCreateRentMethodLayout;

  @NonNull
  public final PublishEditTitleView roomCreateRentMethodTitle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Found by R.id.title_bar, the same ID the pending room list binding uses. Each bind searches
   * only its own root, so the two lookups never meet.
   */
  @NonNull
  public final TitleBar titleBar;

  public PublishActivityRoomNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomButton bottomButton, @NonNull Button createElevatorFalse,
      @NonNull LinearLayout createElevatorLayout, @NonNull Button createElevatorTrue,
      @NonNull EditText createRoomArea, @NonNull TextView createRoomAreaHint,
      @NonNull LinearLayout createRoomAreaLayout,
      @NonNull PublishEditTitleView createRoomAreaTitle, @NonNull TextView createRoomAreaUnit,
      @NonNull Button createSupplyHeatFalse, @NonNull LinearLayout createSupplyHeatLayout,
      @NonNull PublishEditTitleView createSupplyHeatTitle, @NonNull Button createSupplyHeatTrue,
      @NonNull LinearLayout roomCreateBtnHouseType,
      @NonNull LinearLayout roomCreateEntireTenancy, @NonNull TextView roomCreateHouseType,
      @NonNull PublishEditTitleView roomCreateHouseTypeTitle,
      @NonNull LinearLayout roomCreateJointRent, @NonNull LinearLayout roomCreateRentMethodLayout,
      @NonNull PublishEditTitleView roomCreateRentMethodTitle, @NonNull ScrollView scrollView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.createElevatorFalse = createElevatorFalse;
    this.createElevatorLayout = createElevatorLayout;
    this.createElevatorTrue = createElevatorTrue;
    this.createRoomArea = createRoomArea;
    this.createRoomAreaHint = createRoomAreaHint;
    this.createRoomAreaLayout = createRoomAreaLayout;
    this.createRoomAreaTitle = createRoomAreaTitle;
    this.createRoomAreaUnit = createRoomAreaUnit;
    this.createSupplyHeatFalse = createSupplyHeatFalse;
    this.createSupplyHeatLayout = createSupplyHeatLayout;
    this.createSupplyHeatTitle = createSupplyHeatTitle;
    this.createSupplyHeatTrue = createSupplyHeatTrue;
    this.roomCreateBtnHouseType = roomCreateBtnHouseType;
    this.roomCreateEntireTenancy = roomCreateEntireTenancy;
    this.roomCreateHouseType = roomCreateHouseType;
    this.roomCreateHouseTypeTitle = roomCreateHouseTypeTitle;
    this.roomCreateJointRent = roomCreateJointRent;
    this.roomCreateRentMethodLayout = roomCreateRentMethodLayout;
    this.roomCreateRentMethodTitle = roomCreateRentMethodTitle;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishActivityRoomNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. With no parent, the root gets no layout params
    // generated for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishActivityRoomNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the layout's own root rather than the
    // parent. A non-null parent is still used to create fitting layout params for the root.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.publish_activity_room_normal, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the root has been added, so a missing ID throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static PublishActivityRoomNormalBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed. For example, if
    // scroll_view is absent, id is R.id.scroll_view when the message below is built.
    int id;
    // A break leaves this labeled block and skips the return, so control falls through to the
    // throw. The block never ends normally, because its last statement returns.
    missingId: {
      id = R.id.bottom_button;
      // Searches the views under rootView. The result is cast to the declared type, so a view of
      // another class under this ID throws ClassCastException here instead of returning null.
      BottomButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.publish_address_create_elevator_false;
      Button createElevatorFalse = ViewBindings.findChildViewById(rootView, id);
      if (createElevatorFalse == null) {
        break missingId;
      }

      id = R.id.publish_address_create_elevator_layout;
      LinearLayout createElevatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (createElevatorLayout == null) {
        break missingId;
      }

      id = R.id.publish_address_create_elevator_true;
      Button createElevatorTrue = ViewBindings.findChildViewById(rootView, id);
      if (createElevatorTrue == null) {
        break missingId;
      }

      id = R.id.publish_address_create_room_area;
      EditText createRoomArea = ViewBindings.findChildViewById(rootView, id);
      if (createRoomArea == null) {
        break missingId;
      }

      id = R.id.publish_address_create_room_area_hint;
      TextView createRoomAreaHint = ViewBindings.findChildViewById(rootView, id);
      if (createRoomAreaHint == null) {
        break missingId;
      }

      id = R.id.publish_address_create_room_area_layout;
      LinearLayout createRoomAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (createRoomAreaLayout == null) {
        break missingId;
      }

      id = R.id.publish_address_create_room_area_title;
      PublishEditTitleView createRoomAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (createRoomAreaTitle == null) {
        break missingId;
      }

      id = R.id.publish_address_create_room_area_unit;
      TextView createRoomAreaUnit = ViewBindings.findChildViewById(rootView, id);
      if (createRoomAreaUnit == null) {
        break missingId;
      }

      id = R.id.publish_address_create_supply_heat_false;
      Button createSupplyHeatFalse = ViewBindings.findChildViewById(rootView, id);
      if (createSupplyHeatFalse == null) {
        break missingId;
      }

      id = R.id.publish_address_create_supply_heat_layout;
      LinearLayout createSupplyHeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (createSupplyHeatLayout == null) {
        break missingId;
      }

      id = R.id.publish_address_create_supply_heat_title;
      PublishEditTitleView createSupplyHeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (createSupplyHeatTitle == null) {
        break missingId;
      }

      id = R.id.publish_address_create_supply_heat_true;
      Button createSupplyHeatTrue = ViewBindings.findChildViewById(rootView, id);
      if (createSupplyHeatTrue == null) {
        break missingId;
      }

      id = R.id.publish_room_create_btn_house_type;
      LinearLayout roomCreateBtnHouseType = ViewBindings.findChildViewById(rootView, id);
      if (roomCreateBtnHouseType == null) {
        break missingId;
      }

      id = R.id.publish_room_create_entire_tenancy;
      LinearLayout roomCreateEntireTenancy = ViewBindings.findChildViewById(rootView, id);
      if (roomCreateEntireTenancy == null) {
        break missingId;
      }

      id = R.id.publish_room_create_house_type;
      TextView roomCreateHouseType = ViewBindings.findChildViewById(rootView, id);
      if (roomCreateHouseType == null) {
        break missingId;
      }

      id = R.id.publish_room_create_house_type_title;
      PublishEditTitleView roomCreateHouseTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomCreateHouseTypeTitle == null) {
        break missingId;
      }

      id = R.id.publish_room_create_joint_rent;
      LinearLayout roomCreateJointRent = ViewBindings.findChildViewById(rootView, id);
      if (roomCreateJointRent == null) {
        break missingId;
      }

      id = R.id.publish_room_create_rent_method_layout;
      LinearLayout roomCreateRentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomCreateRentMethodLayout == null) {
        break missingId;
      }

      id = R.id.publish_room_create_rent_method_title;
      PublishEditTitleView roomCreateRentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomCreateRentMethodTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException even after all children were found.
      return new PublishActivityRoomNormalBinding((RelativeLayout) rootView, bottomButton,
          createElevatorFalse, createElevatorLayout, createElevatorTrue, createRoomArea,
          createRoomAreaHint, createRoomAreaLayout, createRoomAreaTitle, createRoomAreaUnit,
          createSupplyHeatFalse, createSupplyHeatLayout, createSupplyHeatTitle,
          createSupplyHeatTrue, roomCreateBtnHouseType, roomCreateEntireTenancy,
          roomCreateHouseType, roomCreateHouseTypeTitle, roomCreateJointRent,
          roomCreateRentMethodLayout, roomCreateRentMethodTitle, scrollView, titleBar);
    }
    // Turns the numeric ID into its full resource name, in package:id/entry form, so the message
    // names the view, for example ending in id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
