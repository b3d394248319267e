/*
 * Binds the two required children of the activity_apartment_list layout to final fields. Both
 * inflate overloads pass through bind. bind finds the children by id in order and throws, naming
 * the id, on the first one that is absent.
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
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityApartmentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  
  @NonNull
  public final LinearLayout fragmentContent;

  
  @NonNull
  public final TitleBar titleBar;

  public ActivityApartmentListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentContent, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApartmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApartmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; attaching happens only through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_apartment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApartmentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only the two lookups below can break out of this block.
    missingId: {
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

      // The root has to be a LinearLayout for this cast to succeed.
      return new ActivityApartmentListBinding((LinearLayout) rootView, fragmentContent, titleBar);
    }
    // Example: if fragment_content is found but title_bar is absent, id holds R.id.title_bar and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
