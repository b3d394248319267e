/*
 * Gives typed access to the views of the refund layout, held in final fields set once by the
 * constructor. The inflate overloads create the tree from the layout resource and always finish in
 * bind. Bind looks up three child ids in order and returns a binding only when each is present;
 * otherwise it throws a NullPointerException with the first absent id's resource name.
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
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityRefundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView refundAmount;

  /**
   * Declared as LinearLayout, so the view under refund_progress must be one or a subclass; a
   * different type fails inside bind with a ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public final LinearLayout refundProgress;

  @NonNull
  public final TitleBar titleBar;

  public ActivityRefundBinding(@NonNull LinearLayout rootView, @NonNull TextView refundAmount,
      @NonNull LinearLayout refundProgress, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.refundAmount = refundAmount;
    this.refundProgress = refundProgress;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.refund_amount;
      TextView refundAmount = ViewBindings.findChildViewById(rootView, id);
      if (refundAmount == null) {
        break missingId;
      }

      id = R.id.refund_progress;
      LinearLayout refundProgress = ViewBindings.findChildViewById(rootView, id);
      if (refundProgress == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityRefundBinding((LinearLayout) rootView, refundAmount, refundProgress,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
