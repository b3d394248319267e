/*
 * Binds the activity_feedback_publish layout, rooted in a RelativeLayout, to four children: an
 * EditText, a TextView, a CommonQuickInputLayout and a TitleBar. Both inflate overloads route
 * through bind. bind finds each id in a fixed order and fails with a NullPointerException naming
 * the first one absent, so a binding it returns never holds a null reference.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.widget.CommonQuickInputLayout;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityFeedbackPublishBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText publishDescriptionContent;

  @NonNull
  public final TextView publishDescriptionHint;

  @NonNull
  public final CommonQuickInputLayout quickInputLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Assigns each reference once without checks; references are guaranteed non-null only when the
   * binding comes from bind.
   */
  public ActivityFeedbackPublishBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText publishDescriptionContent, @NonNull TextView publishDescriptionHint,
      @NonNull CommonQuickInputLayout quickInputLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.publishDescriptionContent = publishDescriptionContent;
    this.publishDescriptionHint = publishDescriptionHint;
    this.quickInputLayout = quickInputLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, attributes such as layout_width on the root element are discarded.
   */
  @NonNull
  public static ActivityFeedbackPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout root, not the parent. The explicit
    // addView then performs any attaching, and it must have a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the constructor call throws
   * ClassCastException once all four lookups succeed.
   */
  @NonNull
  public static ActivityFeedbackPublishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.publish_description_content;
      EditText publishDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (publishDescriptionContent == null) {
        break missingId;
      }

      id = R.id.publish_description_hint;
      TextView publishDescriptionHint = ViewBindings.findChildViewById(rootView, id);
      if (publishDescriptionHint == null) {
        break missingId;
      }

      // Fails here, reporting quick_input_layout, when the two earlier ids are present but this
      // one is not.
      id = R.id.quick_input_layout;
      CommonQuickInputLayout quickInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickInputLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityFeedbackPublishBinding((RelativeLayout) rootView, publishDescriptionContent,
          publishDescriptionHint, quickInputLayout, titleBar);
    }
    // id still holds the value of the lookup that failed, and its resource name is what the
    // message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
