/*
 * Gives typed access to a RelativeLayout root and the one LinearLayout inside it; bind creates the
 * holder after inflation.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewTopicmyFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout viewTopicFilterLl;

  public ViewTopicmyFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout viewTopicFilterLl) {
    this.rootView = rootView;
    this.viewTopicFilterLl = viewTopicFilterLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopicmyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopicmyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params but still
    // return the root for bind. addView then attaches it only when asked, and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_topicmy_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopicmyFilterBinding bind(@NonNull View rootView) {
    // The cast to LinearLayout is applied to the lookup result. A null result passes the cast and
    // reaches the missing-view check, but a child with this id of another type throws
    // ClassCastException instead.
    LinearLayout viewTopicFilterLl = (LinearLayout) ViewBindings.findChildViewById(rootView,
        R.id.view_topic_filter_ll);
    if (viewTopicFilterLl == null) {
      String missingId = rootView.getResources().getResourceName(R.id.view_topic_filter_ll);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast expects a RelativeLayout; another root type throws ClassCastException here.
    return new ViewTopicmyFilterBinding((RelativeLayout) rootView, viewTopicFilterLl);
  }
}
