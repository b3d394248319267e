/*
 * Binds R.layout.activity_appointment_manager_otherlist: a LinearLayout root with a LoadingLayout,
 * a SmartRefreshLayout, a ListView and a TitleBar. inflate inflates the layout and hands the view
 * to bind. bind looks the four ids up in order and throws a NullPointerException naming the first
 * that is absent; otherwise it returns a binding whose fields are all non-null.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityAppointmentManagerOtherlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * Refresh container from R.id.refresh_layout, typed as SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound from R.id.roombed_listview, not an id named after the field.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAppointmentManagerOtherlistBinding(@NonNull LinearLayout root,
      @NonNull LoadingLayout loadingLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ListView listView, @NonNull TitleBar titleBar) {
    this.root = root;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so nothing is attached and no container layout params apply.
   */
  @NonNull
  public static ActivityAppointmentManagerOtherlistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityAppointmentManagerOtherlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_appointment_manager_otherlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order loading_layout, refresh_layout, roombed_listview, title_bar. For
   * example, a layout lacking the list view throws naming roombed_listview, and title_bar is never
   * checked.
   */
  @NonNull
  public static ActivityAppointmentManagerOtherlistBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.roombed_listview;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a LinearLayout root.
      return new ActivityAppointmentManagerOtherlistBinding((LinearLayout) rootView, loadingLayout,
          refreshLayout, listView, titleBar);
    }
    // Resolves the id held at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
