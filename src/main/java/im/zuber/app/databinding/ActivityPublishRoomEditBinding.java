/*
 * Binds the activity_publish_room_edit layout's views to final typed fields for a screen whose
 * root is a RelativeLayout. Both inflate overloads create the tree and give its root to bind. bind
 * resolves twenty-three required children by id one after another and only then calls the
 * constructor, with the root first. A single int id tracks the lookup in progress, so when a view
 * is missing the block is left and that id's resource name goes into a NullPointerException. A
 * returned binding therefore has all twenty-four fields set, and getRoot hands back the view bind
 * received.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.app.controller.views.publish.RealNameRegistrationView;
import im.zuber.app.controller.widget.PublishEditTitleView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityPublishRoomEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Bound to id bottom_button as a LinearLayout, whereas the rent type binding types the same id
   * as BottomButton. The field type must match this layout's view, or the assignment from
   * findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout bottomButtonLayout;

  /**
   * Holds id btn_delete as a LinearLayout, unlike btn_enter, which is bound as a Button, so only
   * LinearLayout members are reachable on it.
   */
  @NonNull
  public final LinearLayout deleteButtonLayout;

  @NonNull
  public final Button enterButton;

  /**
   * bind only requires that a view with id loading_layout exists and is of this LoadingLayout
   * class.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TextView editAddress;

  @NonNull
  public final ImageView editAddressImage;

  @NonNull
  public final TextView editAddressRemark;

  @NonNull
  public final TextView editBedInfo;

  /**
   * bedListAddButtonLayout and bedListLayout are separate containers. bind fetches the add control
   * first, so if both are missing the error names publish_room_edit_bed_list_btn_add.
   */
  @NonNull
  public final LinearLayout bedListAddButtonLayout;

  @NonNull
  public final LinearLayout bedListLayout;

  @NonNull
  public final RelativeLayout addressButtonLayout;

  /**
   * error1 to error3 map one-to-one to ids publish_room_edit_error_1 through _3 and are looked up
   * in that numeric order.
   */
  @NonNull
  public final TextView error1;

  @NonNull
  public final TextView error2;

  @NonNull
  public final TextView error3;

  @NonNull
  public final TextView explain;

  /**
   * explainTitle and validateTitle share the PublishEditTitleView class but are bound from
   * different ids, so each needs its own entry in the layout.
   */
  @NonNull
  public final PublishEditTitleView explainTitle;

  @NonNull
  public final TextView validate;

  @NonNull
  public final LinearLayout validateLayout;

  @NonNull
  public final PublishEditTitleView validateTitle;

  /**
   * A custom view from the publish views package. bind treats it like any other child and fails if
   * id realname_registration_view is absent.
   */
  @NonNull
  public final RealNameRegistrationView realNameRegistrationView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View titleBarLine;

  /**
   * Arguments must follow the same order as the fields. Several neighbours share a type (error1,
   * error2, error3 and explain are all TextView), so a swapped argument would still compile and
   * bind the wrong view.
   */
  public ActivityPublishRoomEditBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout bottomButtonLayout, @NonNull LinearLayout deleteButtonLayout,
      @NonNull Button enterButton, @NonNull LoadingLayout loadingLayout,
      @NonNull TextView editAddress, @NonNull ImageView editAddressImage,
      @NonNull TextView editAddressRemark, @NonNull TextView editBedInfo,
      @NonNull LinearLayout bedListAddButtonLayout, @NonNull LinearLayout bedListLayout,
      @NonNull RelativeLayout addressButtonLayout, @NonNull TextView error1,
      @NonNull TextView error2, @NonNull TextView error3, @NonNull TextView explain,
      @NonNull PublishEditTitleView explainTitle, @NonNull TextView validate,
      @NonNull LinearLayout validateLayout, @NonNull PublishEditTitleView validateTitle,
      @NonNull RealNameRegistrationView realNameRegistrationView, @NonNull ScrollView scrollView,
      @NonNull TitleBar titleBar, @NonNull View titleBarLine) {
    this.rootLayout = rootLayout;
    this.bottomButtonLayout = bottomButtonLayout;
    this.deleteButtonLayout = deleteButtonLayout;
    this.enterButton = enterButton;
    this.loadingLayout = loadingLayout;
    this.editAddress = editAddress;
    this.editAddressImage = editAddressImage;
    this.editAddressRemark = editAddressRemark;
    this.editBedInfo = editBedInfo;
    this.bedListAddButtonLayout = bedListAddButtonLayout;
    this.bedListLayout = bedListLayout;
    this.addressButtonLayout = addressButtonLayout;
    this.error1 = error1;
    this.error2 = error2;
    this.error3 = error3;
    this.explain = explain;
    this.explainTitle = explainTitle;
    this.validate = validate;
    this.validateLayout = validateLayout;
    this.validateTitle = validateTitle;
    this.realNameRegistrationView = realNameRegistrationView;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.titleBarLine = titleBarLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPublishRoomEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishRoomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching afterwards with addView lets bind
    // receive the layout's own root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_publish_room_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishRoomEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. With btn_enter and scroll_view both missing, only btn_enter is
      // reported, so fixing one id can reveal the next.
      id = R.id.bottom_button;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayout deleteButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonLayout == null) {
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

      id = R.id.publish_room_edit_address;
      TextView editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.publish_room_edit_address_image;
      ImageView editAddressImage = ViewBindings.findChildViewById(rootView, id);
      if (editAddressImage == null) {
        break missingId;
      }

      id = R.id.publish_room_edit_address_remark;
      TextView editAddressRemark = ViewBindings.findChildViewById(rootView, id);
      if (editAddressRemark == null) {
        break missingId;
      }

      id = R.id.publish_room_edit_bed_info;
      TextView editBedInfo = ViewBindings.findChildViewById(rootView, id);
      if (editBedInfo == null) {
        break missingId;
      }

      id = R.id.publish_room_edit_bed_list_btn_add;
      LinearLayout bedListAddButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bedListAddButtonLayout == null) {
        break missingId;
      }

      id = R.id.publish_room_edit_bed_list_layout;
      LinearLayout bedListLayout = ViewBindings.findChildViewById(rootView, id);
      if (bedListLayout == null) {
        break missingId;
      }

      id = R.id.publish_room_edit_btn_address;
      RelativeLayout addressButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressButtonLayout == null) {
        break missingId;
      }

      id = R.id.publish_room_edit_error_1;
      TextView error1 = ViewBindings.findChildViewById(rootView, id);
      if (error1 == null) {
        break missingId;
      }

      id = R.id.publish_room_edit_error_2;
      TextView error2 = ViewBindings.findChildViewById(rootView, id);
      if (error2 == null) {
        break missingId;
      }

      id = R.id.publish_room_edit_error_3;
      TextView error3 = ViewBindings.findChildViewById(rootView, id);
      if (error3 == null) {
        break missingId;
      }

      id = R.id.publish_room_edit_explain;
      TextView explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.publish_room_edit_explain_title;
      PublishEditTitleView explainTitle = ViewBindings.findChildViewById(rootView, id);
      if (explainTitle == null) {
        break missingId;
      }

      id = R.id.publish_room_edit_validate;
      TextView validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }

      id = R.id.publish_room_edit_validate_layout;
      LinearLayout validateLayout = ViewBindings.findChildViewById(rootView, id);
      if (validateLayout == null) {
        break missingId;
      }

      id = R.id.publish_room_edit_validate_title;
      PublishEditTitleView validateTitle = ViewBindings.findChildViewById(rootView, id);
      if (validateTitle == null) {
        break missingId;
      }

      id = R.id.realname_registration_view;
      RealNameRegistrationView realNameRegistrationView = ViewBindings.findChildViewById(rootView, id);
      if (realNameRegistrationView == null) {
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

      // Last check. Passing it means all twenty-three children were found and the constructor
      // below can run.
      id = R.id.title_bar_line;
      View titleBarLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLine == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout and runs only after every child lookup succeeded,
      // so a wrong root class surfaces as ClassCastException, not as a missing id.
      return new ActivityPublishRoomEditBinding((RelativeLayout) rootView, bottomButtonLayout,
          deleteButtonLayout, enterButton, loadingLayout, editAddress, editAddressImage,
          editAddressRemark, editBedInfo, bedListAddButtonLayout, bedListLayout, addressButtonLayout,
          error1, error2, error3, explain, explainTitle, validate, validateLayout, validateTitle,
          realNameRegistrationView, scrollView, titleBar, titleBarLine);
    }
    // Reached only via break. id still holds the failing lookup, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
