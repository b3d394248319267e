/*
 * Wraps the view_roomdetail_roombedslist layout, giving callers its LinearLayout root and the
 * ExpandListView found under id rooms_bedlist. bind looks up that one child and throws if it is
 * absent. Both inflate overloads inflate the layout and then call bind.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.ExpandListView;
import im.zuber.app.R;

public final class ViewRoomdetailRoombedslistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandListView bedList;

  public ViewRoomdetailRoombedslistBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandListView bedList) {
    this.rootView = rootView;
    this.bedList = bedList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomdetailRoombedslistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the inflated root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomdetailRoombedslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_roomdetail_roombedslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomdetailRoombedslistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is checked, so on failure the message always names rooms_bedlist.
      id = R.id.rooms_bedlist;
      ExpandListView bedList = ViewBindings.findChildViewById(rootView, id);
      if (bedList == null) {
        break missingId;
      }

      return new ViewRoomdetailRoombedslistBinding((LinearLayout) rootView, bedList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
