/*
 * View binding for the address creation form: it holds final references to the root and twenty-six
 * child views of that layout. These include text inputs, title views, selector rows and paired
 * true/false Buttons, which the screen's code can then reach directly. Both inflate overloads
 * create the view tree and pass it to bind. Bind looks up each required child in a fixed order and
 * either builds the binding or throws with the resource name of the first id it did not find. No
 * listeners, text or state are set here; the binding only carries references.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.widget.PublishAddressInputLayout;
import im.zuber.app.controller.widget.PublishEditTitleView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityPublishAddressCreateBinding implements ViewBinding {
  /**
   * Top of the inflated layout and the value getRoot returns. Bind casts the tree root to
   * RelativeLayout, so the layout file must keep that root type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText publishAddressCreateAddress;

  /**
   * One of six PublishEditTitleView fields. Because they share a type, only the id each was looked
   * up under ties a field to its place in the layout.
   */
  @NonNull
  public final PublishEditTitleView publishAddressCreateAddressTitle;

  @NonNull
  public final LinearLayout publishAddressCreateBtnCity;

  @NonNull
  public final TextView publishAddressCreateCity;

  @NonNull
  public final PublishEditTitleView publishAddressCreateCityTitle;

  /**
   * Bound separately from ElevatorTrue below. The binding neither groups nor links the two
   * Buttons, and it sets neither of them as selected.
   */
  @NonNull
  public final Button publishAddressCreateElevatorFalse;

  @NonNull
  public final Button publishAddressCreateElevatorTrue;

  @NonNull
  public final TextView publishAddressCreateFloor;

  @NonNull
  public final PublishEditTitleView publishAddressCreateFloorTitle;

  @NonNull
  public final LinearLayout publishAddressCreateHouseBtnType;

  @NonNull
  public final TextView publishAddressCreateHouseType;

  @NonNull
  public final PublishEditTitleView publishAddressCreateHouseTypeTitle;

  @NonNull
  public final EditText publishAddressCreateRoad;

  @NonNull
  public final PublishEditTitleView publishAddressCreateRoadTitle;

  @NonNull
  public final EditText publishAddressCreateRoomArea;

  @NonNull
  public final TextView publishAddressCreateRoomAreaHint;

  @NonNull
  public final PublishEditTitleView publishAddressCreateRoomAreaTitle;

  @NonNull
  public final TextView publishAddressCreateRoomAreaUnit;

  @NonNull
  public final TextView publishAddressCreateSecurity;

  @NonNull
  public final Button publishAddressCreateSupplyHeatFalse;

  /**
   * Bound as its own field, next to the two supply-heat Buttons and their title view, so callers
   * can handle the layout apart from them.
   */
  @NonNull
  public final LinearLayout publishAddressCreateSupplyHeatLayout;

  @NonNull
  public final PublishEditTitleView publishAddressCreateSupplyHeatTitle;

  @NonNull
  public final Button publishAddressCreateSupplyHeatTrue;

  @NonNull
  public final TextView publishAddressHint;

  /**
   * Custom widget type. Bind assigns the generic lookup result to this type, so the view at its id
   * must be this class or a subclass.
   */
  @NonNull
  public final PublishAddressInputLayout publishAddressInputLayout;

  /**
   * Looked up with the shared title_bar id, the same one the address list binding uses. Each
   * binding searches only below its own root, so the shared id does not mix up the two screens.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Assigns every argument unchanged, in the order bind passes them. Many parameters share a type,
   * such as the six PublishEditTitleViews and several TextViews and EditTexts, so a swapped pair
   * would still compile and bind the wrong views.
   */
  public ActivityPublishAddressCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText publishAddressCreateAddress,
      @NonNull PublishEditTitleView publishAddressCreateAddressTitle,
      @NonNull LinearLayout publishAddressCreateBtnCity, @NonNull TextView publishAddressCreateCity,
      @NonNull PublishEditTitleView publishAddressCreateCityTitle,
      @NonNull Button publishAddressCreateElevatorFalse,
      @NonNull Button publishAddressCreateElevatorTrue, @NonNull TextView publishAddressCreateFloor,
      @NonNull PublishEditTitleView publishAddressCreateFloorTitle,
      @NonNull LinearLayout publishAddressCreateHouseBtnType,
      @NonNull TextView publishAddressCreateHouseType,
      @NonNull PublishEditTitleView publishAddressCreateHouseTypeTitle,
      @NonNull EditText publishAddressCreateRoad,
      @NonNull PublishEditTitleView publishAddressCreateRoadTitle,
      @NonNull EditText publishAddressCreateRoomArea,
      @NonNull TextView publishAddressCreateRoomAreaHint,
      @NonNull PublishEditTitleView publishAddressCreateRoomAreaTitle,
      @NonNull TextView publishAddressCreateRoomAreaUnit,
      @NonNull TextView publishAddressCreateSecurity,
      @NonNull Button publishAddressCreateSupplyHeatFalse,
      @NonNull LinearLayout publishAddressCreateSupplyHeatLayout,
      @NonNull PublishEditTitleView publishAddressCreateSupplyHeatTitle,
      @NonNull Button publishAddressCreateSupplyHeatTrue, @NonNull TextView publishAddressHint,
      @NonNull PublishAddressInputLayout publishAddressInputLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.publishAddressCreateAddress = publishAddressCreateAddress;
    this.publishAddressCreateAddressTitle = publishAddressCreateAddressTitle;
    this.publishAddressCreateBtnCity = publishAddressCreateBtnCity;
    this.publishAddressCreateCity = publishAddressCreateCity;
    this.publishAddressCreateCityTitle = publishAddressCreateCityTitle;
    this.publishAddressCreateElevatorFalse = publishAddressCreateElevatorFalse;
    this.publishAddressCreateElevatorTrue = publishAddressCreateElevatorTrue;
    this.publishAddressCreateFloor = publishAddressCreateFloor;
    this.publishAddressCreateFloorTitle = publishAddressCreateFloorTitle;
    this.publishAddressCreateHouseBtnType = publishAddressCreateHouseBtnType;
    this.publishAddressCreateHouseType = publishAddressCreateHouseType;
    this.publishAddressCreateHouseTypeTitle = publishAddressCreateHouseTypeTitle;
    this.publishAddressCreateRoad = publishAddressCreateRoad;
    this.publishAddressCreateRoadTitle = publishAddressCreateRoadTitle;
    this.publishAddressCreateRoomArea = publishAddressCreateRoomArea;
    this.publishAddressCreateRoomAreaHint = publishAddressCreateRoomAreaHint;
    this.publishAddressCreateRoomAreaTitle = publishAddressCreateRoomAreaTitle;
    this.publishAddressCreateRoomAreaUnit = publishAddressCreateRoomAreaUnit;
    this.publishAddressCreateSecurity = publishAddressCreateSecurity;
    this.publishAddressCreateSupplyHeatFalse = publishAddressCreateSupplyHeatFalse;
    this.publishAddressCreateSupplyHeatLayout = publishAddressCreateSupplyHeatLayout;
    this.publishAddressCreateSupplyHeatTitle = publishAddressCreateSupplyHeatTitle;
    this.publishAddressCreateSupplyHeatTrue = publishAddressCreateSupplyHeatTrue;
    this.publishAddressHint = publishAddressHint;
    this.publishAddressInputLayout = publishAddressInputLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishAddressCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree. The caller decides where getRoot is placed, e.g. as the activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishAddressCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the new root rather than the parent. The
    // parent still supplies layout params, and the root is added by hand when asked. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_publish_address_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishAddressCreateBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it still holds the id of the
    // absent view.
    int id;
    // Labelled block: any null lookup jumps past the return to the throw below. The binding is
    // built only when all twenty-six children were found.
    missingId: {
      id = R.id.publish_address_create_address;
      // Lookups run in field order, and the first missing one ends the search. A layout lacking
      // several ids therefore reports only the earliest one in this sequence.
      EditText publishAddressCreateAddress = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateAddress == null) {
        break missingId;
      }

      id = R.id.publish_address_create_address_title;
      PublishEditTitleView publishAddressCreateAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateAddressTitle == null) {
        break missingId;
      }

      id = R.id.publish_address_create_btn_city;
      LinearLayout publishAddressCreateBtnCity = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateBtnCity == null) {
        break missingId;
      }

      id = R.id.publish_address_create_city;
      TextView publishAddressCreateCity = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateCity == null) {
        break missingId;
      }

      id = R.id.publish_address_create_city_title;
      PublishEditTitleView publishAddressCreateCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateCityTitle == null) {
        break missingId;
      }

      // The false and true Buttons are found under separate ids and checked one after the other.
      // Either one missing stops the bind.
      id = R.id.publish_address_create_elevator_false;
      Button publishAddressCreateElevatorFalse = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateElevatorFalse == null) {
        break missingId;
      }

      id = R.id.publish_address_create_elevator_true;
      Button publishAddressCreateElevatorTrue = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateElevatorTrue == null) {
        break missingId;
      }

      id = R.id.publish_address_create_floor;
      TextView publishAddressCreateFloor = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateFloor == null) {
        break missingId;
      }

      id = R.id.publish_address_create_floor_title;
      PublishEditTitleView publishAddressCreateFloorTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateFloorTitle == null) {
        break missingId;
      }

      id = R.id.publish_address_create_house_btn_type;
      LinearLayout publishAddressCreateHouseBtnType = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateHouseBtnType == null) {
        break missingId;
      }

      id = R.id.publish_address_create_house_type;
      TextView publishAddressCreateHouseType = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateHouseType == null) {
        break missingId;
      }

      id = R.id.publish_address_create_house_type_title;
      PublishEditTitleView publishAddressCreateHouseTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateHouseTypeTitle == null) {
        break missingId;
      }

      id = R.id.publish_address_create_road;
      EditText publishAddressCreateRoad = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateRoad == null) {
        break missingId;
      }

      id = R.id.publish_address_create_road_title;
      PublishEditTitleView publishAddressCreateRoadTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateRoadTitle == null) {
        break missingId;
      }

      id = R.id.publish_address_create_room_area;
      EditText publishAddressCreateRoomArea = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateRoomArea == null) {
        break missingId;
      }

      id = R.id.publish_address_create_room_area_hint;
      TextView publishAddressCreateRoomAreaHint = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateRoomAreaHint == null) {
        break missingId;
      }

      id = R.id.publish_address_create_room_area_title;
      PublishEditTitleView publishAddressCreateRoomAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateRoomAreaTitle == null) {
        break missingId;
      }

      id = R.id.publish_address_create_room_area_unit;
      TextView publishAddressCreateRoomAreaUnit = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateRoomAreaUnit == null) {
        break missingId;
      }

      id = R.id.publish_address_create_security;
      TextView publishAddressCreateSecurity = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateSecurity == null) {
        break missingId;
      }

      id = R.id.publish_address_create_supply_heat_false;
      Button publishAddressCreateSupplyHeatFalse = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateSupplyHeatFalse == null) {
        break missingId;
      }

      // The supply-heat layout is required like every other child. A form without this row would
      // fail here rather than leave the field null.
      id = R.id.publish_address_create_supply_heat_layout;
      LinearLayout publishAddressCreateSupplyHeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateSupplyHeatLayout == null) {
        break missingId;
      }

      id = R.id.publish_address_create_supply_heat_title;
      PublishEditTitleView publishAddressCreateSupplyHeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateSupplyHeatTitle == null) {
        break missingId;
      }

      id = R.id.publish_address_create_supply_heat_true;
      Button publishAddressCreateSupplyHeatTrue = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressCreateSupplyHeatTrue == null) {
        break missingId;
      }

      id = R.id.publish_address_hint;
      TextView publishAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressHint == null) {
        break missingId;
      }

      id = R.id.publish_address_input_layout;
      // The found view is cast to PublishAddressInputLayout on assignment. A view of another class
      // under this id fails with ClassCastException, not the missing-id error below.
      PublishAddressInputLayout publishAddressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressInputLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar is the last child checked before the binding is built.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Arguments go positionally in field order. The root cast throws if the top view of the
      // layout is not a RelativeLayout.
      return new ActivityPublishAddressCreateBinding((RelativeLayout) rootView,
          publishAddressCreateAddress, publishAddressCreateAddressTitle, publishAddressCreateBtnCity,
          publishAddressCreateCity, publishAddressCreateCityTitle, publishAddressCreateElevatorFalse,
          publishAddressCreateElevatorTrue, publishAddressCreateFloor, publishAddressCreateFloorTitle,
          publishAddressCreateHouseBtnType, publishAddressCreateHouseType,
          publishAddressCreateHouseTypeTitle, publishAddressCreateRoad,
          publishAddressCreateRoadTitle, publishAddressCreateRoomArea,
          publishAddressCreateRoomAreaHint, publishAddressCreateRoomAreaTitle,
          publishAddressCreateRoomAreaUnit, publishAddressCreateSecurity,
          publishAddressCreateSupplyHeatFalse, publishAddressCreateSupplyHeatLayout,
          publishAddressCreateSupplyHeatTitle, publishAddressCreateSupplyHeatTrue,
          publishAddressHint, publishAddressInputLayout, titleBar);
    }
    // Reached only by a break. For example, if publish_address_create_floor is absent, every
    // earlier lookup succeeded and id holds that view's id, so the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
