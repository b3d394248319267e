/*
 * Wraps the dialog_letter_recover layout: a RelativeLayout root with cancel and close text
 * buttons, a start Button, error and loading LinearLayouts, an image and two text views. inflate
 * builds the tree, and bind resolves the eight children by id in alphabetical id order before
 * constructing the object. The binding holds views only; whoever holds it decides what to show or
 * hide.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

@SuppressWarnings("all")
public final class DialogLetterRecoverBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Here btn_close is a TextView, while in DialogIdentifySelectBinding the same id is an
   * ImageView. Each binding types the field from its own layout.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final Button dialogLetterRecoverBtnStart;

  @NonNull
  public final LinearLayout dialogLetterRecoverErrorLayout;

  @NonNull
  public final ImageView dialogLetterRecoverImage;

  @NonNull
  public final LinearLayout dialogLetterRecoverLoadingLayout;

  @NonNull
  public final TextView dialogLetterRecoverTxtNormal;

  @NonNull
  public final TextView dialogLetterRecoverTxtSuccess;

  public DialogLetterRecoverBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnClose, @NonNull Button dialogLetterRecoverBtnStart,
      @NonNull LinearLayout dialogLetterRecoverErrorLayout,
      @NonNull ImageView dialogLetterRecoverImage,
      @NonNull LinearLayout dialogLetterRecoverLoadingLayout,
      @NonNull TextView dialogLetterRecoverTxtNormal,
      @NonNull TextView dialogLetterRecoverTxtSuccess) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.dialogLetterRecoverBtnStart = dialogLetterRecoverBtnStart;
    this.dialogLetterRecoverErrorLayout = dialogLetterRecoverErrorLayout;
    this.dialogLetterRecoverImage = dialogLetterRecoverImage;
    this.dialogLetterRecoverLoadingLayout = dialogLetterRecoverLoadingLayout;
    this.dialogLetterRecoverTxtNormal = dialogLetterRecoverTxtNormal;
    this.dialogLetterRecoverTxtSuccess = dialogLetterRecoverTxtSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLetterRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLetterRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, and the root is appended as the last
    // child of parent.
    View root = inflater.inflate(R.layout.dialog_letter_recover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLetterRecoverBinding bind(@NonNull View rootView) {
    int id;
    // On a lookup miss, control jumps past the return to the lines after this block, and id keeps
    // the last id tried. So if dialog_letter_recover_image is missing, the message names it and
    // the three later ids are not checked.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dialog_letter_recover_btn_start;
      Button dialogLetterRecoverBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (dialogLetterRecoverBtnStart == null) {
        break missingId;
      }

      id = R.id.dialog_letter_recover_error_layout;
      LinearLayout dialogLetterRecoverErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLetterRecoverErrorLayout == null) {
        break missingId;
      }

      id = R.id.dialog_letter_recover_image;
      ImageView dialogLetterRecoverImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogLetterRecoverImage == null) {
        break missingId;
      }

      id = R.id.dialog_letter_recover_loading_layout;
      LinearLayout dialogLetterRecoverLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLetterRecoverLoadingLayout == null) {
        break missingId;
      }

      id = R.id.dialog_letter_recover_txt_normal;
      TextView dialogLetterRecoverTxtNormal = ViewBindings.findChildViewById(rootView, id);
      if (dialogLetterRecoverTxtNormal == null) {
        break missingId;
      }

      id = R.id.dialog_letter_recover_txt_success;
      TextView dialogLetterRecoverTxtSuccess = ViewBindings.findChildViewById(rootView, id);
      if (dialogLetterRecoverTxtSuccess == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check. A layout whose root is another view
      // type throws ClassCastException here, after all eight lookups succeeded.
      return new DialogLetterRecoverBinding((RelativeLayout) rootView, btnCancel, btnClose,
          dialogLetterRecoverBtnStart, dialogLetterRecoverErrorLayout, dialogLetterRecoverImage,
          dialogLetterRecoverLoadingLayout, dialogLetterRecoverTxtNormal,
          dialogLetterRecoverTxtSuccess);
    }
    // getResourceName gives the full name, such as package:id/btn_cancel, and the thrown
    // NullPointerException carries it after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
