/*
 * Binds the view_roomdetail_footer_for_myself layout, exposing a contract TextView, edit and room
 * LinearLayouts and a refresh RelativeLayout under a LinearLayout root. All the views are resolved
 * in bind, which both inflate overloads call after inflation. Callers that already hold an
 * inflated view can call bind alone. bind stops at the first missing child and reports it by
 * resource name.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewRoomdetailFooterForMyselfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contractText;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final RelativeLayout refreshLayout;

  @NonNull
  public final LinearLayout roomLayout;

  public ViewRoomdetailFooterForMyselfBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contractText, @NonNull LinearLayout editLayout,
      @NonNull RelativeLayout refreshLayout, @NonNull LinearLayout roomLayout) {
    this.rootView = rootView;
    this.contractText = contractText;
    this.editLayout = editLayout;
    this.refreshLayout = refreshLayout;
    this.roomLayout = roomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomdetailFooterForMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomdetailFooterForMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so its root takes layout params
    // suited to that parent while attaching stays under the caller's flag.
    View root = inflater.inflate(R.layout.view_roomdetail_footer_for_myself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomdetailFooterForMyselfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer_contract_tx;
      TextView contractText = ViewBindings.findChildViewById(rootView, id);
      if (contractText == null) {
        break missingId;
      }

      id = R.id.footer_edit_rl;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.footer_refresh_rl;
      // Unlike its two LinearLayout siblings, refreshLayout is typed RelativeLayout. The view with
      // id footer_refresh_rl must therefore be a RelativeLayout, or the assignment fails with
      // ClassCastException.
      RelativeLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.footer_room_rl;
      LinearLayout roomLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomLayout == null) {
        break missingId;
      }

      return new ViewRoomdetailFooterForMyselfBinding((LinearLayout) rootView, contractText,
          editLayout, refreshLayout, roomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
