/*
 * Binds view_location_open_permission: a LinearLayout root containing two TextViews,
 * givePermission and retryBtn, and two LinearLayouts whose IDs end in _ll. inflate builds the tree
 * and hands it to bind. bind resolves the four IDs in constructor order and returns a complete
 * binding, or throws a NullPointerException naming the first ID it could not find.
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

public final class ViewLocationOpenPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView givePermission;

  @NonNull
  public final LinearLayout givePermissionLl;

  /**
   * Typed as a TextView despite its name, so any TextView subclass under retry_btn, including a
   * Button, satisfies the lookup.
   */
  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryButtonLl;

  public ViewLocationOpenPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView givePermission, @NonNull LinearLayout givePermissionLl,
      @NonNull TextView retryBtn, @NonNull LinearLayout retryButtonLl) {
    this.rootView = rootView;
    this.givePermission = givePermission;
    this.givePermissionLl = givePermissionLl;
    this.retryBtn = retryBtn;
    this.retryButtonLl = retryButtonLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationOpenPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationOpenPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater apply the parent's layout params
    // without adding the view. A true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_location_open_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationOpenPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are checked in the order give_permission, give_permission_ll, retry_btn,
      // retry_button_ll. For example, if both _ll containers are missing, the message names
      // give_permission_ll.
      id = R.id.give_permission;
      TextView givePermission = ViewBindings.findChildViewById(rootView, id);
      if (givePermission == null) {
        break missingId;
      }

      id = R.id.give_permission_ll;
      LinearLayout givePermissionLl = ViewBindings.findChildViewById(rootView, id);
      if (givePermissionLl == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_button_ll;
      LinearLayout retryButtonLl = ViewBindings.findChildViewById(rootView, id);
      if (retryButtonLl == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A root of another class fails here with a
      // ClassCastException even when all four children exist.
      return new ViewLocationOpenPermissionBinding((LinearLayout) rootView, givePermission,
          givePermissionLl, retryBtn, retryButtonLl);
    }
    // getResourceName converts the failing ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
