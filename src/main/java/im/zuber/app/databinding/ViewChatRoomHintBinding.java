/*
 * Binds the view_chat_room_hint layout, whose root is a RelativeLayout holding one required
 * ImageView for closing. inflate builds the tree and bind finds the close button, so a binding
 * exists only when that view is present.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewChatRoomHintBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView viewChatRoomHintBtnClose;

  public ViewChatRoomHintBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView viewChatRoomHintBtnClose) {
    this.rootView = rootView;
    this.viewChatRoomHintBtnClose = viewChatRoomHintBtnClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatRoomHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatRoomHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, and the root is added by hand afterwards.
    // This keeps bind's input the inflated root, not the parent that inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.view_chat_room_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatRoomHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the exception below can only name view_chat_room_hint_btn_close.
      id = R.id.view_chat_room_hint_btn_close;
      ImageView viewChatRoomHintBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (viewChatRoomHintBtnClose == null) {
        break missingId;
      }

      return new ViewChatRoomHintBinding((RelativeLayout) rootView, viewChatRoomHintBtnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
