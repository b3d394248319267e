/*
 * Wraps the item_user_punished_view layout in four text-view fields. inflate builds the views,
 * attaches them to a parent on request, and hands the root to bind. bind looks up accused_type,
 * message_type, reply_content_tx and start_time in that order, stops at the first one that is
 * absent, and throws. Otherwise it returns a binding holding all four.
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

public final class ItemUserPunishedViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accusedType;

  @NonNull
  public final TextView messageType;

  @NonNull
  public final TextView replyContentTx;

  @NonNull
  public final TextView startTime;

  public ItemUserPunishedViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accusedType, @NonNull TextView messageType,
      @NonNull TextView replyContentTx, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.accusedType = accusedType;
    this.messageType = messageType;
    this.replyContentTx = replyContentTx;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPunishedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPunishedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so attaching is done below. This keeps the returned root the
    // inflated view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_punished_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPunishedViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.accused_type;
      // A view with this id that is not a TextView raises a class cast at this assignment; it is
      // not reported as missing.
      TextView accusedType = ViewBindings.findChildViewById(rootView, id);
      if (accusedType == null) {
        break missingId;
      }

      id = R.id.message_type;
      TextView messageType = ViewBindings.findChildViewById(rootView, id);
      if (messageType == null) {
        break missingId;
      }

      id = R.id.reply_content_tx;
      TextView replyContentTx = ViewBindings.findChildViewById(rootView, id);
      if (replyContentTx == null) {
        break missingId;
      }

      id = R.id.start_time;
      // The start_time id is also used by another layout. The search is scoped to rootView, so
      // only this layout's view is found.
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast then requires a LinearLayout root.
      return new ItemUserPunishedViewBinding((LinearLayout) rootView, accusedType, messageType,
          replyContentTx, startTime);
    }
    // Example: accused_type and message_type are found but reply_content_tx is not. The message
    // names reply_content_tx, and start_time is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
