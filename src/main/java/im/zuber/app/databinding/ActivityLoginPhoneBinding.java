/*
 * Gives typed access to the views of R.layout.activity_login_phone under a LinearLayout root: a
 * Button, three TextViews, two EditTexts and a title bar. inflate creates the tree and routes it
 * through bind. bind looks up all seven children by id and either returns a complete instance or
 * throws naming the first absent id. The instance exposes each view as a public final field and
 * returns the root from getRoot.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityLoginPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final TextView takeCodeButton;

  @NonNull
  public final TextView smsCodeText;

  @NonNull
  public final EditText bindCodeEdit;

  @NonNull
  public final EditText bindPhoneEdit;

  @NonNull
  public final TextView noCodeSolutionText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Takes eight views and stores them as is. No argument is checked, so bind is where missing
   * views are caught.
   */
  public ActivityLoginPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button enterButton,
      @NonNull TextView takeCodeButton, @NonNull TextView smsCodeText,
      @NonNull EditText bindCodeEdit, @NonNull EditText bindPhoneEdit,
      @NonNull TextView noCodeSolutionText, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.takeCodeButton = takeCodeButton;
    this.smsCodeText = smsCodeText;
    this.bindCodeEdit = bindCodeEdit;
    this.bindPhoneEdit = bindPhoneEdit;
    this.noCodeSolutionText = noCodeSolutionText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so it has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching happens via addView below. That line
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Breaking out leaves id holding the failed lookup, which the code after the block uses for
    // its message.
    missingId: {
      id = R.id.btn_enter;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.btn_take_code;
      TextView takeCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (takeCodeButton == null) {
        break missingId;
      }

      // findChildViewById returns its result through a generic cast. If phone_audio_smscode exists
      // but is not a TextView, the assignment throws ClassCastException instead of breaking out.
      id = R.id.phone_audio_smscode;
      TextView smsCodeText = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText == null) {
        break missingId;
      }

      // The two EditTexts are looked up code first, then phone. If both are missing, only
      // phone_bind_code is reported.
      id = R.id.phone_bind_code;
      EditText bindCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (bindCodeEdit == null) {
        break missingId;
      }

      id = R.id.phone_bind_phone;
      EditText bindPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneEdit == null) {
        break missingId;
      }

      id = R.id.phone_nocode_solution;
      TextView noCodeSolutionText = ViewBindings.findChildViewById(rootView, id);
      if (noCodeSolutionText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Returns only after all seven lookups succeed. The root is cast unchecked, so a
      // non-LinearLayout root throws here.
      return new ActivityLoginPhoneBinding((LinearLayout) rootView, enterButton, takeCodeButton,
          smsCodeText, bindCodeEdit, bindPhoneEdit, noCodeSolutionText, titleBar);
    }
    // Resolves id to a name of the form package:id/phone_bind_phone and builds the exception
    // message from it. Only one missing id appears per failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
