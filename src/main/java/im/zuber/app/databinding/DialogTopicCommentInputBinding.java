/*
 * Binds the dialog_topic_comment_input layout: a LinearLayout root with a message EditText, a send
 * TextView and a hint TextView. inflate builds the tree and hands its root to bind. bind looks up
 * the three children in order and throws a NullPointerException naming the first one absent;
 * otherwise it returns an object holding final references to them.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class DialogTopicCommentInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView imImcBtnSend;

  @NonNull
  public final EditText imImcMessageText;

  @NonNull
  public final TextView viewHint;

  public DialogTopicCommentInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imImcBtnSend, @NonNull EditText imImcMessageText,
      @NonNull TextView viewHint) {
    this.rootView = rootView;
    this.imImcBtnSend = imImcBtnSend;
    this.imImcMessageText = imImcMessageText;
    this.viewHint = viewHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopicCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the root standalone, with no parent to turn
    // its layout_* attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopicCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, comes back for bind; parent, when given,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_topic_comment_input, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopicCommentInputBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.im_imc_btn_send;
      TextView imImcBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (imImcBtnSend == null) {
        break missingId;
      }

      id = R.id.im_imc_message_text;
      EditText imImcMessageText = ViewBindings.findChildViewById(rootView, id);
      if (imImcMessageText == null) {
        break missingId;
      }

      id = R.id.view_hint;
      TextView viewHint = ViewBindings.findChildViewById(rootView, id);
      if (viewHint == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new DialogTopicCommentInputBinding((LinearLayout) rootView, imImcBtnSend,
          imImcMessageText, viewHint);
    }
    // For example, if only view_hint is absent, the message ends in ":id/view_hint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
