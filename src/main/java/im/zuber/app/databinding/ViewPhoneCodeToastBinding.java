/*
 * Binds the view_phone_code_toast layout, whose LinearLayout root must contain the TextView with
 * id view_phone_code_toast_text. Both inflate and bind yield a binding whose two final fields are
 * set. bind throws instead when the text view is missing.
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

public final class ViewPhoneCodeToastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView viewPhoneCodeToastText;

  public ViewPhoneCodeToastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewPhoneCodeToastText) {
    this.rootView = rootView;
    this.viewPhoneCodeToastText = viewPhoneCodeToastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneCodeToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneCodeToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate hands back this layout's root; the optional parent only
    // shapes its layout params until addView attaches it.
    View root = inflater.inflate(R.layout.view_phone_code_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneCodeToastBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.view_phone_code_toast_text;
      TextView viewPhoneCodeToastText = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneCodeToastText == null) {
        break missingId;
      }

      return new ViewPhoneCodeToastBinding((LinearLayout) rootView, viewPhoneCodeToastText);
    }
    // Runs only when the single lookup failed; the resource name of view_phone_code_toast_text
    // becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
