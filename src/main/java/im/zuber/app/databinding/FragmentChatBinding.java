/*
 * Binds the fragment_chat layout: a LinearLayout root with a FrameLayout, two hint TextViews, a
 * LikeCommentHeadView and an OpenNotificationView. inflate builds the tree and passes its root to
 * bind. bind resolves the five children by ID in order and throws a NullPointerException naming
 * the first one missing. On success it returns an object whose final fields reference all five
 * views.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.views.chat.OpenNotificationView;
import im.zuber.app.controller.views.topic.LikeCommentHeadView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the FrameLayout itself is bound; whatever it later hosts is not reachable through this
   * object.
   */
  @NonNull
  public final FrameLayout fragmentChatList;

  @NonNull
  public final TextView fragmentChatPushDontSupportHint;

  @NonNull
  public final TextView fragmentChatTopHint;

  @NonNull
  public final LikeCommentHeadView likeCommentHeadView;

  @NonNull
  public final OpenNotificationView openNotificationView;

  public FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentChatList,
      @NonNull TextView fragmentChatPushDontSupportHint, @NonNull TextView fragmentChatTopHint,
      @NonNull LikeCommentHeadView likeCommentHeadView,
      @NonNull OpenNotificationView openNotificationView) {
    this.rootView = rootView;
    this.fragmentChatList = fragmentChatList;
    this.fragmentChatPushDontSupportHint = fragmentChatPushDontSupportHint;
    this.fragmentChatTopHint = fragmentChatTopHint;
    this.likeCommentHeadView = likeCommentHeadView;
    this.openNotificationView = openNotificationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root standalone, with its layout_*
    // attributes unresolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root; a given parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // The fixed order decides the reported ID: if fragment_chat_list and open_notification_view
      // are both missing, only fragment_chat_list is named.
      id = R.id.fragment_chat_list;
      FrameLayout fragmentChatList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatList == null) {
        break missingId;
      }

      id = R.id.fragment_chat_push_dont_support_hint;
      TextView fragmentChatPushDontSupportHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatPushDontSupportHint == null) {
        break missingId;
      }

      id = R.id.fragment_chat_top_hint;
      TextView fragmentChatTopHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatTopHint == null) {
        break missingId;
      }

      id = R.id.like_comment_head_view;
      LikeCommentHeadView likeCommentHeadView = ViewBindings.findChildViewById(rootView, id);
      if (likeCommentHeadView == null) {
        break missingId;
      }

      id = R.id.open_notification_view;
      OpenNotificationView openNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws a
      // ClassCastException here.
      return new FragmentChatBinding((LinearLayout) rootView, fragmentChatList,
          fragmentChatPushDontSupportHint, fragmentChatTopHint, likeCommentHeadView,
          openNotificationView);
    }
    // For example, with only the notification view missing the message ends in
    // ":id/open_notification_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
