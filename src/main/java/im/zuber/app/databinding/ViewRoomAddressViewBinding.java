/*
 * Binds the room address layout: a LinearLayout root with a map icon, a subway TextView and a
 * LinearLayout for the subway list. bind looks up the three children by id, and it also exposes
 * the root itself as roomAddressView, so that field and rootView are the same object. inflate
 * wraps layout inflation and then calls bind.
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

public final class ViewRoomAddressViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconMapImg;

  @NonNull
  public final LinearLayout roomAddressView;

  @NonNull
  public final TextView roomSubway;

  @NonNull
  public final LinearLayout roomSubwaylistLayout;

  public ViewRoomAddressViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconMapImg, @NonNull LinearLayout roomAddressView,
      @NonNull TextView roomSubway, @NonNull LinearLayout roomSubwaylistLayout) {
    this.rootView = rootView;
    this.iconMapImg = iconMapImg;
    this.roomAddressView = roomAddressView;
    this.roomSubway = roomSubway;
    this.roomSubwaylistLayout = roomSubwaylistLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_address_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomAddressViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.icon_map_img;
      ImageView iconMapImg = ViewBindings.findChildViewById(rootView, id);
      if (iconMapImg == null) {
        break missingId;
      }

      // roomAddressView is rootView itself, taken by cast rather than searched for, so no null
      // check applies. A root that is not a LinearLayout throws ClassCastException here, before
      // the remaining lookups run.
      LinearLayout roomAddressView = (LinearLayout) rootView;

      id = R.id.room_subway;
      TextView roomSubway = ViewBindings.findChildViewById(rootView, id);
      if (roomSubway == null) {
        break missingId;
      }

      id = R.id.room_subwaylist_layout;
      // findChildViewById is generic, so the returned view is cast to LinearLayout on assignment.
      // A view with this id of another type throws ClassCastException rather than breaking out.
      LinearLayout roomSubwaylistLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomSubwaylistLayout == null) {
        break missingId;
      }

      return new ViewRoomAddressViewBinding((LinearLayout) rootView, iconMapImg, roomAddressView,
          roomSubway, roomSubwaylistLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
