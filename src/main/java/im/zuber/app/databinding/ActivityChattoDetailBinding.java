/*
 * Holds typed references for the activity_chatto_detail layout. The layout shows two parallel sets
 * of avatar, user name, time and sent-text views, plus a message type label, a receiver layout and
 * a title bar. Both inflate overloads produce the view tree and pass it to bind. bind finds eleven
 * children under the root in a fixed order and hands them, with the RelativeLayout root, to the
 * constructor. The first missing id stops bind with a NullPointerException naming its resource, so
 * every field of a returned instance refers to a real view.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.views.AvatarView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityChattoDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Bound to R.id.avatar_view1; the fields named with Second map to the ids ending in 1
   * (send_content1, time_tx1, username_tx1).
   */
  @NonNull
  public final AvatarView secondAvatarView;

  @NonNull
  public final TextView messageTypeContent;

  /**
   * Bound to R.id.receiver_ll.
   */
  @NonNull
  public final LinearLayout receiverLayout;

  @NonNull
  public final TextView sendContent;

  @NonNull
  public final TextView sendContentSecond;

  @NonNull
  public final TextView timeTx;

  @NonNull
  public final TextView timeTxSecond;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView usernameTx;

  @NonNull
  public final TextView usernameTxSecond;

  /**
   * Argument order matches bind's lookup order after the root. Several TextView parameters sit
   * side by side, so misordering them still compiles and silently swaps which text lands in which
   * field.
   */
  public ActivityChattoDetailBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AvatarView avatarView, @NonNull AvatarView secondAvatarView,
      @NonNull TextView messageTypeContent, @NonNull LinearLayout receiverLayout,
      @NonNull TextView sendContent, @NonNull TextView sendContentSecond,
      @NonNull TextView timeTx, @NonNull TextView timeTxSecond, @NonNull TitleBar titleBar,
      @NonNull TextView usernameTx, @NonNull TextView usernameTxSecond) {
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.secondAvatarView = secondAvatarView;
    this.messageTypeContent = messageTypeContent;
    this.receiverLayout = receiverLayout;
    this.sendContent = sendContent;
    this.sendContentSecond = sendContentSecond;
    this.timeTx = timeTx;
    this.timeTxSecond = timeTxSecond;
    this.titleBar = titleBar;
    this.usernameTx = usernameTx;
    this.usernameTxSecond = usernameTxSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChattoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChattoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, because true would return the parent instead of the
    // layout's root. The root is attached below by addView only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_chatto_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChattoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // Looked up right after avatar_view; if both avatar ids are missing, only avatar_view is
      // named in the exception.
      id = R.id.avatar_view1;
      AvatarView secondAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatarView == null) {
        break missingId;
      }

      id = R.id.message_type_content;
      TextView messageTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeContent == null) {
        break missingId;
      }

      id = R.id.receiver_ll;
      LinearLayout receiverLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiverLayout == null) {
        break missingId;
      }

      id = R.id.send_content;
      TextView sendContent = ViewBindings.findChildViewById(rootView, id);
      if (sendContent == null) {
        break missingId;
      }

      id = R.id.send_content1;
      TextView sendContentSecond = ViewBindings.findChildViewById(rootView, id);
      if (sendContentSecond == null) {
        break missingId;
      }

      id = R.id.time_tx;
      TextView timeTx = ViewBindings.findChildViewById(rootView, id);
      if (timeTx == null) {
        break missingId;
      }

      id = R.id.time_tx1;
      TextView timeTxSecond = ViewBindings.findChildViewById(rootView, id);
      if (timeTxSecond == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.username_tx;
      TextView usernameTx = ViewBindings.findChildViewById(rootView, id);
      if (usernameTx == null) {
        break missingId;
      }

      id = R.id.username_tx1;
      TextView usernameTxSecond = ViewBindings.findChildViewById(rootView, id);
      if (usernameTxSecond == null) {
        break missingId;
      }

      return new ActivityChattoDetailBinding((RelativeLayout) rootView, avatarView,
          secondAvatarView, messageTypeContent, receiverLayout, sendContent, sendContentSecond,
          timeTx, timeTxSecond, titleBar, usernameTx, usernameTxSecond);
    }
    // Turns the failing id into its full resource name in package:id/name form, for example ending
    // in id/time_tx when timeTx is absent, before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
