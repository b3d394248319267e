/*
 * Holds a LinearLayout root and its single TextView, which bind finds after either inflate
 * overload creates the view.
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

public final class ViewTopicTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView viewTagName;

  public ViewTopicTagBinding(@NonNull LinearLayout rootView, @NonNull TextView viewTagName) {
    this.rootView = rootView;
    this.viewTagName = viewTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopicTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root that bind expects. The
    // optional addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_topic_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopicTagBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block. The id is used directly, and a null
    // result goes straight to the throw.
    TextView viewTagName = (TextView) ViewBindings.findChildViewById(rootView, R.id.view_tag_name);
    if (viewTagName == null) {
      // getResourceName yields the package-qualified name of the id for the error message.
      String missingId = rootView.getResources().getResourceName(R.id.view_tag_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewTopicTagBinding((LinearLayout) rootView, viewTagName);
  }
}
