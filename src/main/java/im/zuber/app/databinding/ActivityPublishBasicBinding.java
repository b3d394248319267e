/*
 * View binding for the activity_publish_basic layout. Its RelativeLayout root carries an address
 * input layout, a bottom button, two text views, a scroll view, a title bar and seven room
 * attribute rows. Five of those rows are RoomAttrEditView instances and two are
 * RoomAttrCheckBoxView instances. inflate builds the tree and delegates to bind, which looks up
 * all thirteen children in a fixed order and throws on the first one that is absent.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.widget.PublishAddressInputLayout;
import im.zuber.app.controller.widget.publish.RoomAttrCheckBoxView;
import im.zuber.app.controller.widget.publish.RoomAttrEditView;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityPublishBasicBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the view it receives to that type, so the layout's
   * top element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PublishAddressInputLayout addressInputLayout;

  @NonNull
  public final BottomButton bottomButton;

  @NonNull
  public final TextView hintView;

  /**
   * The address, city, floor, house type and road rows share RoomAttrEditView. The elevator and
   * supply heat rows use RoomAttrCheckBoxView, so code that reads them has to use the matching row
   * class.
   */
  @NonNull
  public final RoomAttrEditView publishRoomAttrAddress;

  @NonNull
  public final RoomAttrEditView publishRoomAttrCity;

  @NonNull
  public final RoomAttrCheckBoxView publishRoomAttrElevator;

  @NonNull
  public final RoomAttrEditView publishRoomAttrFloor;

  @NonNull
  public final RoomAttrEditView publishRoomAttrHouseType;

  @NonNull
  public final RoomAttrEditView publishRoomAttrRoad;

  @NonNull
  public final RoomAttrCheckBoxView publishRoomAttrSupplyHeat;

  /**
   * The scroll view is a child found by id like the others, not the root, so getRoot returns the
   * enclosing RelativeLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView viewRoomAttrRightTitle;

  /**
   * Stores the references without checking them. Going through bind ensures that all of them come
   * from the same inflated tree and that none is null.
   */
  public ActivityPublishBasicBinding(@NonNull RelativeLayout rootView,
      @NonNull PublishAddressInputLayout addressInputLayout, @NonNull BottomButton bottomButton,
      @NonNull TextView hintView, @NonNull RoomAttrEditView publishRoomAttrAddress,
      @NonNull RoomAttrEditView publishRoomAttrCity,
      @NonNull RoomAttrCheckBoxView publishRoomAttrElevator,
      @NonNull RoomAttrEditView publishRoomAttrFloor,
      @NonNull RoomAttrEditView publishRoomAttrHouseType,
      @NonNull RoomAttrEditView publishRoomAttrRoad,
      @NonNull RoomAttrCheckBoxView publishRoomAttrSupplyHeat, @NonNull ScrollView scrollView,
      @NonNull TitleBar titleBar, @NonNull TextView viewRoomAttrRightTitle) {
    this.rootView = rootView;
    this.addressInputLayout = addressInputLayout;
    this.bottomButton = bottomButton;
    this.hintView = hintView;
    this.publishRoomAttrAddress = publishRoomAttrAddress;
    this.publishRoomAttrCity = publishRoomAttrCity;
    this.publishRoomAttrElevator = publishRoomAttrElevator;
    this.publishRoomAttrFloor = publishRoomAttrFloor;
    this.publishRoomAttrHouseType = publishRoomAttrHouseType;
    this.publishRoomAttrRoad = publishRoomAttrRoad;
    this.publishRoomAttrSupplyHeat = publishRoomAttrSupplyHeat;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.viewRoomAttrRightTitle = viewRoomAttrRightTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast and stored, so the type callers see matches the
    // layout's top element.
    return rootView;
  }

  @NonNull
  public static ActivityPublishBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the parent's layout params
    // while returning the layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_publish_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBasicBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the missing view. The
    // order of the steps decides which id is reported when several are missing.
    missingId: {
      id = R.id.address_input_layout;
      PublishAddressInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      BottomButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // The attribute rows are checked in the order address, city, elevator, floor, house type,
      // road and supply heat, mixing the two row classes.
      id = R.id.publish_room_attr_address;
      RoomAttrEditView publishRoomAttrAddress = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrAddress == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_city;
      RoomAttrEditView publishRoomAttrCity = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrCity == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_elevator;
      RoomAttrCheckBoxView publishRoomAttrElevator = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrElevator == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_floor;
      RoomAttrEditView publishRoomAttrFloor = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrFloor == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_house_type;
      RoomAttrEditView publishRoomAttrHouseType = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrHouseType == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_road;
      RoomAttrEditView publishRoomAttrRoad = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrRoad == null) {
        break missingId;
      }

      id = R.id.publish_room_attr_supply_heat;
      RoomAttrCheckBoxView publishRoomAttrSupplyHeat = ViewBindings.findChildViewById(rootView, id);
      if (publishRoomAttrSupplyHeat == null) {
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

      id = R.id.view_room_attr_right_title;
      TextView viewRoomAttrRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrRightTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root cast is the last requirement, and
      // it fails if the layout root is not a RelativeLayout.
      return new ActivityPublishBasicBinding((RelativeLayout) rootView, addressInputLayout,
          bottomButton, hintView, publishRoomAttrAddress, publishRoomAttrCity,
          publishRoomAttrElevator, publishRoomAttrFloor, publishRoomAttrHouseType,
          publishRoomAttrRoad, publishRoomAttrSupplyHeat, scrollView, titleBar, viewRoomAttrRightTitle);
    }
    // Resolves the failing id to its resource name for the message, so the exception names the
    // exact view that a layout change removed or renamed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
