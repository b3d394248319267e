/*
 * Holds typed references to the views of the layout activity_publish_entire_tenancy, so callers
 * reach each widget through a field instead of repeated id lookups. Control runs from either
 * inflate method into bind, which finds every required child by id in a fixed order and only then
 * calls the constructor. If any lookup fails, bind stops at that view and throws a
 * NullPointerException naming its resource, so no half-filled instance is ever built. Once built,
 * the holder never changes: every field is final and set once by the constructor, and getRoot
 * hands back the root LinearLayout.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.app.controller.widget.PublishEditTitleView;
import im.zuber.common.uploader.ImageUploadLayout;
import im.zuber.common.uploader.VideoUploadLayout;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * One instance belongs to one inflated view tree; its fields point into that tree and do not
 * follow later changes to it, such as views removed or replaced after binding.
 */
public final class ActivityPublishEntireTenancyBinding implements ViewBinding {
  /**
   * Top-level view of the layout, which bind casts to LinearLayout; getRoot returns this same
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomButton btnEnter;

  @NonNull
  public final ImageUploadLayout imageUploadLayout;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TextView publishBedAddress;

  @NonNull
  public final PublishEditTitleView publishBedAddressTitle;

  @NonNull
  public final LinearLayout publishBedAnchorLayout;

  @NonNull
  public final LinearLayout publishBedBtnAddress;

  @NonNull
  public final PublishEditTitleView publishBedCheckInTimeTitle;

  @NonNull
  public final TextView publishBedDescription;

  @NonNull
  public final PublishEditTitleView publishBedDescriptionTitle;

  @NonNull
  public final LinearLayout publishBedErrorLayout;

  @NonNull
  public final TextView publishBedErrorText;

  /**
   * First of two checkable text views; AppCompatCheckedTextView keeps its own checked state, which
   * callers read and toggle directly.
   */
  @NonNull
  public final AppCompatCheckedTextView publishBedFree1;

  @NonNull
  public final AppCompatCheckedTextView publishBedFree2;

  @NonNull
  public final TextView publishBedHintView;

  @NonNull
  public final TextView publishBedLeaveTime;

  @NonNull
  public final LinearLayout publishBedLeaveTimeLayout;

  @NonNull
  public final TextView publishBedLimit;

  @NonNull
  public final PublishEditTitleView publishBedLimitTitle;

  /**
   * One of the two EditText fields in this binding, so the user can type into it; most of the
   * other text fields are plain TextView.
   */
  @NonNull
  public final EditText publishBedOtherMoneyDesc;

  @NonNull
  public final PublishEditTitleView publishBedOtherMoneyDescTitle;

  @NonNull
  public final TextView publishBedPayMethod;

  @NonNull
  public final PublishEditTitleView publishBedPayMethodTitle;

  @NonNull
  public final PublishEditTitleView publishBedPhotoTitle;

  /**
   * The other EditText of this binding; its content is whatever the user typed, with no format
   * enforced here.
   */
  @NonNull
  public final EditText publishBedRent;

  @NonNull
  public final TextView publishBedRentPlaceholder;

  @NonNull
  public final PublishEditTitleView publishBedRentTitle;

  @NonNull
  public final TextView publishBedRentUnit;

  @NonNull
  public final TextView publishBedTenancy;

  @NonNull
  public final PublishEditTitleView publishBedTenancyTitle;

  @NonNull
  public final TextView publishBedVideoPromotion;

