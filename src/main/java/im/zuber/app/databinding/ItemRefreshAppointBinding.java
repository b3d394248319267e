/*
 * Binds the item_refresh_appoint layout, a LinearLayout root with a RelativeLayout named
 * rlTimeline, a FrameLayout named tvDotFr and six text views. inflate builds the tree and passes
 * it to bind. bind finds all eight children by ID and then calls the constructor, or throws for
 * the first one it cannot find. The resource IDs are spelled two ways: rlTimeline is camel case,
 * while the others use underscores such as tv_accept_station, so a renamed ID in the layout must
 * be matched by the lookup here.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemRefreshAppointBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTimeline;

  @NonNull
  public final TextView tvAcceptStation;

  @NonNull
  public final TextView tvAcceptTime;

  @NonNull
  public final TextView tvBottomLine;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final FrameLayout tvDotFr;

  @NonNull
  public final TextView tvDotSelected;

  @NonNull
  public final TextView tvTopLine;

  /**
   * Stores the eight views as passed, in the order bind supplies them; the constructor itself does
   * not check for null.
   */
  public ItemRefreshAppointBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTimeline, @NonNull TextView tvAcceptStation,
      @NonNull TextView tvAcceptTime, @NonNull TextView tvBottomLine, @NonNull TextView tvDot,
      @NonNull FrameLayout tvDotFr, @NonNull TextView tvDotSelected, @NonNull TextView tvTopLine) {
    this.rootView = rootView;
    this.rlTimeline = rlTimeline;
    this.tvAcceptStation = tvAcceptStation;
    this.tvAcceptTime = tvAcceptTime;
    this.tvBottomLine = tvBottomLine;
    this.tvDot = tvDot;
    this.tvDotFr = tvDotFr;
    this.tvDotSelected = tvDotSelected;
    this.tvTopLine = tvTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefreshAppointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefreshAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root instead of parent, and bind relies on that.
    View root = inflater.inflate(R.layout.item_refresh_appoint, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefreshAppointBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order is rlTimeline, the accept station and time views, the line and dot views, then top
    // line; the first missing one is the one reported.
    missingId: {
      // This ID is used as written in camel case, unlike the underscore IDs that follow.
      id = R.id.rlTimeline;
      RelativeLayout rlTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeline == null) {
        break missingId;
      }

      id = R.id.tv_accept_station;
      TextView tvAcceptStation = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptStation == null) {
        break missingId;
      }

      id = R.id.tv_accept_time;
      TextView tvAcceptTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptTime == null) {
        break missingId;
      }

      id = R.id.tv_bottom_line;
      TextView tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_dot_fr;
      // tvDotFr is a FrameLayout despite the tv prefix, so the layout view with this ID must be a
      // FrameLayout or the assignment throws ClassCastException.
      FrameLayout tvDotFr = ViewBindings.findChildViewById(rootView, id);
      if (tvDotFr == null) {
        break missingId;
      }

      id = R.id.tv_dot_selected;
      TextView tvDotSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvDotSelected == null) {
        break missingId;
      }

      id = R.id.tv_top_line;
      TextView tvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemRefreshAppointBinding((LinearLayout) rootView, rlTimeline, tvAcceptStation,
          tvAcceptTime, tvBottomLine, tvDot, tvDotFr, tvDotSelected, tvTopLine);
    }
    // id is the resource whose lookup returned null, left in place by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
