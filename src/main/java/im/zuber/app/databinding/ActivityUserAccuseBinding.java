/*
 * Binds the activity_user_accuse layout, whose RelativeLayout root contains a reason grid, an
 * image upload layout, a title bar, a LinearLayout reason button and a remark field of type
 * MaxLengthEditText. Both inflate overloads end in bind, which resolves the five children by id in
 * order and stops at the first absent one with a NullPointerException that names it. When all five
 * exist, the binding keeps final references to them and to the root, so the same objects are
 * returned for the life of the binding.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.uploader.ImageUploadLayout;
import im.zuber.common.views.AccuseReasonGridView;
import im.zuber.common.views.EditextUtils.MaxLengthEditText;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityUserAccuseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AccuseReasonGridView accusereasonGridview;

  @NonNull
  public final ImageUploadLayout imageUploadButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout userAccuseReasonBtn;

  @NonNull
  public final MaxLengthEditText userAccuseRemark;

  public ActivityUserAccuseBinding(@NonNull RelativeLayout rootView,
      @NonNull AccuseReasonGridView accusereasonGridview,
      @NonNull ImageUploadLayout imageUploadButton, @NonNull TitleBar titleBar,
      @NonNull LinearLayout userAccuseReasonBtn, @NonNull MaxLengthEditText userAccuseRemark) {
    this.rootView = rootView;
    this.accusereasonGridview = accusereasonGridview;
    this.imageUploadButton = imageUploadButton;
    this.titleBar = titleBar;
    this.userAccuseReasonBtn = userAccuseReasonBtn;
    this.userAccuseRemark = userAccuseRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAccuseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAccuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root, which bind then
    // receives.
    View root = inflater.inflate(R.layout.activity_user_accuse, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must not be null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAccuseBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    missingId: {
      // The grid is checked first, so if it and the title bar are both missing the error names
      // accusereason_gridview.
      id = R.id.accusereason_gridview;
      AccuseReasonGridView accusereasonGridview = ViewBindings.findChildViewById(rootView, id);
      if (accusereasonGridview == null) {
        break missingId;
      }

      id = R.id.image_upload_button;
      // A view with this id but not of type ImageUploadLayout fails with ClassCastException at
      // this assignment, not with the missing-view message.
      ImageUploadLayout imageUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_accuse_reason_btn;
      LinearLayout userAccuseReasonBtn = ViewBindings.findChildViewById(rootView, id);
      if (userAccuseReasonBtn == null) {
        break missingId;
      }

      id = R.id.user_accuse_remark;
      MaxLengthEditText userAccuseRemark = ViewBindings.findChildViewById(rootView, id);
      if (userAccuseRemark == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ActivityUserAccuseBinding((RelativeLayout) rootView, accusereasonGridview,
          imageUploadButton, titleBar, userAccuseReasonBtn, userAccuseRemark);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
