/*
 * Gives typed access to the views of R.layout.activity_login_help under a LinearLayout root: four
 * TextViews, a clickable LinearLayout and a title bar. inflate builds the tree and passes it to
 * bind. bind resolves the six children by id in a fixed order and stops at the first that is
 * absent. The resulting instance holds every view in a public final field, and getRoot returns the
 * root.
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
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityLoginHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView phoneButton;

  @NonNull
  public final TextView phoneModelText;

  @NonNull
  public final TextView phoneSystemText;

  @NonNull
  public final TextView zuberVersionText;

  @NonNull
  public final LinearLayout loginByPhone;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Assigns each argument to its field unchanged. The constructor does not verify that the views
   * share a root, so bind is the route that pairs them correctly.
   */
  public ActivityLoginHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView phoneButton,
      @NonNull TextView phoneModelText, @NonNull TextView phoneSystemText,
      @NonNull TextView zuberVersionText, @NonNull LinearLayout loginByPhone,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.phoneButton = phoneButton;
    this.phoneModelText = phoneModelText;
    this.phoneSystemText = phoneSystemText;
    this.zuberVersionText = zuberVersionText;
    this.loginByPhone = loginByPhone;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using parent for layout params.
    // The explicit addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginHelpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A null lookup breaks out with id holding the failing id, so control skips the return and
    // reaches the throw. For example, if login_help_phone_system is absent, the two earlier views
    // are found and discarded, and the exception names phone_system.
    missingId: {
      id = R.id.login_help_btn_phone;
      TextView phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.login_help_phone_model;
      TextView phoneModelText = ViewBindings.findChildViewById(rootView, id);
      if (phoneModelText == null) {
        break missingId;
      }

      id = R.id.login_help_phone_system;
      TextView phoneSystemText = ViewBindings.findChildViewById(rootView, id);
      if (phoneSystemText == null) {
        break missingId;
      }

      id = R.id.login_help_zuber_version;
      TextView zuberVersionText = ViewBindings.findChildViewById(rootView, id);
      if (zuberVersionText == null) {
        break missingId;
      }

      // This id, login_loginby_phone, and title_bar below are also bound by ActivityLoginBinding,
      // so each layout must define them independently.
      id = R.id.login_loginby_phone;
      LinearLayout loginByPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhone == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityLoginHelpBinding((LinearLayout) rootView, phoneButton, phoneModelText,
          phoneSystemText, zuberVersionText, loginByPhone, titleBar);
    }
    // getResourceName yields a name of the form package:id/login_help_zuber_version, which is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
