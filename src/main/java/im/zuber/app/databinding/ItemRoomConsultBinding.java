/*
 * Binds the item_room_consult layout, a LinearLayout root with four TextViews for a question and
 * an answer, each with its own time, to typed fields. Both inflate overloads delegate to bind.
 * bind finds the views by id in a fixed order and throws a NullPointerException naming the first
 * missing id, so a binding returned by bind has all four views.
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

public final class ItemRoomConsultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView answerTime;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView questionTime;

  @NonNull
  public final TextView questionText;

  /**
   * Assigns without checking; code calling it directly rather than through bind must pass non-null
   * views itself.
   */
  public ItemRoomConsultBinding(@NonNull LinearLayout rootView, @NonNull TextView answerTime,
      @NonNull TextView answerText, @NonNull TextView questionTime,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.answerTime = answerTime;
    this.answerText = answerText;
    this.questionTime = questionTime;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout root instead of parent; the attach, if
    // requested, follows and throws on a null parent.
    View root = inflater.inflate(R.layout.item_room_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomConsultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Checks run answer time, answer text, question time, then question text. Example: if both
    // question views are missing, the break happens at consult_icon_question_time, so only that
    // name appears in the message.
    missingId: {
      id = R.id.consult_icon_answer_time;
      TextView answerTime = ViewBindings.findChildViewById(rootView, id);
      if (answerTime == null) {
        break missingId;
      }

      id = R.id.consult_icon_answer_tx;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.consult_icon_question_time;
      TextView questionTime = ViewBindings.findChildViewById(rootView, id);
      if (questionTime == null) {
        break missingId;
      }

      id = R.id.consult_icon_question_tx;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemRoomConsultBinding((LinearLayout) rootView, answerTime, answerText,
          questionTime, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
