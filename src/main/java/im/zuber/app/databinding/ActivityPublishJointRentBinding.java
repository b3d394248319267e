/*
 * Binds the views of one inflated activity layout to typed, final fields so screen code can reach
 * each widget without its own id lookups. Callers either inflate the layout resource here or pass
 * an already inflated root to bind, and both paths end in the same bind routine. bind looks up
 * each required child by id in a fixed order, collects them into locals and hands them all to the
 * constructor at once, so a binding object exists only when every view was found. If any lookup
 * fails, no binding is built and a NullPointerException names the resource id that was missing.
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
 * Immutable holder: every reference is set once in the constructor and never reassigned, so one
 * instance stays tied to the single view tree it was built from.
 */
public final class ActivityPublishJointRentBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind gets it by casting the passed root view to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Every field from here down is filled by bind from a child of rootView, and bind returns no
   * instance unless that child was found, so screen code can use these fields without null checks.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final BottomButton btnEnter;

  @NonNull
  public final ImageUploadLayout imageUploadLayout;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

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
   * This field and the next keep their own checked state as AppCompatCheckedTextView, unlike the
   * plain TextView fields around them.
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

  @NonNull
  public final TextView publishBedOrientation;

  @NonNull
  public final PublishEditTitleView publishBedOrientationTitle;

  /**
   * An EditText, so the user can type into it directly, unlike most value fields here, which are
   * TextViews.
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
   * Also an EditText; it sits next to separate TextView fields for a placeholder and a unit.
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
  public final TextView publishBedSquareMeter;

  @NonNull
  public final PublishEditTitleView publishBedSquareMeterTitle;

  @NonNull
  public final TextView publishBedTag;

  @NonNull
  public final PublishEditTitleView publishBedTagTitle;

  @NonNull
  public final TextView publishBedTenancy;

  @NonNull
  public final PublishEditTitleView publishBedTenancyTitle;

  @NonNull
  public final TextView publishBedTypeBed;

  @NonNull
  public final TextView publishBedTypeRoom;

  @NonNull
  public final PublishEditTitleView publishBedTypeTitle;

  @NonNull
  public final TextView publishBedVideoPromotion;

  /**
   * The ScrollView that bind finds among the root's descendants; it is a separate view from
   * rootView itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final VideoUploadLayout videoUploadLayout;

  /**
   * Takes every view already resolved and performs no lookups or checks of its own; bind is the
   * path that guarantees each argument is non-null before calling it.
   */
  public ActivityPublishJointRentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDelete, @NonNull BottomButton btnEnter,
      @NonNull ImageUploadLayout imageUploadLayout, @NonNull View lineView,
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
      @NonNull TextView publishBedOrientation,
      @NonNull PublishEditTitleView publishBedOrientationTitle,
      @NonNull EditText publishBedOtherMoneyDesc,
      @NonNull PublishEditTitleView publishBedOtherMoneyDescTitle,
      @NonNull TextView publishBedPayMethod,
      @NonNull PublishEditTitleView publishBedPayMethodTitle,
      @NonNull PublishEditTitleView publishBedPhotoTitle, @NonNull EditText publishBedRent,
      @NonNull TextView publishBedRentPlaceholder,
      @NonNull PublishEditTitleView publishBedRentTitle, @NonNull TextView publishBedRentUnit,
      @NonNull TextView publishBedSquareMeter,
      @NonNull PublishEditTitleView publishBedSquareMeterTitle, @NonNull TextView publishBedTag,
      @NonNull PublishEditTitleView publishBedTagTitle, @NonNull TextView publishBedTenancy,
      @NonNull PublishEditTitleView publishBedTenancyTitle, @NonNull TextView publishBedTypeBed,
      @NonNull TextView publishBedTypeRoom, @NonNull PublishEditTitleView publishBedTypeTitle,
      @NonNull TextView publishBedVideoPromotion, @NonNull ScrollView scrollView,
      @NonNull TitleBar titleBar, @NonNull VideoUploadLayout videoUploadLayout) {
    // Plain field assignments in declaration order; nothing here touches the views, so
    // constructing the binding has no side effects on the tree.
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEnter = btnEnter;
    this.imageUploadLayout = imageUploadLayout;
    this.lineView = lineView;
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
    this.publishBedOrientation = publishBedOrientation;
    this.publishBedOrientationTitle = publishBedOrientationTitle;
    this.publishBedOtherMoneyDesc = publishBedOtherMoneyDesc;
    this.publishBedOtherMoneyDescTitle = publishBedOtherMoneyDescTitle;
    this.publishBedPayMethod = publishBedPayMethod;
    this.publishBedPayMethodTitle = publishBedPayMethodTitle;
    this.publishBedPhotoTitle = publishBedPhotoTitle;
    this.publishBedRent = publishBedRent;
    this.publishBedRentPlaceholder = publishBedRentPlaceholder;
    this.publishBedRentTitle = publishBedRentTitle;
    this.publishBedRentUnit = publishBedRentUnit;
    this.publishBedSquareMeter = publishBedSquareMeter;
    this.publishBedSquareMeterTitle = publishBedSquareMeterTitle;
    this.publishBedTag = publishBedTag;
    this.publishBedTagTitle = publishBedTagTitle;
    this.publishBedTenancy = publishBedTenancy;
    this.publishBedTenancyTitle = publishBedTenancyTitle;
    this.publishBedTypeBed = publishBedTypeBed;
    this.publishBedTypeRoom = publishBedTypeRoom;
    this.publishBedTypeTitle = publishBedTypeTitle;
    this.publishBedVideoPromotion = publishBedVideoPromotion;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.videoUploadLayout = videoUploadLayout;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the result without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for when there is no parent, for example when the root is handed straight
   * to an activity's setContentView; it delegates with a null parent and no attaching.
   */
  @NonNull
  public static ActivityPublishJointRentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it to parent only when asked, then binds it. If attachToParent
   * is true, parent must be non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityPublishJointRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false so the inflater returns the layout's own root rather
    // than the parent; parent is still passed so the root's layout params can be resolved against
    // it.
    View root = inflater.inflate(R.layout.activity_publish_joint_rent, parent, false);
    // Attaching is done by hand after inflation, which keeps root pointing at the new layout root
    // in both cases; bind must receive that root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all required children of rootView and returns a binding. It returns normally only if
   * every lookup succeeds and rootView is a LinearLayout. Otherwise it throws, either
   * NullPointerException for a missing id or ClassCastException from the cast to LinearLayout.
   */
  @NonNull
  public static ActivityPublishJointRentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Labeled block used as a single exit for all failures: any break jumps past the return to the
    // code that builds the error message, with id still holding the id of the lookup that failed.
    missingId: {
      // id is reassigned before each lookup so that, if that lookup fails, the error path reports
      // exactly this id and not one checked earlier.
      id = R.id.btn_delete;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. The generic result is cast to the local's declared type, so a view of another
      // class under this id raises ClassCastException here instead of returning null.
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Lookups run strictly in this order, and the first failure stops the rest. For example, if
      // btn_delete is present but btn_enter is absent, id is R.id.btn_enter at the break, and none
      // of the later ids are examined.
      id = R.id.btn_enter;
      BottomButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.image_upload_layout;
      ImageUploadLayout imageUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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

      // The two checked text views are fetched into AppCompatCheckedTextView locals; a plain
      // TextView under either id would fail the cast rather than be treated as missing.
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

      id = R.id.publish_bed_orientation;
      TextView publishBedOrientation = ViewBindings.findChildViewById(rootView, id);
      if (publishBedOrientation == null) {
        break missingId;
      }

      id = R.id.publish_bed_orientation_title;
      PublishEditTitleView publishBedOrientationTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishBedOrientationTitle == null) {
        break missingId;
      }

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

      // Fetched as EditText, so the layout must declare an EditText or a subclass under this id
      // for the cast to succeed.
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

      id = R.id.publish_bed_square_meter;
      TextView publishBedSquareMeter = ViewBindings.findChildViewById(rootView, id);
      if (publishBedSquareMeter == null) {
        break missingId;
      }

      id = R.id.publish_bed_square_meter_title;
      PublishEditTitleView publishBedSquareMeterTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishBedSquareMeterTitle == null) {
        break missingId;
      }

      id = R.id.publish_bed_tag;
      TextView publishBedTag = ViewBindings.findChildViewById(rootView, id);
      if (publishBedTag == null) {
        break missingId;
      }

      id = R.id.publish_bed_tag_title;
      PublishEditTitleView publishBedTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishBedTagTitle == null) {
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

      id = R.id.publish_bed_type_bed;
      TextView publishBedTypeBed = ViewBindings.findChildViewById(rootView, id);
      if (publishBedTypeBed == null) {
        break missingId;
      }

      id = R.id.publish_bed_type_room;
      TextView publishBedTypeRoom = ViewBindings.findChildViewById(rootView, id);
      if (publishBedTypeRoom == null) {
        break missingId;
      }

      id = R.id.publish_bed_type_title;
      PublishEditTitleView publishBedTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishBedTypeTitle == null) {
        break missingId;
      }

      id = R.id.publish_bed_video_promotion;
      TextView publishBedVideoPromotion = ViewBindings.findChildViewById(rootView, id);
      if (publishBedVideoPromotion == null) {
        break missingId;
      }

      // Found by id like any other child, so it must be a descendant of the root rather than the
      // root itself, since findChildViewById does not examine rootView.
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

      // Last required lookup. Reaching the next statement means every local above is non-null,
      // which is the condition the constructor relies on.
      id = R.id.video_upload_layout;
      VideoUploadLayout videoUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoUploadLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all children were found. A root of another
      // class therefore passes every child lookup and still fails here with ClassCastException.
      return new ActivityPublishJointRentBinding((LinearLayout) rootView, btnDelete, btnEnter,
          imageUploadLayout, lineView, loadingLayout, publishBedAddress, publishBedAddressTitle,
          publishBedAnchorLayout, publishBedBtnAddress, publishBedCheckInTimeTitle,
          publishBedDescription, publishBedDescriptionTitle, publishBedErrorLayout,
          publishBedErrorText, publishBedFree1, publishBedFree2, publishBedHintView,
          publishBedLeaveTime, publishBedLeaveTimeLayout, publishBedLimit, publishBedLimitTitle,
          publishBedOrientation, publishBedOrientationTitle, publishBedOtherMoneyDesc,
          publishBedOtherMoneyDescTitle, publishBedPayMethod, publishBedPayMethodTitle,
          publishBedPhotoTitle, publishBedRent, publishBedRentPlaceholder, publishBedRentTitle,
          publishBedRentUnit, publishBedSquareMeter, publishBedSquareMeterTitle, publishBedTag,
          publishBedTagTitle, publishBedTenancy, publishBedTenancyTitle, publishBedTypeBed,
          publishBedTypeRoom, publishBedTypeTitle, publishBedVideoPromotion, scrollView, titleBar,
          videoUploadLayout);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form. For the
    // btn_enter example above, the name ends in id/btn_enter, which points to the layout entry to
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended. Callers that catch it get no
    // partially filled binding, because nothing was constructed before the throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
