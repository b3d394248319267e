/*
 * Bundles the RelativeLayout root of the view_contract_status layout with its three TextViews, so
 * callers reach them through final fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves each child by ID and either returns a
 * fully populated instance or throws an exception that names the first ID it could not find.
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

public final class ViewContractStatusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView viewContractStatusReason;

  @NonNull
  public final TextView viewContractStatusStatus;

  @NonNull
  public final TextView viewContractStatusTime;

  public ViewContractStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewContractStatusReason, @NonNull TextView viewContractStatusStatus,
      @NonNull TextView viewContractStatusTime) {
    this.rootView = rootView;
    this.viewContractStatusReason = viewContractStatusReason;
    this.viewContractStatusStatus = viewContractStatusStatus;
    this.viewContractStatusTime = viewContractStatusTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params for the root, and false holds off attaching.
    // When attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.view_contract_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractStatusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the ID tried most recently, so the message names the first missing view even if later ones
    // are also absent.
    missingId: {
      id = R.id.view_contract_status_reason;
      TextView viewContractStatusReason = ViewBindings.findChildViewById(rootView, id);
      if (viewContractStatusReason == null) {
        break missingId;
      }

      id = R.id.view_contract_status_status;
      TextView viewContractStatusStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewContractStatusStatus == null) {
        break missingId;
      }

      id = R.id.view_contract_status_time;
      TextView viewContractStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (viewContractStatusTime == null) {
        break missingId;
      }

      // The cast requires the root, whether inflated or passed in, to be a RelativeLayout. Any
      // other view type fails here with a ClassCastException.
      return new ViewContractStatusBinding((RelativeLayout) rootView, viewContractStatusReason,
          viewContractStatusStatus, viewContractStatusTime);
    }
    // getResourceName turns the integer ID into its full resource name, so the exception is
    // readable instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
