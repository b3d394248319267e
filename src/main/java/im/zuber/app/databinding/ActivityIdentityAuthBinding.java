/*
 * Gives typed access to the root and eleven named children of the activity_identity_auth layout,
 * among them three buttons, several hint and reject texts and an ImageUploadView. Both inflate
 * overloads end in bind, which can also be called on an existing tree; it looks up every child,
 * stops at the first absent one and otherwise passes all eleven references to the constructor. The
 * binding holds only these final references.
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

import im.zuber.app.R;
import im.zuber.common.uploader.ImageUploadView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityIdentityAuthBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; a layout with another root
   * class fails the cast with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button aboutUsBtn;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final LinearLayout identityAuthBottomButtonLayout;

  @NonNull
  public final LinearLayout identityAuthBtnIdentity;

  @NonNull
  public final TextView identityAuthHint;

  @NonNull
  public final TextView identityAuthHintReason;

  @NonNull
  public final LinearLayout identityAuthRejectLayout;

  @NonNull
  public final TextView identityAuthRejectTime;

  @NonNull
  public final ImageUploadView imageUploadView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameter order matches the field order and the order of the lookups in bind; the values are
   * stored unchecked, so callers bypassing bind must honor the NonNull annotations themselves.
   */
  public ActivityIdentityAuthBinding(@NonNull RelativeLayout rootView, @NonNull Button aboutUsBtn,
      @NonNull Button btnCancel, @NonNull Button btnEnter,
      @NonNull LinearLayout identityAuthBottomButtonLayout,
      @NonNull LinearLayout identityAuthBtnIdentity, @NonNull TextView identityAuthHint,
      @NonNull TextView identityAuthHintReason,
      @NonNull LinearLayout identityAuthRejectLayout, @NonNull TextView identityAuthRejectTime,
      @NonNull ImageUploadView imageUploadView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.aboutUsBtn = aboutUsBtn;
    this.btnCancel = btnCancel;
    this.btnEnter = btnEnter;
    this.identityAuthBottomButtonLayout = identityAuthBottomButtonLayout;
    this.identityAuthBtnIdentity = identityAuthBtnIdentity;
    this.identityAuthHint = identityAuthHint;
    this.identityAuthHintReason = identityAuthHintReason;
    this.identityAuthRejectLayout = identityAuthRejectLayout;
    this.identityAuthRejectTime = identityAuthRejectTime;
    this.imageUploadView = imageUploadView;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same root that was bound; bind finds every other field's view within it, so this
   * root is their common ancestor.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's root instead of the parent, so bind receives the
    // view whose class it casts.
    View root = inflater.inflate(R.layout.activity_identity_auth, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityAuthBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Lookups follow alphabetical order of the id names, so when several views are absent the
    // reported one is the first in that order; for example, if both identity_auth_hint and
    // title_bar are missing, the message names identity_auth_hint.
    missingId: {
      id = R.id.about_us_btn;
      Button aboutUsBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsBtn == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.identity_auth_bottom_button_layout;
      LinearLayout identityAuthBottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (identityAuthBottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.identity_auth_btn_identity;
      LinearLayout identityAuthBtnIdentity = ViewBindings.findChildViewById(rootView, id);
      if (identityAuthBtnIdentity == null) {
        break missingId;
      }

      id = R.id.identity_auth_hint;
      TextView identityAuthHint = ViewBindings.findChildViewById(rootView, id);
      if (identityAuthHint == null) {
        break missingId;
      }

      id = R.id.identity_auth_hint_reason;
      TextView identityAuthHintReason = ViewBindings.findChildViewById(rootView, id);
      if (identityAuthHintReason == null) {
        break missingId;
      }

      id = R.id.identity_auth_reject_layout;
      LinearLayout identityAuthRejectLayout = ViewBindings.findChildViewById(rootView, id);
      if (identityAuthRejectLayout == null) {
        break missingId;
      }

      id = R.id.identity_auth_reject_time;
      TextView identityAuthRejectTime = ViewBindings.findChildViewById(rootView, id);
      if (identityAuthRejectTime == null) {
        break missingId;
      }

      // findChildViewById is generic, so the class check happens on this assignment; a view with
      // this id that is not an ImageUploadView raises a ClassCastException rather than a null
      // result.
      id = R.id.image_upload_view;
      ImageUploadView imageUploadView = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new ActivityIdentityAuthBinding((RelativeLayout) rootView, aboutUsBtn, btnCancel,
          btnEnter, identityAuthBottomButtonLayout, identityAuthBtnIdentity, identityAuthHint,
          identityAuthHintReason, identityAuthRejectLayout, identityAuthRejectTime,
          imageUploadView, titleBar);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
