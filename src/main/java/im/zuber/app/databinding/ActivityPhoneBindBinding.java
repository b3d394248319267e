/*
 * Binds the activity_phone_bind layout: under a LinearLayout root, two Buttons, two EditTexts, two
 * TextViews and a TitleBar. inflate builds the tree and passes the root to bind. bind resolves the
 * seven IDs in field order and either returns a binding holding all of them or throws with the
 * first missing ID. The binding only stores references; reading the entered text and handling
 * clicks is left to the caller.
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

public final class ActivityPhoneBindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final Button takeCodeButton;

  @NonNull
  public final TextView audioSmsCode;

  /**
   * Declared as EditText, so the views under phone_bind_code and phone_bind_phone must be EditText
   * or a subclass; any other type fails the typed lookup in bind with a ClassCastException.
   */
  @NonNull
  public final EditText bindCode;

  @NonNull
  public final EditText bindPhone;

  @NonNull
  public final TextView nocodeSolution;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Copies the arguments into the final fields without checks; only bind guarantees they are
   * non-null.
   */
  public ActivityPhoneBindBinding(@NonNull LinearLayout rootView, @NonNull Button enterButton,
      @NonNull Button takeCodeButton, @NonNull TextView audioSmsCode, @NonNull EditText bindCode,
      @NonNull EditText bindPhone, @NonNull TextView nocodeSolution, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.takeCodeButton = takeCodeButton;
    this.audioSmsCode = audioSmsCode;
    this.bindCode = bindCode;
    this.bindPhone = bindPhone;
    this.nocodeSolution = nocodeSolution;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView attaches it afterwards and throws
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBindBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_enter;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      // With seven lookups in sequence, a layout lacking both phone_nocode_solution and title_bar
      // reports only phone_nocode_solution, the earlier of the two.
      id = R.id.btn_take_code;
      Button takeCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (takeCodeButton == null) {
        break missingId;
      }

      id = R.id.phone_audio_smscode;
      TextView audioSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (audioSmsCode == null) {
        break missingId;
      }

      id = R.id.phone_bind_code;
      EditText bindCode = ViewBindings.findChildViewById(rootView, id);
      if (bindCode == null) {
        break missingId;
      }

      id = R.id.phone_bind_phone;
      EditText bindPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.phone_nocode_solution;
      TextView nocodeSolution = ViewBindings.findChildViewById(rootView, id);
      if (nocodeSolution == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All seven views exist at this point; the cast to LinearLayout throws ClassCastException if
      // the layout's root is another type.
      return new ActivityPhoneBindBinding((LinearLayout) rootView, enterButton, takeCodeButton,
          audioSmsCode, bindCode, bindPhone, nocodeSolution, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
