/*
 * Binds the item_feecheck layout, a LinearLayout root with a body TextView and a time TextView, to
 * typed final fields. Both inflate overloads pass the inflated root to bind, which finds body,
 * then time, and returns a binding only when both exist.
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

public final class ItemFeecheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemFeecheckBody;

  @NonNull
  public final TextView itemFeecheckTime;

  /**
   * Fields are final and set only here, so a binding keeps the same views for its whole life.
   */
  public ItemFeecheckBinding(@NonNull LinearLayout rootView, @NonNull TextView itemFeecheckBody,
      @NonNull TextView itemFeecheckTime) {
    this.rootView = rootView;
    this.itemFeecheckBody = itemFeecheckBody;
    this.itemFeecheckTime = itemFeecheckTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeecheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the returned view the layout root; passing
    // parent still gives it layout params.
    View root = inflater.inflate(R.layout.item_feecheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeecheckBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.item_feecheck_body;
      // A view with this id that is not a TextView fails at this assignment with a
      // ClassCastException.
      TextView itemFeecheckBody = ViewBindings.findChildViewById(rootView, id);
      if (itemFeecheckBody == null) {
        break missingId;
      }

      id = R.id.item_feecheck_time;
      TextView itemFeecheckTime = ViewBindings.findChildViewById(rootView, id);
      if (itemFeecheckTime == null) {
        break missingId;
      }

      return new ItemFeecheckBinding((LinearLayout) rootView, itemFeecheckBody, itemFeecheckTime);
    }
    // id still holds the last value assigned before the break, which is the missing view's; for
    // example, it is item_feecheck_time when only the time view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
