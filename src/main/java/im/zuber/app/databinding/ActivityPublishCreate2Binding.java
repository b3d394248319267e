/*
 * Wraps the activity_publish_create2 layout: inflate builds the tree, bind finds twenty required
 * child views under a RelativeLayout root, and the constructor stores them in final fields for
 * typed access. Many ids and field names match those of ActivityPublishBedBinding; for example,
 * publish_bed_hint_view fills bedHintView here as well. This layout adds an address input layout
 * and editable city, road and street rows. It lacks the two delete buttons, the room address row
 * and the validate row. A missing view or a root of another type makes bind throw instead of
 * returning a partial binding.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.app.controller.widget.PublishAddressInputLayout;
import im.zuber.app.controller.widget.publish.RoomAttrEditView;
import im.zuber.app.controller.widget.publish.RoomAttrPhotoView;
import im.zuber.app.controller.widget.publish.RoomAttrRadioView;
import im.zuber.app.controller.widget.publish.RoomAttrTextView;
import im.zuber.app.controller.widget.publish.RoomAttrVideoView2;
import im.zuber.common.views.AppScrollView;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * The class only holds references; any text or selection lives in the views themselves, not in
 * this object.
 */
public final class ActivityPublishCreate2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * First in bind's check order, so a layout missing several views reports this one before any
   * other.
   */
  @NonNull
  public final PublishAddressInputLayout addressInputLayout;

  @NonNull
  public final AppScrollView appScrollView;

  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TextView bedHintView;

  @NonNull
  public final LinearLayout bedScrollPadding;

  @NonNull
  public final RoomAttrRadioView bedStyleView;

  @NonNull
  public final RoomAttrEditView contactView;

  @NonNull
  public final RoomAttrTextView descriptionView;

  @NonNull
  public final RoomAttrTextView houseTypeView;

  @NonNull
  public final RoomAttrPhotoView photoView;

  @NonNull
  public final RoomAttrEditView rentView;

  @NonNull
  public final RoomAttrTextView roadPoiInfoView;

  /**
   * An editable row, unlike the RoomAttrTextView used for the room address in the bed binding;
   * with roomRoadView and roomStreetView it comes from ids ending in room_city, room_road and
   * room_street.
   */
  @NonNull
  public final RoomAttrEditView roomCityView;

  @NonNull
  public final RoomAttrEditView roomRoadView;

  @NonNull
  public final RoomAttrEditView roomStreetView;

  @NonNull
  public final RoomAttrEditView squareMeterView;

  @NonNull
  public final RoomAttrVideoView2 videoView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Assigns each argument unchanged and checks nothing; bind supplies only views it has already
   * found.
   */
  public ActivityPublishCreate2Binding(@NonNull RelativeLayout rootView,
      @NonNull PublishAddressInputLayout addressInputLayout,
      @NonNull AppScrollView appScrollView, @NonNull LinearLayout bottomButton,
      @NonNull Button enterButton, @NonNull LoadingLayout loadingLayout,
      @NonNull TextView bedHintView, @NonNull LinearLayout bedScrollPadding,
      @NonNull RoomAttrRadioView bedStyleView, @NonNull RoomAttrEditView contactView,
      @NonNull RoomAttrTextView descriptionView, @NonNull RoomAttrTextView houseTypeView,
      @NonNull RoomAttrPhotoView photoView, @NonNull RoomAttrEditView rentView,
      @NonNull RoomAttrTextView roadPoiInfoView, @NonNull RoomAttrEditView roomCityView,
      @NonNull RoomAttrEditView roomRoadView, @NonNull RoomAttrEditView roomStreetView,
      @NonNull RoomAttrEditView squareMeterView, @NonNull RoomAttrVideoView2 videoView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addressInputLayout = addressInputLayout;
    this.appScrollView = appScrollView;
    this.bottomButton = bottomButton;
    this.enterButton = enterButton;
    this.loadingLayout = loadingLayout;
    this.bedHintView = bedHintView;
    this.bedScrollPadding = bedScrollPadding;
    this.bedStyleView = bedStyleView;
    this.contactView = contactView;
    this.descriptionView = descriptionView;
    this.houseTypeView = houseTypeView;
    this.photoView = photoView;
    this.rentView = rentView;
    this.roadPoiInfoView = roadPoiInfoView;
    this.roomCityView = roomCityView;
    this.roomRoadView = roomRoadView;
    this.roomStreetView = roomStreetView;
    this.squareMeterView = squareMeterView;
    this.videoView = videoView;
    this.titleBar = titleBar;
  }

  /**
   * Returns the RelativeLayout that bind was given, the tree all other fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false. The root's layout_ attributes are then not turned
   * into params for any parent.
   */
  @NonNull
  public static ActivityPublishCreate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only used to build the root's layout params during inflation; it is attached by
   * addView afterwards, and only when attachToParent is true. With attachToParent true, parent
   * must not be null, or addView throws.
   */
  @NonNull
  public static ActivityPublishCreate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_create2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids, whether inflated here or elsewhere. Lookups stop at
   * the first missing view, so later views are not checked.
   */
  @NonNull
  public static ActivityPublishCreate2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.address_input_layout;
      // findChildViewById returns null instead of throwing, and each null check turns that into a
      // jump out of the labeled block.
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
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.publish_bed_hint_view;
      TextView bedHintView = ViewBindings.findChildViewById(rootView, id);
      if (bedHintView == null) {
        break missingId;
      }

      id = R.id.publish_bed_scroll_padding;
      LinearLayout bedScrollPadding = ViewBindings.findChildViewById(rootView, id);
      if (bedScrollPadding == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_bed_style;
      RoomAttrRadioView bedStyleView = ViewBindings.findChildViewById(rootView, id);
      if (bedStyleView == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_contact;
      RoomAttrEditView contactView = ViewBindings.findChildViewById(rootView, id);
      if (contactView == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_description;
      RoomAttrTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_house_type;
      RoomAttrTextView houseTypeView = ViewBindings.findChildViewById(rootView, id);
      if (houseTypeView == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_photo;
      RoomAttrPhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_rent;
      RoomAttrEditView rentView = ViewBindings.findChildViewById(rootView, id);
      if (rentView == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_road_poi_info;
      RoomAttrTextView roadPoiInfoView = ViewBindings.findChildViewById(rootView, id);
      if (roadPoiInfoView == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_room_city;
      RoomAttrEditView roomCityView = ViewBindings.findChildViewById(rootView, id);
      if (roomCityView == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_room_road;
      RoomAttrEditView roomRoadView = ViewBindings.findChildViewById(rootView, id);
      if (roomRoadView == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_room_street;
      RoomAttrEditView roomStreetView = ViewBindings.findChildViewById(rootView, id);
      if (roomStreetView == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_square_meter;
      RoomAttrEditView squareMeterView = ViewBindings.findChildViewById(rootView, id);
      if (squareMeterView == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_video;
      RoomAttrVideoView2 videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only when no lookup left the block early. The cast throws ClassCastException if the
      // root is not a RelativeLayout, even when every child was found.
      return new ActivityPublishCreate2Binding((RelativeLayout) rootView, addressInputLayout,
          appScrollView, bottomButton, enterButton, loadingLayout, bedHintView, bedScrollPadding,
          bedStyleView, contactView, descriptionView, houseTypeView, photoView, rentView,
          roadPoiInfoView, roomCityView, roomRoadView, roomStreetView, squareMeterView, videoView,
          titleBar);
    }
    // id holds the last id assigned, which is the one whose lookup failed. getResourceName gives
    // its full name, e.g. one ending in id/address_input_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a layout that lacks any listed view fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
