/*
 * Binds the rp_activity_pendding_roomlist layout, whose root is a LinearLayout, to three required
 * child views: a loading layout, a list view and a title bar. The two inflate methods build the
 * tree and hand the root to bind. bind finds each child by ID, in that order, before the
 * constructor stores them, and it throws if any is missing.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class RpActivityPenddingRoomlistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ListView penddingRoomlist;

  @NonNull
  public final TitleBar titleBar;

  public RpActivityPenddingRoomlistBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull ListView penddingRoomlist,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.penddingRoomlist = penddingRoomlist;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RpActivityPenddingRoomlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RpActivityPenddingRoomlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand, so bind gets the layout root and not the
    // parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.rp_activity_pendding_roomlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RpActivityPenddingRoomlistBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves it holding the ID that was not found, for use
    // in the message below.
    int id;
    missingId: {
      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.pendding_roomlist;
      // Field penddingRoomlist takes the ListView with ID pendding_roomlist. The spelling matches
      // the resource name and must stay the same in both places.
      ListView penddingRoomlist = ViewBindings.findChildViewById(rootView, id);
      if (penddingRoomlist == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new RpActivityPenddingRoomlistBinding((LinearLayout) rootView, loadingLayout,
          penddingRoomlist, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing ID in lookup order is reported. For example, without loading_layout, the
    // other two are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
