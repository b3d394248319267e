/*
 * Binds the views of the activity_publish_rent_type layout to typed, final fields so callers reach
 * them without repeated lookups. Either inflate overload builds the layout's view tree and hands
 * its root to bind. bind looks up each required child by id, casts the root to RelativeLayout and
 * passes everything to the constructor. bind stops at the first id it cannot find and throws a
 * NullPointerException naming that resource, so a returned binding has every field set. The
 * instance holds no state beyond these references, and getRoot returns the same root that bind
 * received.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityPublishRentTypeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to this type, so a root of any
   * other class fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BottomButton bottomButton;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatRadioButton rentTypeBedRadio;

  @NonNull
  public final AppCompatRadioButton rentTypeEntireTenancyRadio;

  @NonNull
  public final AppCompatRadioButton rentTypeJointRentRadio;

  /**
   * Bound to id publish_rent_type_room_entire_tenancy as a container, while the radio button for
   * that option comes from the separate id publish_rent_type_room_entire_tenancy_text in the next
   * field.
   */
  @NonNull
  public final RelativeLayout rentTypeRoomEntireTenancyLayout;

  @NonNull
  public final AppCompatRadioButton rentTypeRoomEntireTenancyText;

  @NonNull
  public final TitleBar titleBar;

  public ActivityPublishRentTypeBinding(@NonNull RelativeLayout rootLayout,
      @NonNull BottomButton bottomButton, @NonNull View lineView,
      @NonNull AppCompatRadioButton rentTypeBedRadio,
      @NonNull AppCompatRadioButton rentTypeEntireTenancyRadio,
      @NonNull AppCompatRadioButton rentTypeJointRentRadio,
      @NonNull RelativeLayout rentTypeRoomEntireTenancyLayout,
      @NonNull AppCompatRadioButton rentTypeRoomEntireTenancyText,
      @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.bottomButton = bottomButton;
    this.lineView = lineView;
    this.rentTypeBedRadio = rentTypeBedRadio;
    this.rentTypeEntireTenancyRadio = rentTypeEntireTenancyRadio;
    this.rentTypeJointRentRadio = rentTypeJointRentRadio;
    this.rentTypeRoomEntireTenancyLayout = rentTypeRoomEntireTenancyLayout;
    this.rentTypeRoomEntireTenancyText = rentTypeRoomEntireTenancyText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPublishRentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishRentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given: the parent still supplies layout params, and
    // the returned view is the layout's own root rather than the parent, which bind needs. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_publish_rent_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishRentTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks follow this order, so with line_view and title_bar both missing, the message names
      // line_view.
      id = R.id.bottom_button;
      BottomButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.publish_rent_type_bed;
      AppCompatRadioButton rentTypeBedRadio = ViewBindings.findChildViewById(rootView, id);
      if (rentTypeBedRadio == null) {
        break missingId;
      }

      id = R.id.publish_rent_type_entire_tenancy;
      AppCompatRadioButton rentTypeEntireTenancyRadio = ViewBindings.findChildViewById(rootView, id);
      if (rentTypeEntireTenancyRadio == null) {
        break missingId;
      }

      id = R.id.publish_rent_type_joint_rent;
      AppCompatRadioButton rentTypeJointRentRadio = ViewBindings.findChildViewById(rootView, id);
      if (rentTypeJointRentRadio == null) {
        break missingId;
      }

      id = R.id.publish_rent_type_room_entire_tenancy;
      RelativeLayout rentTypeRoomEntireTenancyLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentTypeRoomEntireTenancyLayout == null) {
        break missingId;
      }

      id = R.id.publish_rent_type_room_entire_tenancy_text;
      AppCompatRadioButton rentTypeRoomEntireTenancyText = ViewBindings.findChildViewById(rootView, id);
      if (rentTypeRoomEntireTenancyText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityPublishRentTypeBinding((RelativeLayout) rootView, bottomButton, lineView,
          rentTypeBedRadio, rentTypeEntireTenancyRadio, rentTypeJointRentRadio,
          rentTypeRoomEntireTenancyLayout, rentTypeRoomEntireTenancyText, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
