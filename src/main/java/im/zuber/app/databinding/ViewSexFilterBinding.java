/*
 * Binds a RelativeLayout-rooted layout that holds three TextViews, and keeps them as final fields
 * so callers reach them without repeated lookups. Both inflate overloads end in bind. bind looks
 * up each child by id in a fixed order and builds the holder only when all three are present. The
 * first absent child aborts with a NullPointerException naming that id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewSexFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView viewSexFilterF;

  @NonNull
  public final TextView viewSexFilterM;

  @NonNull
  public final TextView viewVideoFilterClear;

  public ViewSexFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewSexFilterF, @NonNull TextView viewSexFilterM,
      @NonNull TextView viewVideoFilterClear) {
    this.rootView = rootView;
    this.viewSexFilterF = viewSexFilterF;
    this.viewSexFilterM = viewSexFilterM;
    this.viewVideoFilterClear = viewVideoFilterClear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSexFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSexFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params to the root
    // while still returning the root itself. Attaching here would return the parent instead, so
    // addView attaches the root by hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_sex_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSexFilterBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its id set.
    int id;
    // Ids are checked in the order f, m, clear. If f and clear are both absent, the message names
    // only f, because the break leaves on the first null.
    missingId: {
      id = R.id.view_sex_filter_f;
      TextView viewSexFilterF = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewSexFilterF == null) {
        break missingId;
      }
      id = R.id.view_sex_filter_m;
      TextView viewSexFilterM = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewSexFilterM == null) {
        break missingId;
      }
      id = R.id.view_video_filter_clear;
      TextView viewVideoFilterClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewVideoFilterClear == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even after every child lookup has succeeded.
      return new ViewSexFilterBinding((RelativeLayout) rootView, viewSexFilterF, viewSexFilterM,
          viewVideoFilterClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
