/*
 * Wraps the inflated activity_appointment_setting layout and exposes its seven required child
 * views as final fields. inflate builds the view tree and hands its root to bind. bind looks up
 * each child by id, throws on the first one it cannot find, and otherwise passes them all to the
 * private constructor. As a result every instance has all fields set, and getRoot returns the
 * RelativeLayout that bind received.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityAppointmentSettingBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout, the type bind casts to, so the covariant getRoot override can return
   * it without another cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView appointmentSettingGrid1;

  @NonNull
  public final GridView appointmentSettingGrid2;

  @NonNull
  public final TextView appointmentSettingTitle1;

  @NonNull
  public final TextView appointmentSettingTitle2;

  @NonNull
  public final BottomButton bottomButton;

  @NonNull
  public final View lineView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so an instance can only come from bind, after every argument has been checked to be
   * non-null.
   */
  private ActivityAppointmentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView appointmentSettingGrid1, @NonNull GridView appointmentSettingGrid2,
      @NonNull TextView appointmentSettingTitle1, @NonNull TextView appointmentSettingTitle2,
      @NonNull BottomButton bottomButton, @NonNull View lineView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.appointmentSettingGrid1 = appointmentSettingGrid1;
    this.appointmentSettingGrid2 = appointmentSettingGrid2;
    this.appointmentSettingTitle1 = appointmentSettingTitle1;
    this.appointmentSettingTitle2 = appointmentSettingTitle2;
    this.bottomButton = bottomButton;
    this.lineView = lineView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than parent, which is the view bind needs. Attaching is done separately below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_appointment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id still in "id".
    int id;
    // Children are checked in a fixed order, so only the first missing one is reported. For
    // example, if grid_2 and title_1 are both absent, id ends up as
    // R.id.appointment_setting_grid_2.
    missingId: {
      id = R.id.appointment_setting_grid_1;
      GridView appointmentSettingGrid1 = ViewBindings.findChildViewById(rootView, id);
      if (appointmentSettingGrid1 == null) {
        break missingId;
      }

      id = R.id.appointment_setting_grid_2;
      GridView appointmentSettingGrid2 = ViewBindings.findChildViewById(rootView, id);
      if (appointmentSettingGrid2 == null) {
        break missingId;
      }

      id = R.id.appointment_setting_title_1;
      TextView appointmentSettingTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (appointmentSettingTitle1 == null) {
        break missingId;
      }

      id = R.id.appointment_setting_title_2;
      TextView appointmentSettingTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (appointmentSettingTitle2 == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      BottomButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the root to be a
      // RelativeLayout, or a ClassCastException is thrown.
      return new ActivityAppointmentSettingBinding((RelativeLayout) rootView,
          appointmentSettingGrid1, appointmentSettingGrid2, appointmentSettingTitle1,
          appointmentSettingTitle2, bottomButton, lineView, titleBar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
