/*
 * Gives typed access to the views of the dialog_code_input layout under a LinearLayout root: a
 * close ImageView, a VerifyCodeInputView, a nested LinearLayout, two CountDownTextView widgets and
 * two TextViews. Bindings are built through bind, either directly or from one of the inflate
 * overloads. bind looks up all seven children in a fixed order and throws on the first one that is
 * absent, so a binding returned by bind has every field set.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.codeinput.CountDownTextView;
import im.zuber.common.widget.codeinput.VerifyCodeInputView;

public final class DialogCodeInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final VerifyCodeInputView dialogCodeInputCode;

  @NonNull
  public final LinearLayout dialogCodeInputContentLayout;

  @NonNull
  public final CountDownTextView dialogCodeInputOp;

  @NonNull
  public final TextView dialogCodeInputPhone;

  @NonNull
  public final TextView dialogCodeInputSolution;

  @NonNull
  public final CountDownTextView dialogCodeInputVoice;

  public DialogCodeInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull VerifyCodeInputView dialogCodeInputCode,
      @NonNull LinearLayout dialogCodeInputContentLayout,
      @NonNull CountDownTextView dialogCodeInputOp, @NonNull TextView dialogCodeInputPhone,
      @NonNull TextView dialogCodeInputSolution, @NonNull CountDownTextView dialogCodeInputVoice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dialogCodeInputCode = dialogCodeInputCode;
    this.dialogCodeInputContentLayout = dialogCodeInputContentLayout;
    this.dialogCodeInputOp = dialogCodeInputOp;
    this.dialogCodeInputPhone = dialogCodeInputPhone;
    this.dialogCodeInputSolution = dialogCodeInputSolution;
    this.dialogCodeInputVoice = dialogCodeInputVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_code_input, parent, false);
    // Attaching needs a non-null parent. The null from the one-argument overload works only
    // because that overload also passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCodeInputBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out with id holding the ID just searched,
    // so the throw below names exactly that view.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dialog_code_input_code;
      VerifyCodeInputView dialogCodeInputCode = ViewBindings.findChildViewById(rootView, id);
      if (dialogCodeInputCode == null) {
        break missingId;
      }

      // dialogCodeInputContentLayout is a LinearLayout inside the root, not the root itself; the
      // root is held separately in rootView.
      id = R.id.dialog_code_input_content_layout;
      LinearLayout dialogCodeInputContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCodeInputContentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_code_input_op;
      CountDownTextView dialogCodeInputOp = ViewBindings.findChildViewById(rootView, id);
      if (dialogCodeInputOp == null) {
        break missingId;
      }

      id = R.id.dialog_code_input_phone;
      TextView dialogCodeInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (dialogCodeInputPhone == null) {
        break missingId;
      }

      id = R.id.dialog_code_input_solution;
      TextView dialogCodeInputSolution = ViewBindings.findChildViewById(rootView, id);
      if (dialogCodeInputSolution == null) {
        break missingId;
      }

      // The voice view is checked last, so it is reported missing only when all six earlier
      // lookups have succeeded.
      id = R.id.dialog_code_input_voice;
      CountDownTextView dialogCodeInputVoice = ViewBindings.findChildViewById(rootView, id);
      if (dialogCodeInputVoice == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. The two CountDownTextView
      // parameters and the two TextView parameters share a type, so swapping either pair would
      // still compile.
      return new DialogCodeInputBinding((LinearLayout) rootView, btnClose, dialogCodeInputCode,
          dialogCodeInputContentLayout, dialogCodeInputOp, dialogCodeInputPhone,
          dialogCodeInputSolution, dialogCodeInputVoice);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
