/*
 * Maps the views of the activity_chatto_miniapp layout onto typed final fields so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up seven required children by ID, in the order the fields are declared, and
 * builds the holder only when all seven are found. A missing child stops the lookup at the first
 * gap and ends in a NullPointerException naming that ID; the root itself must be a RelativeLayout
 * because bind casts it.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityChattoMiniappBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout and the value getRoot returns; every other field is a
   * view found beneath it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final EditText messageInfoComment;

  @NonNull
  public final TextView messageTypeContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView usernameTx;

  /**
   * Stores the views exactly as given and checks nothing, so the presence checks happen only when
   * instances come from bind.
   */
  public ActivityChattoMiniappBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull LinearLayout bottomButton, @NonNull Button btnEnter,
      @NonNull EditText messageInfoComment, @NonNull TextView messageTypeContent,
      @NonNull TitleBar titleBar, @NonNull TextView usernameTx) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bottomButton = bottomButton;
    this.btnEnter = btnEnter;
    this.messageInfoComment = messageInfoComment;
    this.messageTypeContent = messageTypeContent;
    this.titleBar = titleBar;
    this.usernameTx = usernameTx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChattoMiniappBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChattoMiniappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is switched off, so the inflater can build layout params
    // from the parent; attaching, when asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_chatto_miniapp, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a non-null parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChattoMiniappBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to one shared error path, and id still
    // holds the ID that was being searched for.
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.message_info_comment;
      EditText messageInfoComment = ViewBindings.findChildViewById(rootView, id);
      if (messageInfoComment == null) {
        break missingId;
      }

      id = R.id.message_type_content;
      TextView messageTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeContent == null) {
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

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityChattoMiniappBinding((RelativeLayout) rootView, avatarView, bottomButton,
          btnEnter, messageInfoComment, messageTypeContent, titleBar, usernameTx);
    }
    // getResourceName turns the numeric ID into its full "package:type/entry" name; for example, a
    // failed avatar_view check gives a name ending in "id/avatar_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
