/*
 * View binding for the activity_demand_subcribe layout. bind looks up the three required children
 * of a LinearLayout root and wraps them with the root in one holder of final fields, and the
 * inflate overloads create the view tree first and hand it to bind.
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
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityDemandSubcribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView activityBookDetailModifyhintView;

  @NonNull
  public final LinearLayout fragmentContent;

  @NonNull
  public final TitleBar titleBar;

  public ActivityDemandSubcribeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityBookDetailModifyhintView, @NonNull LinearLayout fragmentContent,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.activityBookDetailModifyhintView = activityBookDetailModifyhintView;
    this.fragmentContent = fragmentContent;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemandSubcribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root neither gets layout params from a container nor is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandSubcribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the parent's layout params
    // while still returning the layout's own root. parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_demand_subcribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemandSubcribeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. When a view is absent, the break leaves id
    // naming that view, so the first missing one in this order is the one reported.
    missingId: {
      id = R.id.activity_book_detail_modifyhint_view;
      TextView activityBookDetailModifyhintView = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailModifyhintView == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      LinearLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityDemandSubcribeBinding((LinearLayout) rootView,
          activityBookDetailModifyhintView, fragmentContent, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
