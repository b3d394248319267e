/*
 * Binds item_appointment_select_time, a row under a LinearLayout root whose two required children
 * are an ImageView and a TextView, to a holder with final fields. inflate creates the row from the
 * layout resource and passes the root to bind. bind resolves both children by ID and throws a
 * NullPointerException naming the first missing one.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemAppointmentSelectTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView timeText;

  public ItemAppointmentSelectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectedIcon, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.selectedIcon = selectedIcon;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the same tree as attaching during
    // inflation, but the value returned is the row itself.
    View root = inflater.inflate(R.layout.item_appointment_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentSelectTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that the error path below can name the ID that failed.
    missingId: {
      id = R.id.item_appointment_select_time_selected;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.item_appointment_select_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point. The root cast still requires a LinearLayout
      // root.
      return new ItemAppointmentSelectTimeBinding((LinearLayout) rootView, selectedIcon, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw int, so the log shows which entry
    // is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
