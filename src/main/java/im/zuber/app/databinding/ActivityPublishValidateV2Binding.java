/*
 * Turns the activity_publish_validate_v2 layout into a typed holder for its root LinearLayout and
 * six child views. Callers get an instance from inflate, which builds the view tree and then
 * passes it to bind, or from bind on a tree they already have. bind finds every child, fails on
 * the first one that is absent, and only then calls the constructor. After that the holder keeps
 * fixed references and does no further lookups.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.widget.PublishEditTitleView;
import im.zuber.common.uploader.ImageUploadLayout;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * Every field is final and set once in the constructor, so a holder stays tied to the one view
 * tree it was bound to.
 */
public final class ActivityPublishValidateV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomButton btnEnter;

  @NonNull
  public final ImageUploadLayout imageUploadLayout;

  @NonNull
  public final TextView publishAddressHint;

  @NonNull
  public final TextView publishValidateClaimRemark;

  @NonNull
  public final PublishEditTitleView publishValidateClaimTitle;

  @NonNull
  public final TitleBar titleBar;

  public ActivityPublishValidateV2Binding(@NonNull LinearLayout rootView,
      @NonNull BottomButton btnEnter, @NonNull ImageUploadLayout imageUploadLayout,
      @NonNull TextView publishAddressHint, @NonNull TextView publishValidateClaimRemark,
      @NonNull PublishEditTitleView publishValidateClaimTitle, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.imageUploadLayout = imageUploadLayout;
    this.publishAddressHint = publishAddressHint;
    this.publishValidateClaimRemark = publishValidateClaimRemark;
    this.publishValidateClaimTitle = publishValidateClaimTitle;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same LinearLayout that bind cast from its argument, which is the top of the bound
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishValidateV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishValidateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A parent passed here still lets it build layout
    // parameters for root, and attaching is done by hand below so that root, not the parent, is
    // what goes to bind.
    View root = inflater.inflate(R.layout.activity_publish_validate_v2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishValidateV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the last ID tried, so a break leaves it at the first child that was not
    // found. The fixed order of these checks decides which ID is named when several are absent.
    missingId: {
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

      id = R.id.publish_address_hint;
      TextView publishAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressHint == null) {
        break missingId;
      }

      id = R.id.publish_validate_claim_remark;
      TextView publishValidateClaimRemark = ViewBindings.findChildViewById(rootView, id);
      if (publishValidateClaimRemark == null) {
        break missingId;
      }

      id = R.id.publish_validate_claim_title;
      PublishEditTitleView publishValidateClaimTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishValidateClaimTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, after all children were found.
      return new ActivityPublishValidateV2Binding((LinearLayout) rootView, btnEnter,
          imageUploadLayout, publishAddressHint, publishValidateClaimRemark,
          publishValidateClaimTitle, titleBar);
    }
    // Example: if btn_enter is found but image_upload_layout is not, id still equals
    // R.id.image_upload_layout, and the message ends in id/image_upload_layout in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
