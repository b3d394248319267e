/*
 * Wraps the views of the activity_chat layout: a title bar area with a user view, a divider view,
 * a conversation view and a frame for the chat content. inflate builds the tree and calls bind,
 * which finds six children by id in order and returns an instance only when every one exists. A
 * missing id ends bind with a NullPointerException naming it.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.views.chat.ChatTitleUserView;
import im.zuber.app.view.RoomConversationView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Bound to R.id.chat_fragment_chat and held as a plain FrameLayout; none of its children is
   * looked up here.
   */
  @NonNull
  public final FrameLayout chatFragment;

  @NonNull
  public final ChatTitleUserView chatTitleUserView;

  /**
   * Typed as plain View, so any view type carrying R.id.line_view satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final RoomConversationView roomConversationView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RelativeLayout titleBarLayout;

  public ActivityChatBinding(@NonNull RelativeLayout rootLayout, @NonNull FrameLayout chatFragment,
      @NonNull ChatTitleUserView chatTitleUserView, @NonNull View lineView,
      @NonNull RoomConversationView roomConversationView, @NonNull TitleBar titleBar,
      @NonNull RelativeLayout titleBarLayout) {
    this.rootLayout = rootLayout;
    this.chatFragment = chatFragment;
    this.chatTitleUserView = chatTitleUserView;
    this.lineView = lineView;
    this.roomConversationView = roomConversationView;
    this.titleBar = titleBar;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's own layout params from the
    // layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, since attaching during inflation would return the parent
    // instead of the root that bind needs. addView below attaches it instead and needs parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.chat_fragment_chat;
      FrameLayout chatFragment = ViewBindings.findChildViewById(rootView, id);
      if (chatFragment == null) {
        break missingId;
      }

      id = R.id.chat_title_user_view;
      ChatTitleUserView chatTitleUserView = ViewBindings.findChildViewById(rootView, id);
      if (chatTitleUserView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.room_conversation_view;
      RoomConversationView roomConversationView = ViewBindings.findChildViewById(rootView, id);
      if (roomConversationView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Looked up after titleBar, so a layout missing both reports title_bar rather than
      // title_bar_layout.
      id = R.id.title_bar_layout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException; getRoot returns
      // this same object.
      return new ActivityChatBinding((RelativeLayout) rootView, chatFragment, chatTitleUserView,
          lineView, roomConversationView, titleBar, titleBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
