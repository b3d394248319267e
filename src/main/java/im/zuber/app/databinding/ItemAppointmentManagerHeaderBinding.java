/*
 * Holds typed references to the views of the item_appointment_manager_header layout: a TextView
 * and three inner LinearLayouts under a LinearLayout root. Either inflate overload creates the
 * view tree from that layout and hands its root to bind. bind resolves the four required children
 * by ID and builds a holder whose fields are final. bind can also be called directly on a root
 * that was inflated elsewhere. If any child is absent, bind throws a NullPointerException naming
 * that resource instead of returning.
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

public final class ItemAppointmentManagerHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appointSettingBtn;

  @NonNull
  public final LinearLayout headerContent;

  @NonNull
  public final LinearLayout roomList;

  @NonNull
  public final LinearLayout timeSetting;

  public ItemAppointmentManagerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appointSettingBtn, @NonNull LinearLayout headerContent,
      @NonNull LinearLayout roomList, @NonNull LinearLayout timeSetting) {
    this.rootView = rootView;
    this.appointSettingBtn = appointSettingBtn;
    this.headerContent = headerContent;
    this.roomList = roomList;
    this.timeSetting = timeSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentManagerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no container to build layout params from, and the
    // new view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentManagerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done by hand below so
    // that inflate returns the layout's own root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.item_appointment_manager_header, parent, false);
    // A true flag with a null parent throws at addView, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentManagerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id naming the
    // child that was not found.
    missingId: {
      id = R.id.appoint_setting_btn;
      TextView appointSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (appointSettingBtn == null) {
        break missingId;
      }

      id = R.id.header_content;
      LinearLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.room_list;
      LinearLayout roomList = ViewBindings.findChildViewById(rootView, id);
      if (roomList == null) {
        break missingId;
      }

      id = R.id.time_setting;
      LinearLayout timeSetting = ViewBindings.findChildViewById(rootView, id);
      if (timeSetting == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even when all four children were found.
      return new ItemAppointmentManagerHeaderBinding((LinearLayout) rootView, appointSettingBtn,
          headerContent, roomList, timeSetting);
    }
    // getResourceName turns the int ID into a readable package:type/entry name, e.g. one ending in
    // id/room_list when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
