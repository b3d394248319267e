/*
 * Binds the view_user_name_with_auth layout to typed fields for its two text views. The
 * LinearLayout root also fills userNameLayout. inflate builds the tree and passes the root to
 * bind, which requires both text views and throws a NullPointerException naming the first one that
 * is absent.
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

public final class ViewUserNameWithAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind passes the cast root for both fields instead of
   * looking it up as a child.
   */
  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final TextView viewUserNameTagTx;

  @NonNull
  public final TextView viewUserNameWithAuthName;

  public ViewUserNameWithAuthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout userNameLayout, @NonNull TextView viewUserNameTagTx,
      @NonNull TextView viewUserNameWithAuthName) {
    this.rootView = rootView;
    this.userNameLayout = userNameLayout;
    this.viewUserNameTagTx = viewUserNameTagTx;
    this.viewUserNameWithAuthName = viewUserNameWithAuthName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserNameWithAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserNameWithAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below because inflating with attachToRoot true would return the
    // parent, and bind would then cast and search that view instead. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_user_name_with_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserNameWithAuthBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException first. The same cast at the return then always succeeds.
      LinearLayout userNameLayout = (LinearLayout) rootView;

      id = R.id.view_user_name_tag_tx;
      TextView viewUserNameTagTx = ViewBindings.findChildViewById(rootView, id);
      if (viewUserNameTagTx == null) {
        break missingId;
      }

      id = R.id.view_user_name_with_auth_name;
      TextView viewUserNameWithAuthName = ViewBindings.findChildViewById(rootView, id);
      if (viewUserNameWithAuthName == null) {
        break missingId;
      }

      return new ViewUserNameWithAuthBinding((LinearLayout) rootView, userNameLayout,
          viewUserNameTagTx, viewUserNameWithAuthName);
    }
    // Reached only through a break. The tag view is checked before the name view, so if both are
    // missing, id names view_user_name_tag_tx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
