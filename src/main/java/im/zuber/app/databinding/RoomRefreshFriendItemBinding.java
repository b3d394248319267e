/*
 * Gives typed access to the room_refresh_friend_item layout, a LinearLayout root with two
 * TextViews and an AvatarView. inflate creates the tree and hands it to bind. bind finds the three
 * children by id in a fixed order and throws at the first one that is absent.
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
import im.zuber.common.views.AvatarView;

/**
 * A view binding for the layout file 'room_refresh_friend_item'.
 */
public final class RoomRefreshFriendItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final TextView recordUserName;

  @NonNull
  public final AvatarView userImg;

  /**
   * Stores the given views as they are, with no null check here; bind is where missing views are
   * detected.
   */
  public RoomRefreshFriendItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recordTime, @NonNull TextView recordUserName,
      @NonNull AvatarView userImg) {
    this.rootView = rootView;
    this.recordTime = recordTime;
    this.recordUserName = recordUserName;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRefreshFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRefreshFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_refresh_friend_item, parent, false);
    // Adds the root only on request; with attachToParent true and a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRefreshFriendItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field recordTime is read from room_refresh_record_time; the field names drop the
      // room_refresh_ prefix of the ids.
      id = R.id.room_refresh_record_time;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.room_refresh_record_user_name;
      TextView recordUserName = ViewBindings.findChildViewById(rootView, id);
      if (recordUserName == null) {
        break missingId;
      }

      id = R.id.user_img;
      AvatarView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      return new RoomRefreshFriendItemBinding((LinearLayout) rootView, recordTime, recordUserName,
          userImg);
    }
    // Runs only after a break, when id still holds the lookup that returned null, so the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
