/*
 * Binds the item_rent_out_subcribebed_wraperview layout, a LinearLayout root holding a
 * RelativeLayout, a TextView and a LinearLayout, to typed fields. Inflating goes through bind,
 * which checks the three children in a fixed order and stops at the first one absent, so a binding
 * returned by bind holds every view.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemRentOutSubcribebedWraperviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView reason;

  @NonNull
  public final LinearLayout title;

  public ItemRentOutSubcribebedWraperviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout content, @NonNull TextView reason, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.content = content;
    this.reason = reason;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentOutSubcribebedWraperviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentOutSubcribebedWraperviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, while parent still provides
    // layout params; the attach, when asked for, happens on the next lines and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_rent_out_subcribebed_wraperview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentOutSubcribebedWraperviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Example: if content and reason are found but title is not, the break leaves id at
    // item_rent_out_subcribebed_title, and the exception message ends with that resource's name.
    missingId: {
      id = R.id.item_rent_out_subcribebed_content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_rent_out_subcribebed_reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.item_rent_out_subcribebed_title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemRentOutSubcribebedWraperviewBinding((LinearLayout) rootView, content, reason,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
