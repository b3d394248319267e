/*
 * Gives typed access to the views of R.layout.activity_login under a RelativeLayout root: two
 * clickable LinearLayouts, a title bar, and a checkbox with its text. inflate produces the view
 * tree and always hands it to bind. bind looks up the five children by id and builds the instance
 * that callers keep. Fields are public and final, and getRoot returns the RelativeLayout itself
 * rather than a plain View.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout wechatButton;

  @NonNull
  public final LinearLayout loginByPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatCheckBox protocolCheckBox;

  @NonNull
  public final AppCompatTextView protocolText;

  public ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout wechatButton,
      @NonNull LinearLayout loginByPhone, @NonNull TitleBar titleBar,
      @NonNull AppCompatCheckBox protocolCheckBox, @NonNull AppCompatTextView protocolText) {
    this.rootView = rootView;
    this.wechatButton = wechatButton;
    this.loginByPhone = loginByPhone;
    this.titleBar = titleBar;
    this.protocolCheckBox = protocolCheckBox;
    this.protocolText = protocolText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent, and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach; the optional addView below does that instead, and
    // it fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A missing child breaks out here with id still naming it, and control skips straight to the
    // exception. The block finishes with a return only when all five views exist.
    missingId: {
      id = R.id.login_btn_wechat;
      LinearLayout wechatButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatButton == null) {
        break missingId;
      }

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

      // The checkbox and its text are separate ids, use_protocol and use_protocol_text, and both
      // are required; a layout with only one of them fails binding.
      id = R.id.use_protocol;
      AppCompatCheckBox protocolCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (protocolCheckBox == null) {
        break missingId;
      }

      id = R.id.use_protocol_text;
      AppCompatTextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout unchecked, so binding a tree with a different root type
      // throws ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, wechatButton, loginByPhone,
          titleBar, protocolCheckBox, protocolText);
    }
    // Converts id into a name of the form package:id/use_protocol for the message. Only the first
    // missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
