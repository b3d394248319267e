/*
 * Binds the view_beddetail_filedview layout, a LinearLayout root with one ExpandListView child.
 * The inflate overloads inflate the layout and pass it to bind. bind fails with a
 * NullPointerException naming the id if that child is absent.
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

public final class ViewBeddetailFiledviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ExpandListView expandList;

  public ViewBeddetailFiledviewBinding(@NonNull LinearLayout root,
      @NonNull ExpandListView expandList) {
    this.root = root;
    this.expandList = expandList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBeddetailFiledviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBeddetailFiledviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true the root is
    // added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_beddetail_filedview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBeddetailFiledviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The expandList field maps to the item_rent_out_room_fields_lv id; the id and the field
      // name do not match.
      id = R.id.item_rent_out_room_fields_lv;
      ExpandListView expandList = ViewBindings.findChildViewById(rootView, id);
      if (expandList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewBeddetailFiledviewBinding((LinearLayout) rootView, expandList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
