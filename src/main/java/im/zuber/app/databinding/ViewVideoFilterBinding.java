/*
 * Binds the view_video_filter layout, whose root is a RelativeLayout, to two text views and a
 * LinearLayout inside it. The inflate overloads create the tree and pass the detached root to
 * bind. bind requires all three children and otherwise throws a NullPointerException carrying the
 * missing resource name. getRoot returns the RelativeLayout type, so callers can use it without
 * casting.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewVideoFilterBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the other holders in this document, so bind casts the root to
   * that class.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView viewVideoFilterClear;

  @NonNull
  public final LinearLayout viewVideoFilterHasVideo;

  @NonNull
  public final TextView viewVideoFilterHasVideoText;

  public ViewVideoFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewVideoFilterClear, @NonNull LinearLayout viewVideoFilterHasVideo,
      @NonNull TextView viewVideoFilterHasVideoText) {
    this.rootView = rootView;
    this.viewVideoFilterClear = viewVideoFilterClear;
    this.viewVideoFilterHasVideo = viewVideoFilterHasVideo;
    this.viewVideoFilterHasVideoText = viewVideoFilterHasVideoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the new root that bind needs.
    // Attaching is done by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_video_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoFilterBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    // Lookups run clear, then container, then container text, so the first absent view in that
    // order is the one reported.
    missingId: {
      id = R.id.view_video_filter_clear;
      TextView viewVideoFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoFilterClear == null) {
        break missingId;
      }

      // Looked up as a LinearLayout. A view of another class under this id fails the assignment
      // with ClassCastException rather than being reported as missing.
      id = R.id.view_video_filter_has_video;
      LinearLayout viewVideoFilterHasVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoFilterHasVideo == null) {
        break missingId;
      }

      id = R.id.view_video_filter_has_video_text;
      TextView viewVideoFilterHasVideoText = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoFilterHasVideoText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ViewVideoFilterBinding((RelativeLayout) rootView, viewVideoFilterClear,
          viewVideoFilterHasVideo, viewVideoFilterHasVideoText);
    }
    // Reached only through a break, so id is the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
