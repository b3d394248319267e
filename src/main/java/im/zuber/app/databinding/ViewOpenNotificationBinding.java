/*
 * Binds the view_open_notification layout: a RelativeLayout root with the required btnEnter Button
 * and openNotificationText TextView. inflate creates the views and delegates to bind. bind checks
 * btn_enter first and open_notification_text second, and returns a populated binding only when
 * both exist.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewOpenNotificationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final TextView openNotificationText;

  public ViewOpenNotificationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEnter,
      @NonNull TextView openNotificationText) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.openNotificationText = openNotificationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root with its concrete type; it is the same object that bind
    // received.
    return rootView;
  }

  @NonNull
  public static ViewOpenNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without a container's layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_open_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOpenNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      // Reached only after btn_enter was found; if both views are missing, the exception names
      // btn_enter, not this id.
      id = R.id.open_notification_text;
      TextView openNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationText == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout fails with ClassCastException when bind is handed a
      // view of another class.
      return new ViewOpenNotificationBinding((RelativeLayout) rootView, btnEnter,
          openNotificationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
