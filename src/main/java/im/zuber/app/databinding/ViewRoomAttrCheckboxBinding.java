/*
 * Binds the checkbox attribute row: a RelativeLayout root with a divider view, title and subtitle
 * TextViews, a title LinearLayout, a content LinearLayout and a checkbox LinearLayout. A binding
 * is created either through inflate, which inflates the layout and passes the root to bind, or
 * straight through bind for a root that is already inflated. bind resolves the six children by id,
 * and the resulting binding holds them in final fields for the caller to fill.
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

public final class ViewRoomAttrCheckboxBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout viewRoomAttrCheckboxLayout;

  @NonNull
  public final LinearLayout viewRoomAttrContentLayout;

  @NonNull
  public final TextView viewRoomAttrSubTitle;

  @NonNull
  public final TextView viewRoomAttrTitle;

  @NonNull
  public final LinearLayout viewRoomAttrTitleLayout;

  public ViewRoomAttrCheckboxBinding(@NonNull RelativeLayout rootView, @NonNull View lineView,
      @NonNull LinearLayout viewRoomAttrCheckboxLayout,
      @NonNull LinearLayout viewRoomAttrContentLayout, @NonNull TextView viewRoomAttrSubTitle,
      @NonNull TextView viewRoomAttrTitle, @NonNull LinearLayout viewRoomAttrTitleLayout) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.viewRoomAttrCheckboxLayout = viewRoomAttrCheckboxLayout;
    this.viewRoomAttrContentLayout = viewRoomAttrContentLayout;
    this.viewRoomAttrSubTitle = viewRoomAttrSubTitle;
    this.viewRoomAttrTitle = viewRoomAttrTitle;
    this.viewRoomAttrTitleLayout = viewRoomAttrTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomAttrCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attach false, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomAttrCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params suited to it. The view is added
    // to parent below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_room_attr_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomAttrCheckboxBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.view_room_attr_checkbox_layout;
      // The checkbox container is a LinearLayout whose children are not bound here; anything
      // placed inside it has to be reached through this field.
      LinearLayout viewRoomAttrCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.view_room_attr_content_layout;
      LinearLayout viewRoomAttrContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrContentLayout == null) {
        break missingId;
      }

      id = R.id.view_room_attr_sub_title;
      TextView viewRoomAttrSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrSubTitle == null) {
        break missingId;
      }

      id = R.id.view_room_attr_title;
      TextView viewRoomAttrTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrTitle == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, id is left at view_room_attr_title_layout and the
      // message names that entry.
      id = R.id.view_room_attr_title_layout;
      LinearLayout viewRoomAttrTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrTitleLayout == null) {
        break missingId;
      }

      return new ViewRoomAttrCheckboxBinding((RelativeLayout) rootView, lineView,
          viewRoomAttrCheckboxLayout, viewRoomAttrContentLayout, viewRoomAttrSubTitle,
          viewRoomAttrTitle, viewRoomAttrTitleLayout);
    }
    // With view_room_attr_sub_title missing, id holds R.id.view_room_attr_sub_title.
    // getResourceName gives its full package:id/name string, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
