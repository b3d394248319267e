/*
 * Binds the activity_user_description layout: a LinearLayout root holding an EditText and a
 * TitleBar. Both inflate methods end in bind, which finds the two children by id and either
 * returns the holder or throws, naming the first one that is absent.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityUserDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText descriptionContent;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Assigns the views without checking them; only bind verifies that they exist before calling
   * this.
   */
  public ActivityUserDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText descriptionContent, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.descriptionContent = descriptionContent;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_description, parent, false);
    // Attaching needs a non-null parent, and bind still receives the layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.publish_description_content;
      // The description field is checked first, so if both views are missing the error names
      // publish_description_content, not title_bar.
      EditText descriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new ActivityUserDescriptionBinding((LinearLayout) rootView, descriptionContent,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
