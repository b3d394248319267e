/*
 * Binds the view_bed_no_video_default layout: a FrameLayout root with a LinearLayout container and
 * a TextView held as ask4VideoButton. inflate creates the tree and passes it to bind, which finds
 * both children by id before constructing the binding.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewBedNoVideoDefaultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final TextView ask4VideoButton;

  public ViewBedNoVideoDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout leftContainer, @NonNull TextView ask4VideoButton) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.ask4VideoButton = ask4VideoButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBedNoVideoDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBedNoVideoDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only provides layout params; attaching happens
    // through addView, which requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bed_no_video_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBedNoVideoDefaultBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.detail_left_container;
      // detail_left_container is searched below rootView only, so the root itself never matches;
      // on a miss the block ends with id still set to this container's id.
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.item_bed_ask4video_btn;
      TextView ask4VideoButton = ViewBindings.findChildViewById(rootView, id);
      if (ask4VideoButton == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a root of another type passes them and
      // then fails here with ClassCastException.
      return new ViewBedNoVideoDefaultBinding((FrameLayout) rootView, leftContainer,
          ask4VideoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
