/*
 * Wraps the dialog_score_consume layout, whose root is a RelativeLayout, and exposes an ImageView
 * close control, a Button enter control and a TextView hint as final fields. bind resolves the
 * three children in order, btn_close, btn_enter, then dialog_room_score_hint, and builds the
 * holder only once all three are found.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class DialogScoreConsumeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final TextView scoreHint;

  public DialogScoreConsumeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull Button enterButton, @NonNull TextView scoreHint) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.enterButton = enterButton;
    this.scoreHint = scoreHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers can use RelativeLayout-specific
    // API without a cast.
    return rootView;
  }

  @NonNull
  public static DialogScoreConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_score_consume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreConsumeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // If btn_close and btn_enter are found but the hint is not, id is dialog_room_score_hint when
    // the break happens and the exception names it.
    missingId: {
      id = R.id.btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.dialog_room_score_hint;
      TextView scoreHint = ViewBindings.findChildViewById(rootView, id);
      if (scoreHint == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, unlike the LinearLayout roots of the
      // other bindings here.
      return new DialogScoreConsumeBinding((RelativeLayout) rootView, closeButton, enterButton,
          scoreHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
