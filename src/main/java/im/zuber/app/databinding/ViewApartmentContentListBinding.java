/*
 * Binds a layout with an update-time TextView and an ExpandListView under a LinearLayout root.
 * Inflation goes through bind, which checks the two child IDs in order and stops at the first one
 * missing.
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

import im.zuber.android.base.views.ExpandListView;
import im.zuber.app.R;

public final class ViewApartmentContentListBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final TextView updateTime;

  @NonNull public final ExpandListView expandListView;

  public ViewApartmentContentListBinding(@NonNull LinearLayout root,
      @NonNull TextView updateTime, @NonNull ExpandListView expandListView) {
    this.root = root;
    this.updateTime = updateTime;
    this.expandListView = expandListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewApartmentContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApartmentContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout parameters apply; attaching happens below
    // only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_apartment_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApartmentContentListBinding bind(@NonNull View rootView) {
    int id;
    TextView updateTime;
    ExpandListView expandListView;
    missingId:
    {
      // Checked first, so when both children are absent the error names apartment_update_time and
      // expandlistview is never searched.
      id = R.id.apartment_update_time;
      updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      id = R.id.expandlistview;
      expandListView = ViewBindings.findChildViewById(rootView, id);
      if (expandListView == null) {
        break missingId;
      }

      return new ViewApartmentContentListBinding((LinearLayout) rootView, updateTime,
          expandListView);
    }
    // Reached only through a break, where id holds the ID of the failing lookup; getResourceName
    // turns it into a readable name for the exception message.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
