/*
 * Gives typed access to the room_refresh_record_item layout, a LinearLayout root with three
 * TextViews and an AvatarView. It looks up the same ids as RoomRefreshFriendItemBinding, plus
 * room_refresh_record_action. inflate produces the tree, and bind resolves all four views by id,
 * throwing at the first one that is missing.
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
 * A view binding for the layout file 'room_refresh_record_item'.
 */
public final class RoomRefreshRecordItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView recordAction;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final TextView recordUserName;

  @NonNull
  public final AvatarView userImg;

  /**
   * Views are kept exactly as passed; bind supplies them only after checking each for null.
   */
  public RoomRefreshRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recordAction, @NonNull TextView recordTime,
      @NonNull TextView recordUserName, @NonNull AvatarView userImg) {
    this.rootView = rootView;
    this.recordAction = recordAction;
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
  public static RoomRefreshRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRefreshRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_refresh_record_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because parent.addView is called
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRefreshRecordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The action view is checked first, so if both it and user_img are absent, the exception
      // names room_refresh_record_action.
      id = R.id.room_refresh_record_action;
      TextView recordAction = ViewBindings.findChildViewById(rootView, id);
      if (recordAction == null) {
        break missingId;
      }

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

      return new RoomRefreshRecordItemBinding((LinearLayout) rootView, recordAction, recordTime,
          recordUserName, userImg);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id has no name in the
    // current resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
