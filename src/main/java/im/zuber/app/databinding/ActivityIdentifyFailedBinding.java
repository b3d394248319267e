/*
 * Gives typed access to the root and four named children of the activity_identify_failed layout.
 * Both inflate overloads create the view tree and pass it to bind, which finds each child, checks
 * it is present and hands all of them to the constructor. The binding holds only these final
 * references and keeps no other state.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityIdentifyFailedBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class, so a layout whose root is
   * another class fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final LinearLayout identityAuthBottomButtonLayout;

  @NonNull
  public final TitleBar titleBar;

  public ActivityIdentifyFailedBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull Button btnEnter, @NonNull LinearLayout identityAuthBottomButtonLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEnter = btnEnter;
    this.identityAuthBottomButtonLayout = identityAuthBottomButtonLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root; attaching
    // happens separately below, so attachToParent set to true with a null parent makes the addView
    // call throw.
    View root = inflater.inflate(R.layout.activity_identify_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifyFailedBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityIdentifyFailedBinding((LinearLayout) rootView, btnCancel, btnEnter,
          identityAuthBottomButtonLayout, titleBar);
    }
    // Example: if btn_cancel is found and btn_enter is not, the block breaks with id still set to
    // R.id.btn_enter, so the message ends with that entry in the package:type/entry form
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