  /**
   * A descendant found by id, not the root, so scrolling it does not move views outside it, such
   * as the title bar if that sits outside.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final VideoUploadLayout videoUploadLayout;

  /**
   * Assigns each argument without checking it, so a caller using this directly must supply
   * non-null views of the right kind; bind is the path that guarantees this. Many parameters share
   * a type (TextView, PublishEditTitleView, LinearLayout), so swapping two of them still compiles
   * and silently binds the wrong widget; the order must match the call at the end of bind exactly.
   */
  public ActivityPublishEntireTenancyBinding(@NonNull LinearLayout rootView,
      @NonNull BottomButton btnEnter, @NonNull ImageUploadLayout imageUploadLayout,
      @NonNull LoadingLayout loadingLayout, @NonNull TextView publishBedAddress,
      @NonNull PublishEditTitleView publishBedAddressTitle,
      @NonNull LinearLayout publishBedAnchorLayout, @NonNull LinearLayout publishBedBtnAddress,
      @NonNull PublishEditTitleView publishBedCheckInTimeTitle,
      @NonNull TextView publishBedDescription,
      @NonNull PublishEditTitleView publishBedDescriptionTitle,
      @NonNull LinearLayout publishBedErrorLayout, @NonNull TextView publishBedErrorText,
      @NonNull AppCompatCheckedTextView publishBedFree1,
      @NonNull AppCompatCheckedTextView publishBedFree2, @NonNull TextView publishBedHintView,
      @NonNull TextView publishBedLeaveTime, @NonNull LinearLayout publishBedLeaveTimeLayout,
      @NonNull TextView publishBedLimit, @NonNull PublishEditTitleView publishBedLimitTitle,
      @NonNull EditText publishBedOtherMoneyDesc,
      @NonNull PublishEditTitleView publishBedOtherMoneyDescTitle,
      @NonNull TextView publishBedPayMethod,
      @NonNull PublishEditTitleView publishBedPayMethodTitle,
      @NonNull PublishEditTitleView publishBedPhotoTitle, @NonNull EditText publishBedRent,
      @NonNull TextView publishBedRentPlaceholder,
      @NonNull PublishEditTitleView publishBedRentTitle, @NonNull TextView publishBedRentUnit,
      @NonNull TextView publishBedTenancy,
      @NonNull PublishEditTitleView publishBedTenancyTitle,
      @NonNull TextView publishBedVideoPromotion, @NonNull ScrollView scrollView,
      @NonNull TitleBar titleBar, @NonNull VideoUploadLayout videoUploadLayout) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.imageUploadLayout = imageUploadLayout;
    this.loadingLayout = loadingLayout;
    this.publishBedAddress = publishBedAddress;
    this.publishBedAddressTitle = publishBedAddressTitle;
    this.publishBedAnchorLayout = publishBedAnchorLayout;
    this.publishBedBtnAddress = publishBedBtnAddress;
    this.publishBedCheckInTimeTitle = publishBedCheckInTimeTitle;
    this.publishBedDescription = publishBedDescription;
    this.publishBedDescriptionTitle = publishBedDescriptionTitle;
    this.publishBedErrorLayout = publishBedErrorLayout;
    this.publishBedErrorText = publishBedErrorText;
    this.publishBedFree1 = publishBedFree1;
    this.publishBedFree2 = publishBedFree2;
    this.publishBedHintView = publishBedHintView;
    this.publishBedLeaveTime = publishBedLeaveTime;
    this.publishBedLeaveTimeLayout = publishBedLeaveTimeLayout;
    this.publishBedLimit = publishBedLimit;
    this.publishBedLimitTitle = publishBedLimitTitle;
    this.publishBedOtherMoneyDesc = publishBedOtherMoneyDesc;
    this.publishBedOtherMoneyDescTitle = publishBedOtherMoneyDescTitle;
    this.publishBedPayMethod = publishBedPayMethod;
    this.publishBedPayMethodTitle = publishBedPayMethodTitle;
    this.publishBedPhotoTitle = publishBedPhotoTitle;
    this.publishBedRent = publishBedRent;
    this.publishBedRentPlaceholder = publishBedRentPlaceholder;
    this.publishBedRentTitle = publishBedRentTitle;
    this.publishBedRentUnit = publishBedRentUnit;
    this.publishBedTenancy = publishBedTenancy;
    this.publishBedTenancyTitle = publishBedTenancyTitle;
    this.publishBedVideoPromotion = publishBedVideoPromotion;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.videoUploadLayout = videoUploadLayout;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root rather than looking anything up,
   * so repeated calls return the same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false; with a null parent, LayoutInflater does not
   * apply the root's layout_* attributes, so the caller must give the root layout params when
   * adding it anywhere.
   */
  @NonNull
  public static ActivityPublishEntireTenancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Rule: parent must be non-null whenever attachToParent is true, since the root is added to it
   * by hand; with false, parent may be null and only supplies layout params.
   */
  @NonNull
  public static ActivityPublishEntireTenancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, because inflate with true would
    // return the parent instead of the layout's root, and bind needs the root. Passing parent
    // still lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_publish_entire_tenancy, parent, false);
    if (attachToParent) {
      // Adding after inflating keeps the result the same as an inflate with attach, while root
      // stays the layout's own top view.
      parent.addView(root);
    }
    // When attached, the root is already in parent before bind runs, so if a required view is
    // missing the exception propagates with the view left in place.
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated, whichever way it came to exist. Each id is looked up
   * under rootView in a fixed order; the first one that is not found ends the search, and the
   * remaining ids are not checked. For example, if both publish_bed_rent and title_bar were
   * absent, only publish_bed_rent would appear in the message.
   */
  @NonNull
  public static ActivityPublishEntireTenancyBinding bind(@NonNull View rootView) {
    // Always holds the id most recently tried, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: every failed lookup breaks out to the exception below, while full success
    // returns from inside, so code after the block runs only on failure.
    missingId: {
      id = R.id.btn_enter;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id; the result is typed by inference, so a view of another class under this id throws
      // ClassCastException instead of reaching the break.
      BottomButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.image_upload_layout;
      ImageUploadLayout imageUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.publish_bed_address;
      TextView publishBedAddress = ViewBindings.findChildViewById(rootView, id);
      if (publishBedAddress == null) {
        break missingId;
      }

      id = R.id.publish_bed_address_title;
      PublishEditTitleView publishBedAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishBedAddressTitle == null) {
        break missingId;
      }

      id = R.id.publish_bed_anchor_layout;
      LinearLayout publishBedAnchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishBedAnchorLayout == null) {
        break missingId;
      }

