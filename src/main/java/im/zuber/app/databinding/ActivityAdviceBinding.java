/*
 * Binds the six required children of the activity_advice layout to final fields. Both inflate
 * overloads route through bind. bind checks each id in turn and constructs the binding only after
 * all six are found, and it throws on the first id it cannot find.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.uploader.ImageUploadLayout;
import im.zuber.common.views.EditextUtils.MaxLengthEditText;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityAdviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  
  @NonNull
  public final MaxLengthEditText adviceComment;

  
  @NonNull
  public final EditText advicePhone;

  
  @NonNull
  public final LinearLayout bottomButton;

  
  @NonNull
  public final Button btnEnter;

  
  @NonNull
  public final ImageUploadLayout imageUploadButton;

  
  @NonNull
  public final TitleBar titleBar;

  /**
   * The constructor stores each reference as given and does not check it. Only bind ensures that
   * every argument was actually found.
   */
  public ActivityAdviceBinding(@NonNull RelativeLayout rootView,
      @NonNull MaxLengthEditText adviceComment, @NonNull EditText advicePhone,
      @NonNull LinearLayout bottomButton, @NonNull Button btnEnter,
      @NonNull ImageUploadLayout imageUploadButton, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.adviceComment = adviceComment;
    this.advicePhone = advicePhone;
    this.bottomButton = bottomButton;
    this.btnEnter = btnEnter;
    this.imageUploadButton = imageUploadButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    // The caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false means the layout params fit parent and the
    // returned view is the layout's root rather than parent.
    View root = inflater.inflate(R.layout.activity_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in field order, so if several ids are absent, only the earliest one reaches
    // the throw below.
    missingId: {
      id = R.id.advice_comment;
      MaxLengthEditText adviceComment = ViewBindings.findChildViewById(rootView, id);
      if (adviceComment == null) {
        break missingId;
      }

      id = R.id.advice_phone;
      EditText advicePhone = ViewBindings.findChildViewById(rootView, id);
      if (advicePhone == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.image_upload_button;
      ImageUploadLayout imageUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast after all six lookups have succeeded.
      return new ActivityAdviceBinding((RelativeLayout) rootView, adviceComment, advicePhone,
          bottomButton, btnEnter, imageUploadButton, titleBar);
    }
    // Example: if advice_phone is absent, advice_comment is found first, then id is set to
    // R.id.advice_phone and the lookup breaks. getResourceName turns that id into a
    // package:id/advice_phone style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
