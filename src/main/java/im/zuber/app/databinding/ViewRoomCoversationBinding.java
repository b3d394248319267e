/*
 * Binds a LinearLayout-rooted layout to final fields for an ImageView and six TextViews, two of
 * them named as buttons. inflate produces a root and passes it to bind, and bind can also wrap a
 * root inflated elsewhere. bind fetches the seven children in a fixed order and builds the holder
 * only after all succeed; otherwise it throws, naming the first id it could not find.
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

public final class ViewRoomCoversationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imRoomManageChildImage;

  @NonNull
  public final TextView moneryLabel;

  /**
   * Typed as TextView, so the view under room_feedback_btn must be a TextView or a subclass such
   * as Button for bind's assignment to succeed.
   */
  @NonNull
  public final TextView roomFeedbackBtn;

  @NonNull
  public final TextView roomStateEditBtn;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public ViewRoomCoversationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imRoomManageChildImage, @NonNull TextView moneryLabel,
      @NonNull TextView roomFeedbackBtn, @NonNull TextView roomStateEditBtn,
      @NonNull TextView statusLabel, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.imRoomManageChildImage = imRoomManageChildImage;
    this.moneryLabel = moneryLabel;
    this.roomFeedbackBtn = roomFeedbackBtn;
    this.roomStateEditBtn = roomStateEditBtn;
    this.statusLabel = statusLabel;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomCoversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a holder whose root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomCoversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout root, not the parent; the root is attached separately
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_room_coversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomCoversationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.im_room_manage_child_image;
      ImageView imRoomManageChildImage = ViewBindings.findChildViewById(rootView, id);
      if (imRoomManageChildImage == null) {
        break missingId;
      }

      id = R.id.monery_label;
      TextView moneryLabel = ViewBindings.findChildViewById(rootView, id);
      if (moneryLabel == null) {
        break missingId;
      }

      id = R.id.room_feedback_btn;
      TextView roomFeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (roomFeedbackBtn == null) {
        break missingId;
      }

      id = R.id.room_state_edit_btn;
      TextView roomStateEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (roomStateEditBtn == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // title is the last lookup, so it is reported only when all six earlier children were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Holds only if the root is a LinearLayout; another root type fails the cast.
      return new ViewRoomCoversationBinding((LinearLayout) rootView, imRoomManageChildImage,
          moneryLabel, roomFeedbackBtn, roomStateEditBtn, statusLabel, subTitle, title);
    }
    // With both the image and the status label absent, the message names
    // im_room_manage_child_image, which is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
