/*
 * Binds the item_appoint_pending_receiver row, a LinearLayout root that contains a nested
 * LinearLayout plus title and subtitle TextViews. inflate builds the view tree and passes the root
 * to bind. bind looks up the three children by id and stores them only when all are present;
 * otherwise it throws with the resource name of the first one not found.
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

public final class ItemAppointPendingReceiverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout inside the root, separate from rootView; it is found by
   * item_appoint_pending_receiver_layout among the root's descendants only.
   */
  @NonNull
  public final LinearLayout itemAppointPendingReceiverLayout;

  @NonNull
  public final TextView itemAppointPendingReceiverSubTitle;

  @NonNull
  public final TextView itemAppointPendingReceiverTitle;

  public ItemAppointPendingReceiverBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAppointPendingReceiverLayout,
      @NonNull TextView itemAppointPendingReceiverSubTitle,
      @NonNull TextView itemAppointPendingReceiverTitle) {
    this.rootView = rootView;
    this.itemAppointPendingReceiverLayout = itemAppointPendingReceiverLayout;
    this.itemAppointPendingReceiverSubTitle = itemAppointPendingReceiverSubTitle;
    this.itemAppointPendingReceiverTitle = itemAppointPendingReceiverTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointPendingReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not turned into layout params
    // until a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointPendingReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does that, and bind still receives the
    // layout root.
    View root = inflater.inflate(R.layout.item_appoint_pending_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointPendingReceiverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.item_appoint_pending_receiver_layout;
      // Lookups run in the order layout, subtitle, title; if the subtitle is absent, for example,
      // the title is never searched and the subtitle's id is reported.
      LinearLayout itemAppointPendingReceiverLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAppointPendingReceiverLayout == null) {
        break missingId;
      }

      id = R.id.item_appoint_pending_receiver_sub_title;
      TextView itemAppointPendingReceiverSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAppointPendingReceiverSubTitle == null) {
        break missingId;
      }

      id = R.id.item_appoint_pending_receiver_title;
      TextView itemAppointPendingReceiverTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAppointPendingReceiverTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ItemAppointPendingReceiverBinding((LinearLayout) rootView,
          itemAppointPendingReceiverLayout, itemAppointPendingReceiverSubTitle,
          itemAppointPendingReceiverTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
