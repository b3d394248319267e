/*
 * Binds the item_appointment_item_booked row, a LinearLayout root holding ten child views:
 * TextViews, LinearLayouts, a ChatBedRoomView and a LinkTextView. inflate creates the tree from
 * the layout, optionally adds it to a parent, and passes the root to bind. bind resolves every
 * child by id in declaration order and constructs the binding only when none is missing, so
 * callers can rely on every field being non-null. The same im_view_chat_room_layout id also backs
 * ItemAppointmentItemPendingBinding, where it is likewise typed as ChatBedRoomView.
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

import com.alex.textview.view.LinkTextView;

import im.zuber.android.imkit.view.ChatBedRoomView;
import im.zuber.app.R;

public final class ItemAppointmentItemBookedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appointCancelBtn;

  @NonNull
  public final TextView appointContactBtn;

  @NonNull
  public final LinearLayout appointRoomContainer;

  /**
   * Must be a ChatBedRoomView or a subclass at im_view_chat_room_layout; the lookup result is cast
   * when it is assigned, so another view type there fails with ClassCastException.
   */
  @NonNull
  public final ChatBedRoomView imViewChatRoomLayout;

  @NonNull
  public final TextView itemAppointmentItemBookedCancelreason;

  @NonNull
  public final LinearLayout itemAppointmentItemBookedCancelreasonLl;

  @NonNull
  public final LinearLayout itemAppointmentItemBookedOptionLl;

  @NonNull
  public final TextView itemAppointmentItemBookedStarttime;

  @NonNull
  public final TextView itemAppointmentItemBookedTime;

  /**
   * Bound from item_appointment_remark as a LinkTextView from the com.alex.textview library; the
   * same type rule applies as for the other custom view.
   */
  @NonNull
  public final LinkTextView itemAppointmentRemark;

  /**
   * Assigns all eleven references with no checks; bind is the path that checks each one first.
   */
  public ItemAppointmentItemBookedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appointCancelBtn, @NonNull TextView appointContactBtn,
      @NonNull LinearLayout appointRoomContainer,
      @NonNull ChatBedRoomView imViewChatRoomLayout,
      @NonNull TextView itemAppointmentItemBookedCancelreason,
      @NonNull LinearLayout itemAppointmentItemBookedCancelreasonLl,
      @NonNull LinearLayout itemAppointmentItemBookedOptionLl,
      @NonNull TextView itemAppointmentItemBookedStarttime,
      @NonNull TextView itemAppointmentItemBookedTime, @NonNull LinkTextView itemAppointmentRemark) {
    this.rootView = rootView;
    this.appointCancelBtn = appointCancelBtn;
    this.appointContactBtn = appointContactBtn;
    this.appointRoomContainer = appointRoomContainer;
    this.imViewChatRoomLayout = imViewChatRoomLayout;
    this.itemAppointmentItemBookedCancelreason = itemAppointmentItemBookedCancelreason;
    this.itemAppointmentItemBookedCancelreasonLl = itemAppointmentItemBookedCancelreasonLl;
    this.itemAppointmentItemBookedOptionLl = itemAppointmentItemBookedOptionLl;
    this.itemAppointmentItemBookedStarttime = itemAppointmentItemBookedStarttime;
    this.itemAppointmentItemBookedTime = itemAppointmentItemBookedTime;
    this.itemAppointmentRemark = itemAppointmentRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentItemBookedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentItemBookedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToRoot stays false, so bind is
    // handed the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_appointment_item_booked, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentItemBookedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Ten lookups follow, each setting id first; for example, if
      // item_appointment_item_booked_option_ll is missing, the first six succeed, the seventh
      // breaks out, and that id's name goes into the message.
      id = R.id.appoint_cancel_btn;
      TextView appointCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (appointCancelBtn == null) {
        break missingId;
      }

      id = R.id.appoint_contact_btn;
      TextView appointContactBtn = ViewBindings.findChildViewById(rootView, id);
      if (appointContactBtn == null) {
        break missingId;
      }

      id = R.id.appoint_room_container;
      LinearLayout appointRoomContainer = ViewBindings.findChildViewById(rootView, id);
      if (appointRoomContainer == null) {
        break missingId;
      }

      id = R.id.im_view_chat_room_layout;
      ChatBedRoomView imViewChatRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (imViewChatRoomLayout == null) {
        break missingId;
      }

      id = R.id.item_appointment_item_booked_cancelreason;
      TextView itemAppointmentItemBookedCancelreason = ViewBindings.findChildViewById(rootView, id);
      if (itemAppointmentItemBookedCancelreason == null) {
        break missingId;
      }

      id = R.id.item_appointment_item_booked_cancelreason_ll;
      LinearLayout itemAppointmentItemBookedCancelreasonLl = ViewBindings.findChildViewById(rootView, id);
      if (itemAppointmentItemBookedCancelreasonLl == null) {
        break missingId;
      }

      id = R.id.item_appointment_item_booked_option_ll;
      LinearLayout itemAppointmentItemBookedOptionLl = ViewBindings.findChildViewById(rootView, id);
      if (itemAppointmentItemBookedOptionLl == null) {
        break missingId;
      }

      id = R.id.item_appointment_item_booked_starttime;
      TextView itemAppointmentItemBookedStarttime = ViewBindings.findChildViewById(rootView, id);
      if (itemAppointmentItemBookedStarttime == null) {
        break missingId;
      }

      id = R.id.item_appointment_item_booked_time;
      TextView itemAppointmentItemBookedTime = ViewBindings.findChildViewById(rootView, id);
      if (itemAppointmentItemBookedTime == null) {
        break missingId;
      }

      id = R.id.item_appointment_remark;
      LinkTextView itemAppointmentRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemAppointmentRemark == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the root must be a LinearLayout.
      return new ItemAppointmentItemBookedBinding((LinearLayout) rootView, appointCancelBtn,
          appointContactBtn, appointRoomContainer, imViewChatRoomLayout,
          itemAppointmentItemBookedCancelreason, itemAppointmentItemBookedCancelreasonLl,
          itemAppointmentItemBookedOptionLl, itemAppointmentItemBookedStarttime,
          itemAppointmentItemBookedTime, itemAppointmentRemark);
    }
    // getResourceName yields the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
