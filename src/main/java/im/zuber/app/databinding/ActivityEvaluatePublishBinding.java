/*
 * Binds the activity_evaluate_publish layout to a LinearLayout root and three children: an
 * EditText, a TextView and a TitleBar. The inflate overloads create the tree and call bind. bind
 * looks up the three ids in order and throws a NullPointerException naming the first one not
 * found, so a returned binding has every field set.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityEvaluatePublishBinding implements ViewBinding {
  /**
   * Root of the tree, handed back unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText publishDescriptionContent;

  @NonNull
  public final TextView publishDescriptionHint;

  @NonNull
  public final TitleBar titleBar;

  public ActivityEvaluatePublishBinding(@NonNull LinearLayout rootView,
      @NonNull EditText publishDescriptionContent, @NonNull TextView publishDescriptionHint,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.publishDescriptionContent = publishDescriptionContent;
    this.publishDescriptionHint = publishDescriptionHint;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root element's layout_* attributes are dropped.
   */
  @NonNull
  public static ActivityEvaluatePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluatePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching is done
    // separately, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_evaluate_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere too, as long as rootView is a LinearLayout holding all
   * three ids.
   */
  @NonNull
  public static ActivityEvaluatePublishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so it is the id named when it and later ids are all missing.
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

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityEvaluatePublishBinding((LinearLayout) rootView, publishDescriptionContent,
          publishDescriptionHint, titleBar);
    }
    // Converts the id from the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
