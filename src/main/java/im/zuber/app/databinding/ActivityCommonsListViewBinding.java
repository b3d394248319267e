/*
 * Binds the activity_commons_list_view layout, which has a list and a title bar under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which requires both views by
 * ID and otherwise throws a NullPointerException naming the first one missing.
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

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityCommonsListViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityCommonsListViewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a parent given here only shapes layout params.
    View root = inflater.inflate(R.layout.activity_commons_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonsListViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break names the missing view: list_view if the list is
    // absent, title_bar otherwise.
    missingId: {
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout.
      return new ActivityCommonsListViewBinding((LinearLayout) rootView, listView, titleBar);
    }
    // Converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
