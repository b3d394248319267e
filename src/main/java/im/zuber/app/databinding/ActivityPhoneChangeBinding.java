/*
 * Binds activity_phone_change to typed fields: one enter button, two EditTexts, three TextViews
 * and the LinearLayout root. inflate builds the tree and hands the root to bind. bind checks each
 * required ID in a fixed order and throws as soon as one is missing, so an instance only exists
 * when all six views were found.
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

public final class ActivityPhoneChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button enterButton;

  /**
   * Typed as TextView, so the view under btn_take_code may be a TextView or any subclass of it,
   * such as Button.
   */
  @NonNull
  public final TextView takeCodeText;

  @NonNull
  public final TextView audioSmsCodeText;

  @NonNull
  public final EditText changeCodeEdit;

  @NonNull
  public final EditText changeNewPhoneEdit;

  @NonNull
  public final TextView noCodeSolutionText;

  public ActivityPhoneChangeBinding(@NonNull LinearLayout rootView, @NonNull Button enterButton,
      @NonNull TextView takeCodeText, @NonNull TextView audioSmsCodeText,
      @NonNull EditText changeCodeEdit, @NonNull EditText changeNewPhoneEdit,
      @NonNull TextView noCodeSolutionText) {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.takeCodeText = takeCodeText;
    this.audioSmsCodeText = audioSmsCodeText;
    this.changeCodeEdit = changeCodeEdit;
    this.changeNewPhoneEdit = changeNewPhoneEdit;
    this.noCodeSolutionText = noCodeSolutionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; addView below does the attaching, so a true
    // flag with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_phone_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps straight to the error path with id still set. Lookups run in the
    // order written, so if btn_enter and phone_change_code are both missing, only btn_enter is
    // reported.
    missingId: {
      id = R.id.btn_enter;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.btn_take_code;
      TextView takeCodeText = ViewBindings.findChildViewById(rootView, id);
      if (takeCodeText == null) {
        break missingId;
      }

      id = R.id.phone_audio_smscode;
      TextView audioSmsCodeText = ViewBindings.findChildViewById(rootView, id);
      if (audioSmsCodeText == null) {
        break missingId;
      }

      id = R.id.phone_change_code;
      EditText changeCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (changeCodeEdit == null) {
        break missingId;
      }

      id = R.id.phone_change_new_phone;
      EditText changeNewPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (changeNewPhoneEdit == null) {
        break missingId;
      }

      id = R.id.phone_nocode_solution;
      TextView noCodeSolutionText = ViewBindings.findChildViewById(rootView, id);
      if (noCodeSolutionText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so every field of the result is set.
      return new ActivityPhoneChangeBinding((LinearLayout) rootView, enterButton, takeCodeText,
          audioSmsCodeText, changeCodeEdit, changeNewPhoneEdit, noCodeSolutionText);
    }
    // getResourceName turns the int ID into its package:id/name form, e.g. one ending in
    // id/phone_nocode_solution, so the exception names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
