/*
 * Binds a LinearLayout-rooted tag layout with a delete ImageView and a name TextView. Inflation
 * hands the root to bind, which checks the delete button before the name. When both are absent,
 * the error therefore names the delete button id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewTopicTagSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView viewTagName;

  public ViewTopicTagSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteBtn,
      @NonNull TextView viewTagName) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.viewTagName = viewTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopicTagSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopicTagSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it keeps the parent's layout
    // params and the call returns the root. It is attached afterwards only on request, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_topic_tag_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopicTagSmallBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its id set.
    int id;
    // The break exits with id still set to the view whose lookup returned null. The code after the
    // block turns that id into the error message.
    missingId: {
      id = R.id.delete_btn;
      ImageView deleteBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }
      id = R.id.view_tag_name;
      TextView viewTagName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTagName == null) {
        break missingId;
      }
      // This line is reached only when both lookups succeeded. The cast expects a LinearLayout
      // root.
      return new ViewTopicTagSmallBinding((LinearLayout) rootView, deleteBtn, viewTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
