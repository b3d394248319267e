/*
 * Binds the view_roomtype layout, which pairs a TagFlowLayout with a title TextView inside a
 * LinearLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up the tag flow layout before the title, and the first missing one ends binding with a
 * NullPointerException naming its id.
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

import im.zuber.app.R;
import im.zuber.common.views.flowlayout.TagFlowLayout;

public final class ViewRoomtypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView titleText;

  public ViewRoomtypeBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.tagFlowLayout = tagFlowLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added as the last child of parent. With false, the
    // caller must add getRoot() itself.
    View root = inflater.inflate(R.layout.view_roomtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomtypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tagflowlayout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.view_roomtype_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both children have been found.
      return new ViewRoomtypeBinding((LinearLayout) rootView, tagFlowLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
