/*
 * Wraps a refund layout whose LinearLayout root holds a body TextView and a time TextView, keeping
 * those views in final fields. Callers either inflate the layout through one of the two inflate
 * methods or hand an existing root to bind. Both paths end in bind, which looks up each child by
 * id and builds the binding only when every one is found.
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

public final class ViewRefundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView viewRefundBody;

  @NonNull
  public final TextView viewRefundTime;

  public ViewRefundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewRefundBody, @NonNull TextView viewRefundTime) {
    this.rootView = rootView;
    this.viewRefundBody = viewRefundBody;
    this.viewRefundTime = viewRefundTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // for that parent without adding it. Attaching happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefundBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.view_refund_body;
      TextView viewRefundBody = ViewBindings.findChildViewById(rootView, id);
      if (viewRefundBody == null) {
        break missingId;
      }

      id = R.id.view_refund_time;
      TextView viewRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (viewRefundTime == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ViewRefundBinding((LinearLayout) rootView, viewRefundBody, viewRefundTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
