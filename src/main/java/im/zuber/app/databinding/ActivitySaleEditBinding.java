/*
 * Connects the activity_sale_edit layout to typed, final references for its twenty required child
 * views plus the LinearLayout root. Callers start with inflate, which builds the view tree and
 * hands its root to bind, or they call bind directly on a root inflated elsewhere. bind looks up
 * every child by ID in a fixed order. It either builds the binding through the constructor or
 * throws on the first view it cannot find, so a binding obtained through bind never holds a null
 * field. getRoot then returns the same root that was passed to bind.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.app.controller.widget.SaleDeleteButton;
import im.zuber.app.controller.widget.publish.RoomAttrEditView;
import im.zuber.app.controller.widget.publish.RoomAttrPhotoView;
import im.zuber.app.controller.widget.publish.RoomAttrTextView;
import im.zuber.app.controller.widget.publish.RoomAttrVideoView2;
import im.zuber.common.views.AppScrollView;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * Every field is set once in the constructor, and no member re-queries or replaces a view after
 * binding.
 */
public final class ActivitySaleEditBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root it is given to that type before constructing.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppScrollView appScrollView;

  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final SaleDeleteButton btnBedDelete;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TextView publishBedHintView;

  @NonNull
  public final LinearLayout publishBedScrollPadding;

  @NonNull
  public final RoomAttrEditView publishRoomAttrContact;

  @NonNull
  public final RoomAttrTextView publishRoomAttrDescription;

  @NonNull
  public final RoomAttrEditView publishRoomAttrHouseType;

  @NonNull
  public final RoomAttrPhotoView publishRoomAttrPublicPhoto;

  @NonNull
  public final RoomAttrTextView publishRoomAttrRefreshSetting;

  @NonNull
  public final RoomAttrEditView publishRoomAttrRent;

  @NonNull
  public final RoomAttrTextView publishRoomAttrRoadPoiInfo;

  @NonNull
  public final RoomAttrTextView publishRoomAttrRoomAddress;

  @NonNull
  public final RoomAttrEditView publishRoomAttrSquareMeter;

  @NonNull
  public final RoomAttrTextView publishRoomAttrUlrs;

  @NonNull
  public final RoomAttrVideoView2 publishRoomAttrVideo;

  @NonNull
  public final TitleBar titleBar;

  public ActivitySaleEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppScrollView appScrollView, @NonNull LinearLayout bottomButton,
      @NonNull SaleDeleteButton btnBedDelete, @NonNull LinearLayout btnDelete,
      @NonNull Button btnEnter, @NonNull LoadingLayout loadingLayout,
      @NonNull TextView publishBedHintView, @NonNull LinearLayout publishBedScrollPadding,
      @NonNull RoomAttrEditView publishRoomAttrContact,
      @NonNull RoomAttrTextView publishRoomAttrDescription,
      @NonNull RoomAttrEditView publishRoomAttrHouseType,
      @NonNull RoomAttrPhotoView publishRoomAttrPublicPhoto,
      @NonNull RoomAttrTextView publishRoomAttrRefreshSetting,
      @NonNull RoomAttrEditView publishRoomAttrRent,
      @NonNull RoomAttrTextView publishRoomAttrRoadPoiInfo,
      @NonNull RoomAttrTextView publishRoomAttrRoomAddress,
      @NonNull RoomAttrEditView publishRoomAttrSquareMeter,
      @NonNull RoomAttrTextView publishRoomAttrUlrs, @NonNull RoomAttrVideoView2 publishRoomAttrVideo,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.appScrollView = appScrollView;
    this.bottomButton = bottomButton;
    this.btnBedDelete = btnBedDelete;
    this.btnDelete = btnDelete;
    this.btnEnter = btnEnter;
    this.loadingLayout = loadingLayout;
    this.publishBedHintView = publishBedHintView;
    this.publishBedScrollPadding = publishBedScrollPadding;
    this.publishRoomAttrContact = publishRoomAttrContact;
    this.publishRoomAttrDescription = publishRoomAttrDescription;
    this.publishRoomAttrHouseType = publishRoomAttrHouseType;
    this.publishRoomAttrPublicPhoto = publishRoomAttrPublicPhoto;
    this.publishRoomAttrRefreshSetting = publishRoomAttrRefreshSetting;
    this.publishRoomAttrRent = publishRoomAttrRent;
    this.publishRoomAttrRoadPoiInfo = publishRoomAttrRoadPoiInfo;
    this.publishRoomAttrRoomAddress = publishRoomAttrRoomAddress;
    this.publishRoomAttrSquareMeter = publishRoomAttrSquareMeter;
    this.publishRoomAttrUlrs = publishRoomAttrUlrs;
    this.publishRoomAttrVideo = publishRoomAttrVideo;
    this.titleBar = titleBar;
  }

  /**
   * Returns the root stored at construction, which is the view a caller must place on screen
   * itself when the binding was inflated without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent LayoutInflater cannot turn the
   * root's own layout attributes into LayoutParams, so they are not applied.
   */
  @NonNull
  public static ActivitySaleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so parent only supplies matching LayoutParams. Attaching is
    // done separately below because inflate with attachToRoot true would return parent instead of
    // the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_sale_edit, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a missing view is reported only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds all the required IDs, whether it came from inflate or was
   * inflated by other code.
   */
  @NonNull
  public static ActivitySaleEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing, because
      // the first absent one breaks out. For example, a tree lacking both bottom_button and
      // title_bar reports bottom_button.
      id = R.id.app_scroll_view;
      // findChildViewById returns null rather than throwing when no view carries the ID, which is
      // what lets each step test for null and leave the labeled block.
      AppScrollView appScrollView = ViewBindings.findChildViewById(rootView, id);
      if (appScrollView == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.btn_bed_delete;
      SaleDeleteButton btnBedDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnBedDelete == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.publish_bed_hint_view;
      TextView publishBedHintView = ViewBindings.findChildViewById(rootView, id);
      if (publishBedHintView == null) {
        break missingId;
      }

      id = R.id.publish_bed_scroll_padding;
      LinearLayout publishBedScrollPadding = ViewBindings.findChildViewById(rootView, id);
      if (publishBedScrollPadding == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_contact;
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
      RoomAttrPhotoView publishRoomAttrPublicPhoto = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrPublicPhoto == null) {
        break missingId;
      }

      // The ID is spelled publish_room_attr_refreshsetting, without the underscore the other
      // publish_room_attr IDs put before their last word, while the field is named
      // publishRoomAttrRefreshSetting.
      id = R.id.publish_room_attr_refreshsetting;
      RoomAttrTextView publishRoomAttrRefreshSetting = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrRefreshSetting == null) {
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

      id = R.id.publish_room_attr_room_address;
      RoomAttrTextView publishRoomAttrRoomAddress = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrRoomAddress == null) {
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
      RoomAttrVideoView2 publishRoomAttrVideo = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrVideo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view, so every argument is non-null. The
      // cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivitySaleEditBinding((LinearLayout) rootView, appScrollView, bottomButton,
          btnBedDelete, btnDelete, btnEnter, loadingLayout, publishBedHintView,
          publishBedScrollPadding, publishRoomAttrContact, publishRoomAttrDescription,
          publishRoomAttrHouseType, publishRoomAttrPublicPhoto, publishRoomAttrRefreshSetting,
          publishRoomAttrRent, publishRoomAttrRoadPoiInfo, publishRoomAttrRoomAddress,
          publishRoomAttrSquareMeter, publishRoomAttrUlrs, publishRoomAttrVideo, titleBar);
    }
    // Reached only through a break, so id still holds the ID whose lookup failed. getResourceName
    // turns it into a package:id/entry string, for example one ending in id/title_bar when the
    // title bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failed lookup surfaces as a NullPointerException carrying that name, so bind never
    // returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
