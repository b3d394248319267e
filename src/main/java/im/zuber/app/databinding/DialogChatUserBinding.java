/*
 * Binds the dialog_chat_user layout to a LinearLayout root and three TextView fields, which are
 * looked up once in bind and then held as final references. Callers either inflate through one of
 * the inflate overloads, which both delegate to bind, or call bind on a tree they already have.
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

public final class DialogChatUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView dialogChatUserBtnBlack;

  @NonNull
  public final TextView dialogChatUserBtnReport;

  public DialogChatUserBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView dialogChatUserBtnBlack, @NonNull TextView dialogChatUserBtnReport) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.dialogChatUserBtnBlack = dialogChatUserBtnBlack;
    this.dialogChatUserBtnReport = dialogChatUserBtnReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_user, parent, false);
    // This requires a non-null parent, since a null parent here throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatUserBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing view the code breaks out of this block with id still set to that view's
    // ID. btn_cancel is checked first, then dialog_chat_user_btn_black, then
    // dialog_chat_user_btn_report.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_chat_user_btn_black;
      TextView dialogChatUserBtnBlack = ViewBindings.findChildViewById(rootView, id);
      if (dialogChatUserBtnBlack == null) {
        break missingId;
      }

      id = R.id.dialog_chat_user_btn_report;
      TextView dialogChatUserBtnReport = ViewBindings.findChildViewById(rootView, id);
      if (dialogChatUserBtnReport == null) {
        break missingId;
      }

      return new DialogChatUserBinding((LinearLayout) rootView, btnCancel, dialogChatUserBtnBlack,
          dialogChatUserBtnReport);
    }
    // Only a break reaches here, and the ID is turned into its resource name for the exception
    // message instead of being reported as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
