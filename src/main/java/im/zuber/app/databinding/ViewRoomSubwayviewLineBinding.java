/*
 * Wraps the view_room_subwayview_line layout, exposing its LinearLayout root and three TextViews:
 * the line text, the distance and duration text, and the subway text. Both inflate overloads go
 * through bind, which checks that all three children exist before the constructor runs. An
 * instance produced by bind therefore never holds a missing view.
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

public final class ViewRoomSubwayviewLineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView lineText;

  @NonNull
  public final TextView distanceDurationText;

  @NonNull
  public final TextView subwayText;

  public ViewRoomSubwayviewLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lineText, @NonNull TextView distanceDurationText,
      @NonNull TextView subwayText) {
    this.rootView = rootView;
    this.lineText = lineText;
    this.distanceDurationText = distanceDurationText;
    this.subwayText = subwayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomSubwayviewLineBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent, so the root gets no layout params from a container and
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomSubwayviewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_subwayview_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomSubwayviewLineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order item_line_tx, item_subway_distance_duration_tx, item_subway_tx. The
    // first one that returns null stops the rest, and its id is turned into a resource name for
    // the exception.
    missingId: {
      id = R.id.item_line_tx;
      TextView lineText = ViewBindings.findChildViewById(rootView, id);
      if (lineText == null) {
        break missingId;
      }

      id = R.id.item_subway_distance_duration_tx;
      TextView distanceDurationText = ViewBindings.findChildViewById(rootView, id);
      if (distanceDurationText == null) {
        break missingId;
      }

      id = R.id.item_subway_tx;
      TextView subwayText = ViewBindings.findChildViewById(rootView, id);
      if (subwayText == null) {
        break missingId;
      }

      return new ViewRoomSubwayviewLineBinding((LinearLayout) rootView, lineText,
          distanceDurationText, subwayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
