/*
 * View binding for the activity_identify_register_takephoto layout. It bundles the LinearLayout
 * root with an enter button, a bottom button container, an ImageUploadView and a title bar.
 * Callers either inflate a fresh tree or bind an existing one, and both paths end in bind, which
 * throws as soon as a required child is absent.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.uploader.ImageUploadView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityIdentifyRegisterTakephotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final LinearLayout identityAuthBottomButtonLayout;

  /**
   * Typed as the uploader widget, so the view under image_upload_view in this layout must be that
   * class or a subclass.
   */
  @NonNull
  public final ImageUploadView imageUploadView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityIdentifyRegisterTakephotoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEnter, @NonNull LinearLayout identityAuthBottomButtonLayout,
      @NonNull ImageUploadView imageUploadView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.identityAuthBottomButtonLayout = identityAuthBottomButtonLayout;
    this.imageUploadView = imageUploadView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyRegisterTakephotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyRegisterTakephotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_identify_register_takephoto, parent, false);
    // A true attachToParent needs a non-null parent. The tree is added after inflating with
    // attachToRoot false, so the returned root is the layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifyRegisterTakephotoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block serves as an early exit. Any null lookup breaks out with id still holding
    // the id being searched, and only a complete set of views reaches the constructor.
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
      ImageUploadView imageUploadView = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new ActivityIdentifyRegisterTakephotoBinding((LinearLayout) rootView, btnEnter,
          identityAuthBottomButtonLayout, imageUploadView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id, looked up through the
    // root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