      id = R.id.publish_bed_btn_address;
      LinearLayout publishBedBtnAddress = ViewBindings.findChildViewById(rootView, id);
      if (publishBedBtnAddress == null) {
        break missingId;
      }

      id = R.id.publish_bed_check_in_time_title;
      PublishEditTitleView publishBedCheckInTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishBedCheckInTimeTitle == null) {
        break missingId;
      }

      id = R.id.publish_bed_description;
      TextView publishBedDescription = ViewBindings.findChildViewById(rootView, id);
      if (publishBedDescription == null) {
        break missingId;
      }

      id = R.id.publish_bed_description_title;
      PublishEditTitleView publishBedDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishBedDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.publish_bed_error_layout;
      LinearLayout publishBedErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishBedErrorLayout == null) {
        break missingId;
      }

      id = R.id.publish_bed_error_text;
      TextView publishBedErrorText = ViewBindings.findChildViewById(rootView, id);
      if (publishBedErrorText == null) {
        break missingId;
      }

      // Same check as for every other view; both checkable views are required, so a layout variant
      // lacking either one fails bind.
      id = R.id.publish_bed_free_1;
      AppCompatCheckedTextView publishBedFree1 = ViewBindings.findChildViewById(rootView, id);
      if (publishBedFree1 == null) {
        break missingId;
      }

      id = R.id.publish_bed_free_2;
      AppCompatCheckedTextView publishBedFree2 = ViewBindings.findChildViewById(rootView, id);
      if (publishBedFree2 == null) {
        break missingId;
      }

      id = R.id.publish_bed_hint_view;
      TextView publishBedHintView = ViewBindings.findChildViewById(rootView, id);
      if (publishBedHintView == null) {
        break missingId;
      }

      id = R.id.publish_bed_leave_time;
      TextView publishBedLeaveTime = ViewBindings.findChildViewById(rootView, id);
      if (publishBedLeaveTime == null) {
        break missingId;
      }

      id = R.id.publish_bed_leave_time_layout;
      LinearLayout publishBedLeaveTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishBedLeaveTimeLayout == null) {
        break missingId;
      }

      id = R.id.publish_bed_limit;
      TextView publishBedLimit = ViewBindings.findChildViewById(rootView, id);
      if (publishBedLimit == null) {
        break missingId;
      }

      id = R.id.publish_bed_limit_title;
      PublishEditTitleView publishBedLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishBedLimitTitle == null) {
        break missingId;
      }

      // An EditText is found like any other view; an id on a view of a different class would fail
      // at the assignment, not here.
      id = R.id.publish_bed_other_money_desc;
      EditText publishBedOtherMoneyDesc = ViewBindings.findChildViewById(rootView, id);
      if (publishBedOtherMoneyDesc == null) {
        break missingId;
      }

      id = R.id.publish_bed_other_money_desc_title;
      PublishEditTitleView publishBedOtherMoneyDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishBedOtherMoneyDescTitle == null) {
        break missingId;
      }

      id = R.id.publish_bed_pay_method;
      TextView publishBedPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (publishBedPayMethod == null) {
        break missingId;
      }

      id = R.id.publish_bed_pay_method_title;
      PublishEditTitleView publishBedPayMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishBedPayMethodTitle == null) {
        break missingId;
      }

      id = R.id.publish_bed_photo_title;
      PublishEditTitleView publishBedPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishBedPhotoTitle == null) {
        break missingId;
      }

      id = R.id.publish_bed_rent;
      EditText publishBedRent = ViewBindings.findChildViewById(rootView, id);
      if (publishBedRent == null) {
        break missingId;
      }

      id = R.id.publish_bed_rent_placeholder;
      TextView publishBedRentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (publishBedRentPlaceholder == null) {
        break missingId;
      }

      id = R.id.publish_bed_rent_title;
      PublishEditTitleView publishBedRentTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishBedRentTitle == null) {
        break missingId;
      }

      id = R.id.publish_bed_rent_unit;
      TextView publishBedRentUnit = ViewBindings.findChildViewById(rootView, id);
      if (publishBedRentUnit == null) {
        break missingId;
      }

      id = R.id.publish_bed_tenancy;
      TextView publishBedTenancy = ViewBindings.findChildViewById(rootView, id);
      if (publishBedTenancy == null) {
        break missingId;
      }

      id = R.id.publish_bed_tenancy_title;
      PublishEditTitleView publishBedTenancyTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishBedTenancyTitle == null) {
        break missingId;
      }

      id = R.id.publish_bed_video_promotion;
      TextView publishBedVideoPromotion = ViewBindings.findChildViewById(rootView, id);
      if (publishBedVideoPromotion == null) {
        break missingId;
      }

      // Looked up like the others, so it too must exist under rootView; finding it does not mean
      // it is the root.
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

      id = R.id.video_upload_layout;
      VideoUploadLayout videoUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoUploadLayout == null) {
        break missingId;
      }

      // Reached only after all lookups above succeeded. The cast means a root that is not a
      // LinearLayout throws ClassCastException here, after every child was already found.
      return new ActivityPublishEntireTenancyBinding((LinearLayout) rootView, btnEnter,
          imageUploadLayout, loadingLayout, publishBedAddress, publishBedAddressTitle,
          publishBedAnchorLayout, publishBedBtnAddress, publishBedCheckInTimeTitle,
          publishBedDescription, publishBedDescriptionTitle, publishBedErrorLayout,
          publishBedErrorText, publishBedFree1, publishBedFree2, publishBedHintView,
          publishBedLeaveTime, publishBedLeaveTimeLayout, publishBedLimit, publishBedLimitTitle,
          publishBedOtherMoneyDesc, publishBedOtherMoneyDescTitle, publishBedPayMethod,
          publishBedPayMethodTitle, publishBedPhotoTitle, publishBedRent, publishBedRentPlaceholder,
          publishBedRentTitle, publishBedRentUnit, publishBedTenancy, publishBedTenancyTitle,
          publishBedVideoPromotion, scrollView, titleBar, videoUploadLayout);
    }
    // Turns the failed numeric id back into its full name, in the form package:type/entry, e.g.
    // something like im.zuber.app:id/title_bar, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so neither bind nor the inflate methods declare
    // it; callers see the failure at the first use of the binding rather than later through a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
