/*
 * Binds the views of R.layout.fragment_rent_in. inflate builds the tree, and bind finds nine
 * required children below the FrameLayout root before calling the constructor. Each lookup is
 * checked against null in the order written, and the first absent id aborts with an exception that
 * names it. After construction every field refers to a view from the same inflated tree, and
 * getRoot exposes the FrameLayout for the caller to display.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.app.R;
import im.zuber.app.controller.views.room.HomeFragEmptyView;

public final class FragmentRentInBinding implements ViewBinding {
  /**
   * Typed to match the FrameLayout cast that bind applies after all lookups succeed.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button activityDemandSubcribeCancel;

  @NonNull
  public final TextView activityDemandSubcribeDesc;

  @NonNull
  public final Button activityDemandSubcribeModify;

  /**
   * Held with its own class type, so the assignment in bind checks the found view against
   * HomeFragEmptyView as well as by id.
   */
  @NonNull
  public final HomeFragEmptyView homefragemptyview;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout loaddingRoomviewLl;

  @NonNull
  public final ImageView noRoomview;

  @NonNull
  public final LinearLayout noRoomviewLl;

  /**
   * Typed as the com.scwang.smartrefresh SmartRefreshLayout class. The layout must use that class
   * for this id, or the typed assignment in bind fails.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentRentInBinding(@NonNull FrameLayout rootView,
      @NonNull Button activityDemandSubcribeCancel, @NonNull TextView activityDemandSubcribeDesc,
      @NonNull Button activityDemandSubcribeModify, @NonNull HomeFragEmptyView homefragemptyview,
      @NonNull ListView listView, @NonNull LinearLayout loaddingRoomviewLl,
      @NonNull ImageView noRoomview, @NonNull LinearLayout noRoomviewLl,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.activityDemandSubcribeCancel = activityDemandSubcribeCancel;
    this.activityDemandSubcribeDesc = activityDemandSubcribeDesc;
    this.activityDemandSubcribeModify = activityDemandSubcribeModify;
    this.homefragemptyview = homefragemptyview;
    this.listView = listView;
    this.loaddingRoomviewLl = loaddingRoomviewLl;
    this.noRoomview = noRoomview;
    this.noRoomviewLl = noRoomviewLl;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced off so the parent only supplies layout params, then attaches by
   * hand when asked. With attachToParent true, parent must not be null.
   */
  @NonNull
  public static FragmentRentInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rent_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order. A null result breaks out of the labeled block, skips
   * the constructor and reaches the shared throw. Example: if only list_view is absent, the first
   * four checks pass, id is left at R.id.list_view, and the message names that id.
   */
  @NonNull
  public static FragmentRentInBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds the resource reported in the exception.
    int id;
    missingId: {
      id = R.id.activity_demand_subcribe_cancel;
      Button activityDemandSubcribeCancel = ViewBindings.findChildViewById(rootView, id);
      if (activityDemandSubcribeCancel == null) {
        break missingId;
      }

      id = R.id.activity_demand_subcribe_desc;
      TextView activityDemandSubcribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityDemandSubcribeDesc == null) {
        break missingId;
      }

      id = R.id.activity_demand_subcribe_modify;
      Button activityDemandSubcribeModify = ViewBindings.findChildViewById(rootView, id);
      if (activityDemandSubcribeModify == null) {
        break missingId;
      }

      id = R.id.homefragemptyview;
      HomeFragEmptyView homefragemptyview = ViewBindings.findChildViewById(rootView, id);
      if (homefragemptyview == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loadding_roomview_ll;
      LinearLayout loaddingRoomviewLl = ViewBindings.findChildViewById(rootView, id);
      if (loaddingRoomviewLl == null) {
        break missingId;
      }

      id = R.id.no_roomview;
      ImageView noRoomview = ViewBindings.findChildViewById(rootView, id);
      if (noRoomview == null) {
        break missingId;
      }

      id = R.id.no_roomview_ll;
      LinearLayout noRoomviewLl = ViewBindings.findChildViewById(rootView, id);
      if (noRoomviewLl == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The views are passed in the constructor's
      // parameter order, which matches the field order.
      return new FragmentRentInBinding((FrameLayout) rootView, activityDemandSubcribeCancel,
          activityDemandSubcribeDesc, activityDemandSubcribeModify, homefragemptyview, listView,
          loaddingRoomviewLl, noRoomview, noRoomviewLl, refreshLayout);
    }
    // Turns the numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
