/*
 * Binds the activity_recharge layout to a holder with its root LinearLayout, a WrapGridView, a
 * TextView and a TitleBar. inflate creates the tree and passes it to bind, which looks up the
 * three children in order and throws, naming the first missing ID, before any holder is built.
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

import im.zuber.android.base.views.WrapGridView;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WrapGridView gridView;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Assigns the three children and the root without checks; bind is what guarantees they are
   * present.
   */
  public ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull WrapGridView gridView,
      @NonNull TextView remarkText, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.remarkText = remarkText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id keeps the ID of the lookup that failed when the block is left by break.
    missingId: {
      id = R.id.grid_view;
      WrapGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.recharge_remark;
      // Found under recharge_remark; error messages use that ID, not the field name.
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ActivityRechargeBinding((LinearLayout) rootView, gridView, remarkText, titleBar);
    }
    // Example: with grid_view found and recharge_remark absent, the message ends with
    // id/recharge_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
