/*
 * View binding for the activity_identify_register_failed layout. It holds the LinearLayout root
 * plus an enter button, a bottom button container, an image view and a title bar. inflate creates
 * the view tree and passes it to bind, which resolves the four children in a fixed order and fails
 * on the first one that is absent.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityIdentifyRegisterFailedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final LinearLayout identityAuthBottomButtonLayout;

  /**
   * Typed as a plain ImageView, while the takephoto binding types the same id as ImageUploadView.
   * The view declared under this id in this layout therefore has to be an ImageView.
   */
  @NonNull
  public final ImageView imageUploadView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityIdentifyRegisterFailedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEnter, @NonNull LinearLayout identityAuthBottomButtonLayout,
      @NonNull ImageView imageUploadView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.identityAuthBottomButtonLayout = identityAuthBottomButtonLayout;
    this.imageUploadView = imageUploadView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyRegisterFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyRegisterFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added by hand only when asked, and the layout root, not
    // the parent, is bound. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_identify_register_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifyRegisterFailedBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the constructor needs every lookup to succeed. A single null exits the block with
    // id still set to the view being searched.
    missingId: {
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

      id = R.id.image_upload_view;
      ImageView imageUploadView = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityIdentifyRegisterFailedBinding((LinearLayout) rootView, btnEnter,
          identityAuthBottomButtonLayout, imageUploadView, titleBar);
    }
    // Reached only by a break. The failing id's resource name goes into the exception, so a layout
    // edit that drops or renames one of these views fails here at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
