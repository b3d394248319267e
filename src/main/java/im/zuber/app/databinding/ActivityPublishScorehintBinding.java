/*
 * Binds the activity_publish_scorehint layout: a LinearLayout root with an enter button, a bottom
 * button container and a title bar. inflate builds the tree, and bind looks up all three views by
 * id before calling the constructor, so an instance holds only found views. A missing view stops
 * the lookups and throws with that view's resource name.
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
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityPublishScorehintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Taken from id btn_enter, the same id the publish bindings use for their enter buttons.
   */
  @NonNull
  public final Button enterButton;

  /**
   * The field name follows id identity_auth_bottom_button_layout as written.
   */
  @NonNull
  public final LinearLayout identityAuthBottomButtonLayout;

  @NonNull
  public final TitleBar titleBar;

  public ActivityPublishScorehintBinding(@NonNull LinearLayout rootView,
      @NonNull Button enterButton, @NonNull LinearLayout identityAuthBottomButtonLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.identityAuthBottomButtonLayout = identityAuthBottomButtonLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishScorehintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params unless attachToParent is true, in which case the
   * root is added to it and parent must be non-null.
   */
  @NonNull
  public static ActivityPublishScorehintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_scorehint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn_enter, then the bottom layout, then title_bar, and stops at the first one not
   * found.
   */
  @NonNull
  public static ActivityPublishScorehintBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_enter;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.identity_auth_bottom_button_layout;
      LinearLayout identityAuthBottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (identityAuthBottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityPublishScorehintBinding((LinearLayout) rootView, enterButton,
          identityAuthBottomButtonLayout, titleBar);
    }
    // id is the failed lookup; its full name, e.g. one ending in id/title_bar, becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
