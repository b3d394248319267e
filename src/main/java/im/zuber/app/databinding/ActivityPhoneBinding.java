/*
 * Binds the activity_phone layout to typed view fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind finds an enter button, a PhoneTextView and a TitleBar
 * under the root and stores them, with the root, in a new instance. All fields are final, so an
 * instance describes one inflated tree for as long as it lives.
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
import im.zuber.common.widget.PhoneTextView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final PhoneTextView phoneTextView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the views as given and checks nothing, so a caller building an instance by hand must
   * pass views that belong to the same tree.
   */
  public ActivityPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button enterButton,
      @NonNull PhoneTextView phoneTextView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.phoneTextView = phoneTextView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params; attaching is left
    // to the check below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up last, so a break reports the first missing view, e.g.
    // R.id.phone_text_view when the button is found but the phone view is not.
    int id;
    missingId: {
      id = R.id.btn_enter;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.phone_text_view;
      PhoneTextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, and it fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityPhoneBinding((LinearLayout) rootView, enterButton, phoneTextView,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
