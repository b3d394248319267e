/*
 * Wraps the item_visit_list layout in typed fields: an avatar and its container, a chat text, a
 * gender view, text, time, a user-name view and a profession text. inflate builds the views from
 * the layout, attaches them to a parent only when asked, and passes the root to bind. bind
 * resolves eight ids one after another. It either returns a binding with every field set or
 * throws, naming the first missing id, so later ids are not checked. The binding keeps only these
 * references and no other state.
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
 * Every field is final and assigned once in the constructor, so a binding always refers to the
 * same views.
 */
public final class ItemVisitListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LinearLayout avatarViewContainer;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final GenderView itemVisitListGender;

  @NonNull
  public final TextView itemVisitListText;

  @NonNull
  public final TextView itemVisitListTime;

  @NonNull
  public final UserNameWithAuthView itemVisitListUserName;

  @NonNull
  public final TextView itemVisitListUserProfession;

  public ItemVisitListBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
      @NonNull LinearLayout avatarViewContainer, @NonNull TextView btnChat,
      @NonNull GenderView itemVisitListGender, @NonNull TextView itemVisitListText,
      @NonNull TextView itemVisitListTime, @NonNull UserNameWithAuthView itemVisitListUserName,
      @NonNull TextView itemVisitListUserProfession) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.avatarViewContainer = avatarViewContainer;
    this.btnChat = btnChat;
    this.itemVisitListGender = itemVisitListGender;
    this.itemVisitListText = itemVisitListText;
    this.itemVisitListTime = itemVisitListTime;
    this.itemVisitListUserName = itemVisitListUserName;
    this.itemVisitListUserProfession = itemVisitListUserProfession;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitListBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a detached root with no parent layout params; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the return value wraps the inflated root, not the
    // parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_visit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.avatar_view;
      // The avatar is searched from rootView, not from inside avatar_view_container. Its lookup
      // therefore does not depend on the container being found first.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.avatar_view_container;
      // The container is a separate required child. If it is missing, bind fails even though the
      // avatar was found.
      LinearLayout avatarViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewContainer == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      // btn_chat is bound as a TextView, so a view of another type under this id fails with a
      // class cast rather than as missing.
      TextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.item_visit_list_gender;
      GenderView itemVisitListGender = ViewBindings.findChildViewById(rootView, id);
      if (itemVisitListGender == null) {
        break missingId;
      }

      id = R.id.item_visit_list_text;
      TextView itemVisitListText = ViewBindings.findChildViewById(rootView, id);
      if (itemVisitListText == null) {
        break missingId;
      }

      id = R.id.item_visit_list_time;
      TextView itemVisitListTime = ViewBindings.findChildViewById(rootView, id);
      if (itemVisitListTime == null) {
        break missingId;
      }

      id = R.id.item_visit_list_user_name;
      // The generic lookup takes its type from this assignment, so the view with this id must be a
      // UserNameWithAuthView.
      UserNameWithAuthView itemVisitListUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemVisitListUserName == null) {
        break missingId;
      }

      id = R.id.item_visit_list_user_profession;
      TextView itemVisitListUserProfession = ViewBindings.findChildViewById(rootView, id);
      if (itemVisitListUserProfession == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed. The cast then requires the layout root to be
      // a LinearLayout.
      return new ItemVisitListBinding((LinearLayout) rootView, avatarView, avatarViewContainer,
          btnChat, itemVisitListGender, itemVisitListText, itemVisitListTime, itemVisitListUserName,
          itemVisitListUserProfession);
    }
    // Example: the first five views are found but item_visit_list_time is not. id then holds
    // item_visit_list_time, the message ends with its resource name, and the user name and
    // profession lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
