/*
 * Binds a layout with a LinearLayout root holding one TextView, view_tag_name. bind finds that
 * view by ID and throws with its resource name when it is missing; both inflate overloads end in
 * bind.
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

public final class ViewApartmentTagBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final TextView tagName;

  public ViewApartmentTagBinding(@NonNull LinearLayout root, @NonNull TextView tagName) {
    this.root = root;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewApartmentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApartmentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent set the layout parameters; addView runs only
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_apartment_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApartmentTagBinding bind(@NonNull View rootView) {
    TextView tagName = ViewBindings.findChildViewById(rootView, R.id.view_tag_name);
    if (tagName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.view_tag_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast is the last step, so a wrong root type is detected only after the tag view has
    // been found.
    return new ViewApartmentTagBinding((LinearLayout) rootView, tagName);
  }
}
