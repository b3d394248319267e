/*
 * Gives typed access to the road and selectRtx TextViews of the view_room_selectshow_item layout
 * under its LinearLayout root. The inflate overloads inflate the layout, optionally add it to a
 * parent, and then call bind. bind looks up both children by id and throws if either is absent.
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

public final class ViewRoomSelectshowItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView road;

  @NonNull
  public final TextView selectRtx;

  public ViewRoomSelectshowItemBinding(@NonNull LinearLayout rootView, @NonNull TextView road,
      @NonNull TextView selectRtx) {
    this.rootView = rootView;
    this.road = road;
    this.selectRtx = selectRtx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomSelectshowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomSelectshowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand means bind always receives
    // the layout's own root, not the parent that inflation returns when it attaches.
    View root = inflater.inflate(R.layout.view_room_selectshow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomSelectshowItemBinding bind(@NonNull View rootView) {
    int id;
    // On a missing child, id keeps the id just tried. For example, if room_road resolves but
    // room_select_rtx does not, the exception text ends with the room_select_rtx resource name.
    missingId: {
      id = R.id.room_road;
      TextView road = ViewBindings.findChildViewById(rootView, id);
      if (road == null) {
        break missingId;
      }

      id = R.id.room_select_rtx;
      TextView selectRtx = ViewBindings.findChildViewById(rootView, id);
      if (selectRtx == null) {
        break missingId;
      }

      return new ViewRoomSelectshowItemBinding((LinearLayout) rootView, road, selectRtx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
