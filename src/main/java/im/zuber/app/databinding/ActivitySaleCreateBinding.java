/*
 * Binds the activity_sale_create layout. It inflates the layout, resolves nineteen required child
 * views by ID and keeps them, with the LinearLayout root, in public final fields for the screen's
 * code. The inflate overloads hand the inflated view to bind, which checks each ID in a fixed
 * order. Bind throws on the first absent view, so a binding it returns holds only non-null views.
 * Several fields share one widget type, so a field's type alone does not identify its view; go by
 * the field name and the ID it was bound from.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.widget.PublishAddressInputLayout;
import im.zuber.app.controller.widget.publish.RoomAttrEditView;
import im.zuber.app.controller.widget.publish.RoomAttrPhotoView;
import im.zuber.app.controller.widget.publish.RoomAttrTextView;
import im.zuber.app.controller.widget.publish.RoomAttrVideoView2;
import im.zuber.common.views.AppScrollView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivitySaleCreateBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the object getRoot returns. Bind casts to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PublishAddressInputLayout addressInputLayout;

  @NonNull
  public final AppScrollView appScrollView;

  @NonNull
  public final LinearLayout bottomButton;

  /**
   * Declared as Button, so the view with ID btn_enter must be a Button or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Button btnEnter;

  @NonNull
  public final LinearLayout publishBedScrollPadding;

  /**
   * One of seven RoomAttrEditView fields: contact, house type, rent, room city, room road, room
   * street and square meter. They differ only by the ID each was bound from.
   */
  @NonNull
  public final RoomAttrEditView publishRoomAttrContact;

  /**
   * One of four RoomAttrTextView fields: description, refreshsetting, road POI info and ulrs.
   */
  @NonNull
  public final RoomAttrTextView publishRoomAttrDescription;

  @NonNull
  public final RoomAttrEditView publishRoomAttrHouseType;

  @NonNull
  public final RoomAttrPhotoView publishRoomAttrPublicPhoto;

  @NonNull
  public final RoomAttrTextView publishRoomAttrRefreshsetting;

  @NonNull
  public final RoomAttrEditView publishRoomAttrRent;

  @NonNull
  public final RoomAttrTextView publishRoomAttrRoadPoiInfo;

  @NonNull
  public final RoomAttrEditView publishRoomAttrRoomCity;

  @NonNull
  public final RoomAttrEditView publishRoomAttrRoomRoad;

  @NonNull
  public final RoomAttrEditView publishRoomAttrRoomStreet;

  @NonNull
  public final RoomAttrEditView publishRoomAttrSquareMeter;

  @NonNull
  public final RoomAttrTextView publishRoomAttrUlrs;

  @NonNull
  public final RoomAttrVideoView2 publishRoomAttrVideo;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The parameter order matches the argument order in bind. Reordering one side without the other
   * swaps views silently, because seven parameters share RoomAttrEditView and four share
   * RoomAttrTextView.
   */
  public ActivitySaleCreateBinding(@NonNull LinearLayout rootView,
      @NonNull PublishAddressInputLayout addressInputLayout,
      @NonNull AppScrollView appScrollView, @NonNull LinearLayout bottomButton,
      @NonNull Button btnEnter, @NonNull LinearLayout publishBedScrollPadding,
      @NonNull RoomAttrEditView publishRoomAttrContact,
      @NonNull RoomAttrTextView publishRoomAttrDescription,
      @NonNull RoomAttrEditView publishRoomAttrHouseType,
      @NonNull RoomAttrPhotoView publishRoomAttrPublicPhoto,
      @NonNull RoomAttrTextView publishRoomAttrRefreshsetting,
      @NonNull RoomAttrEditView publishRoomAttrRent,
      @NonNull RoomAttrTextView publishRoomAttrRoadPoiInfo,
      @NonNull RoomAttrEditView publishRoomAttrRoomCity,
      @NonNull RoomAttrEditView publishRoomAttrRoomRoad,
      @NonNull RoomAttrEditView publishRoomAttrRoomStreet,
      @NonNull RoomAttrEditView publishRoomAttrSquareMeter,
      @NonNull RoomAttrTextView publishRoomAttrUlrs,
      @NonNull RoomAttrVideoView2 publishRoomAttrVideo, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addressInputLayout = addressInputLayout;
    this.appScrollView = appScrollView;
    this.bottomButton = bottomButton;
    this.btnEnter = btnEnter;
    this.publishBedScrollPadding = publishBedScrollPadding;
    this.publishRoomAttrContact = publishRoomAttrContact;
    this.publishRoomAttrDescription = publishRoomAttrDescription;
    this.publishRoomAttrHouseType = publishRoomAttrHouseType;
    this.publishRoomAttrPublicPhoto = publishRoomAttrPublicPhoto;
    this.publishRoomAttrRefreshsetting = publishRoomAttrRefreshsetting;
    this.publishRoomAttrRent = publishRoomAttrRent;
    this.publishRoomAttrRoadPoiInfo = publishRoomAttrRoadPoiInfo;
    this.publishRoomAttrRoomCity = publishRoomAttrRoomCity;
    this.publishRoomAttrRoomRoad = publishRoomAttrRoomRoad;
    this.publishRoomAttrRoomStreet = publishRoomAttrRoomStreet;
    this.publishRoomAttrSquareMeter = publishRoomAttrSquareMeter;
    this.publishRoomAttrUlrs = publishRoomAttrUlrs;
    this.publishRoomAttrVideo = publishRoomAttrVideo;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no container: the root is inflated detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the manual addView below does the attaching, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sale_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleCreateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the missing view's ID. If
    // address_input_layout is found and app_scroll_view is not, the message names app_scroll_view
    // and no later ID is checked.
    missingId: {
      id = R.id.address_input_layout;
      PublishAddressInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.app_scroll_view;
      AppScrollView appScrollView = ViewBindings.findChildViewById(rootView, id);
      if (appScrollView == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      // The generic lookup casts to the declared Button. A view with this ID of another class
      // throws ClassCastException here, not the missing-view error.
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.publish_bed_scroll_padding;
      LinearLayout publishBedScrollPadding = ViewBindings.findChildViewById(rootView, id);
      if (publishBedScrollPadding == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_contact;
      // This and the other RoomAttrEditView lookups accept any view of that class. Pointing two
      // IDs at views of the same type in the layout would still bind without error.
      RoomAttrEditView publishRoomAttrContact = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrContact == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_description;
      RoomAttrTextView publishRoomAttrDescription = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrDescription == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_house_type;
      RoomAttrEditView publishRoomAttrHouseType = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrHouseType == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_public_photo;
      // Type is checked against RoomAttrPhotoView by the cast the generic lookup implies, as with
      // every typed lookup in this block.
      RoomAttrPhotoView publishRoomAttrPublicPhoto = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrPublicPhoto == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_refreshsetting;
      RoomAttrTextView publishRoomAttrRefreshsetting = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrRefreshsetting == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_rent;
      RoomAttrEditView publishRoomAttrRent = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrRent == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_road_poi_info;
      RoomAttrTextView publishRoomAttrRoadPoiInfo = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrRoadPoiInfo == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_room_city;
      RoomAttrEditView publishRoomAttrRoomCity = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrRoomCity == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_room_road;
      RoomAttrEditView publishRoomAttrRoomRoad = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrRoomRoad == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_room_street;
      RoomAttrEditView publishRoomAttrRoomStreet = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrRoomStreet == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_square_meter;
      RoomAttrEditView publishRoomAttrSquareMeter = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrSquareMeter == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_ulrs;
      RoomAttrTextView publishRoomAttrUlrs = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrUlrs == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_video;
      // RoomAttrVideoView2 is the declared class. A view of another class under
      // publish_room_attr_video fails the cast rather than reporting as missing.
      RoomAttrVideoView2 publishRoomAttrVideo = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrVideo == null) {
        break missingId;
      }

      // title_bar is checked last here. A layout missing both it and any earlier view reports the
      // earlier one.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the arguments follow the constructor's
      // parameter order exactly.
      return new ActivitySaleCreateBinding((LinearLayout) rootView, addressInputLayout,
          appScrollView, bottomButton, btnEnter, publishBedScrollPadding, publishRoomAttrContact,
          publishRoomAttrDescription, publishRoomAttrHouseType, publishRoomAttrPublicPhoto,
          publishRoomAttrRefreshsetting, publishRoomAttrRent, publishRoomAttrRoadPoiInfo,
          publishRoomAttrRoomCity, publishRoomAttrRoomRoad, publishRoomAttrRoomStreet,
          publishRoomAttrSquareMeter, publishRoomAttrUlrs, publishRoomAttrVideo, titleBar);
    }
    // getResourceName turns the numeric ID into its resource name in package:type/entry form, so
    // the message shows the layout ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
