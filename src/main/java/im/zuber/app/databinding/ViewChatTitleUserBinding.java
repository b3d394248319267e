/*
 * Binds the view_chat_title_user layout, holding six required children: a GenderView, an
 * AvatarView, a UserNameWithAuthView and three TextViews. inflate creates the tree under an
 * optional parent and always delegates to bind. bind looks up the children in order and builds the
 * holder only when all six exist. Each lookup's declared type fixes what class the layout must
 * contain at that ID.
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
import im.zuber.app.controller.views.chat.UserNameWithAuthView;
import im.zuber.common.views.AvatarView;
import im.zuber.common.views.GenderView;

/**
 * getRoot returns the same LinearLayout passed to the constructor, so the binding and its host
 * work on one view tree.
 */
public final class ViewChatTitleUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GenderView userGender;

  @NonNull
  public final TextView viewChatTitleAgent;

  @NonNull
  public final AvatarView viewChatTitleAvatar;

  @NonNull
  public final TextView viewChatTitleLastLogin;

  @NonNull
  public final TextView viewChatTitleRealname;

  @NonNull
  public final UserNameWithAuthView viewChatTitleUser;

  public ViewChatTitleUserBinding(@NonNull LinearLayout rootView, @NonNull GenderView userGender,
      @NonNull TextView viewChatTitleAgent, @NonNull AvatarView viewChatTitleAvatar,
      @NonNull TextView viewChatTitleLastLogin, @NonNull TextView viewChatTitleRealname,
      @NonNull UserNameWithAuthView viewChatTitleUser) {
    this.rootView = rootView;
    this.userGender = userGender;
    this.viewChatTitleAgent = viewChatTitleAgent;
    this.viewChatTitleAvatar = viewChatTitleAvatar;
    this.viewChatTitleLastLogin = viewChatTitleLastLogin;
    this.viewChatTitleRealname = viewChatTitleRealname;
    this.viewChatTitleUser = viewChatTitleUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatTitleUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatTitleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_title_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatTitleUserBinding bind(@NonNull View rootView) {
    int id;
    // The six checks run in order. For example, if user_gender and view_chat_title_avatar are both
    // missing, the break at the first check leaves id on user_gender, and only that name appears
    // in the message.
    missingId: {
      id = R.id.user_gender;
      GenderView userGender = ViewBindings.findChildViewById(rootView, id);
      if (userGender == null) {
        break missingId;
      }

      id = R.id.view_chat_title_agent;
      TextView viewChatTitleAgent = ViewBindings.findChildViewById(rootView, id);
      if (viewChatTitleAgent == null) {
        break missingId;
      }

      id = R.id.view_chat_title_avatar;
      AvatarView viewChatTitleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewChatTitleAvatar == null) {
        break missingId;
      }

      id = R.id.view_chat_title_last_login;
      TextView viewChatTitleLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewChatTitleLastLogin == null) {
        break missingId;
      }

      id = R.id.view_chat_title_realname;
      TextView viewChatTitleRealname = ViewBindings.findChildViewById(rootView, id);
      if (viewChatTitleRealname == null) {
        break missingId;
      }

      id = R.id.view_chat_title_user;
      // The generic lookup takes its type from this variable, so a view of another class at this
      // ID fails with ClassCastException here, not with the missing-view error.
      UserNameWithAuthView viewChatTitleUser = ViewBindings.findChildViewById(rootView, id);
      if (viewChatTitleUser == null) {
        break missingId;
      }

      return new ViewChatTitleUserBinding((LinearLayout) rootView, userGender, viewChatTitleAgent,
          viewChatTitleAvatar, viewChatTitleLastLogin, viewChatTitleRealname, viewChatTitleUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
