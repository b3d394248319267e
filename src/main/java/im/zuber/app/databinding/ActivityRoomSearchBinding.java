/*
 * Exposes the activity_room_search layout, whose LinearLayout root must contain a LinearLayout
 * with id fragment_content. Both inflate overloads inflate the layout and delegate to bind, which
 * throws a NullPointerException naming fragment_content when it is absent.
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

public final class ActivityRoomSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentContent;

  public ActivityRoomSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentContent) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_room_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so an id placed on
      // the root LinearLayout would not satisfy this lookup.
      LinearLayout fragmentContent = ViewBindings.findChildViewById(rootView, id = R.id.fragment_content);
      if (fragmentContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, e.g. if bind is
      // handed a view from a different layout.
      return new ActivityRoomSearchBinding((LinearLayout) rootView, fragmentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
