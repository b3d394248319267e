/*
 * Wraps the view_room_search_empty layout so callers get its root and its nodata_container child
 * as typed RelativeLayout fields. Both inflate overloads create the views and then pass the root
 * to bind, which looks up and checks the child. Callers that already hold an inflated view can
 * call bind directly.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewRoomSearchEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout nodataContainer;

  public ViewRoomSearchEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout nodataContainer) {
    this.rootView = rootView;
    this.nodataContainer = nodataContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching happens below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_room_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomSearchEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the shared error path while id still holds
    // the resource that was not found.
    missingId: {
      id = R.id.nodata_container;
      RelativeLayout nodataContainer = ViewBindings.findChildViewById(rootView, id);
      if (nodataContainer == null) {
        break missingId;
      }

      return new ViewRoomSearchEmptyBinding((RelativeLayout) rootView, nodataContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
