/*
 * Gives typed access to the views of the activity_room_manager_list layout: the root LinearLayout,
 * a LinearLayout with id fragment_content and a TitleBar. Both inflate overloads build the view
 * tree and pass its root to bind, which looks up the two children by id and fails fast when either
 * is absent, so an instance returned by bind holds both views.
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

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityRoomManagerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentContent;

  @NonNull
  public final TitleBar titleBar;

  public ActivityRoomManagerListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentContent, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it while attachToRoot stays false;
    // the view is added afterwards only when asked, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_room_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomManagerListBinding bind(@NonNull View rootView) {
    int id;
    // id is set right before each lookup, so after a break it names the missing view; e.g. a
    // layout with fragment_content but no title_bar yields an exception naming title_bar.
    missingId: {
      LinearLayout fragmentContent = ViewBindings.findChildViewById(rootView, id = R.id.fragment_content);
      if (fragmentContent == null) {
        break missingId;
      }

      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id = R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityRoomManagerListBinding((LinearLayout) rootView, fragmentContent, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
