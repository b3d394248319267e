/*
 * Binds a layout whose root is itself a single TextView, so one view is exposed twice, as root and
 * as tagText. Either inflate overload builds the view tree and hands it to bind, and bind can also
 * wrap a view that was inflated elsewhere.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import im.zuber.app.R;

public final class RpViewBedTagItemBinding implements ViewBinding {
  @NonNull public final TextView root;

  @NonNull public final TextView tagText;

  public RpViewBedTagItemBinding(@NonNull TextView root, @NonNull TextView tagText) {
    this.root = root;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static RpViewBedTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RpViewBedTagItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rp_view_bed_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RpViewBedTagItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is done here; the root view is cast directly, so a root that is not a TextView
    // throws ClassCastException instead of the missing-view error used in the other bindings.
    TextView tagText = (TextView) rootView;

    return new RpViewBedTagItemBinding(tagText, tagText);
  }
}
