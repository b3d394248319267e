/*
 * Binds the view_notification_hint layout, a LinearLayout root holding one required Button,
 * btnEnter. Both inflate overloads end in bind, which returns a binding or throws a
 * NullPointerException naming btn_enter when that button is absent.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewNotificationHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnEnter;

  /**
   * Stores both references as given; only bind checks that btnEnter exists before calling this.
   */
  public ViewNotificationHintBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnter) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is returned directly because attachToRoot is false; attaching, when
    // requested, is a separate addView on parent.
    View root = inflater.inflate(R.layout.view_notification_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationHintBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      // btn_enter is also looked up by other bindings, but the search here is limited to this
      // rootView, so the same id in another layout does not interfere.
      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      return new ViewNotificationHintBinding((LinearLayout) rootView, btnEnter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
