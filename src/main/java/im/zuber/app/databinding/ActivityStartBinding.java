/*
 * Binds the activity_start layout, whose RelativeLayout root must contain one TextView with id
 * update_status; inflate creates the view tree and hands it to bind, which fails fast when that
 * TextView is absent.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView updateStatus;

  public ActivityStartBinding(@NonNull RelativeLayout rootView, @NonNull TextView updateStatus) {
    this.rootView = rootView;
    this.updateStatus = updateStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and addView below
    // does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    missingId: {
      id = R.id.update_status;
      TextView updateStatus = ViewBindings.findChildViewById(rootView, id);
      if (updateStatus == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the given root is not a RelativeLayout, even when
      // update_status is present.
      return new ActivityStartBinding((RelativeLayout) rootView, updateStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
