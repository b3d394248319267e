/*
 * Wraps the item_topic_tag layout, whose single required child is the tag-name text view. inflate
 * builds the views, optionally attaches them to a parent, and hands the root to bind. bind returns
 * the binding or throws if that child is absent.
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

public final class ItemTopicTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView viewTagName;

  public ItemTopicTagBinding(@NonNull LinearLayout rootView, @NonNull TextView viewTagName) {
    this.rootView = rootView;
    this.viewTagName = viewTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below, so the result wraps the inflated root in both cases. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicTagBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.view_tag_name;
      // This searches only under rootView, so a view with the same id elsewhere in the screen is
      // not picked up.
      TextView viewTagName = ViewBindings.findChildViewById(rootView, id);
      if (viewTagName == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is a LinearLayout.
      return new ItemTopicTagBinding((LinearLayout) rootView, viewTagName);
    }
    // Only one lookup exists, so the only name this can report is view_tag_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
