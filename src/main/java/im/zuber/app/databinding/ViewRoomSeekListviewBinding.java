/*
 * Binds the view_room_seek_listview layout, whose root LinearLayout is also exposed as seekList.
 * Both fields point at the same object, so adding rows through either one changes the same
 * container.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import im.zuber.app.R;

public final class ViewRoomSeekListviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout seekList;

  public ViewRoomSeekListviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout seekList) {
    this.rootView = rootView;
    this.seekList = seekList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomSeekListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomSeekListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_seek_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomSeekListviewBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the child lookups used in similar bindings,
    // since no child id has to be found here. A root that is not a LinearLayout fails with
    // ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the list container.
    LinearLayout seekList = (LinearLayout) rootView;

    return new ViewRoomSeekListviewBinding((LinearLayout) rootView, seekList);
  }
}
