/*
 * Holds typed references to the views of one history timeline row built from
 * item_room_history_timeline. Either inflate overload loads that layout and passes its root to
 * bind. bind looks up the fifteen children by id in a fixed order and builds an instance only when
 * every one is found; otherwise it throws with the first absent id. Callers then read the public
 * final fields directly, and getRoot returns the LinearLayout that was inflated.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemRoomHistoryTimelineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout dateContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView timelineBottomline;

  @NonNull
  public final TextView timelineLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView leftPadding;

  @NonNull
  public final LinearLayout line;

  /**
   * Filled from the id rlTimeline, which does not match the field name, so search for that id when
   * tracing this view in the layout.
   */
  @NonNull
  public final RelativeLayout timeline;

  /**
   * topline is typed only as View, so TextView or layout methods need a cast.
   */
  @NonNull
  public final View topline;

  @NonNull
  public final TextView dot;

  @NonNull
  public final FrameLayout dotFrame;

  @NonNull
  public final TextView dotSelected;

  /**
   * Stores the views exactly as given, with no checks; bind is the path that guarantees every view
   * came from the same inflated tree.
   */
  public ItemRoomHistoryTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contact, @NonNull TextView date, @NonNull RelativeLayout dateContainer,
      @NonNull TextView label, @NonNull TextView remark, @NonNull TextView timelineBottomline,
      @NonNull TextView timelineLine, @NonNull TextView title, @NonNull TextView leftPadding,
      @NonNull LinearLayout line, @NonNull RelativeLayout timeline, @NonNull View topline,
      @NonNull TextView dot, @NonNull FrameLayout dotFrame, @NonNull TextView dotSelected) {
    this.rootView = rootView;
    this.contact = contact;
    this.date = date;
    this.dateContainer = dateContainer;
    this.label = label;
    this.remark = remark;
    this.timelineBottomline = timelineBottomline;
    this.timelineLine = timelineLine;
    this.title = title;
    this.leftPadding = leftPadding;
    this.line = line;
    this.timeline = timeline;
    this.topline = topline;
    this.dot = dot;
    this.dotFrame = dotFrame;
    this.dotSelected = dotSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomHistoryTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container; inside a list
    // or other ViewGroup the three-argument overload should be used instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomHistoryTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row root rather than the parent. The
    // parent is still passed so the root receives layout params generated for that parent.
    View root = inflater.inflate(R.layout.item_room_history_timeline, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomHistoryTimelineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every break out of this labeled block skips the constructor and falls through to the throw
    // below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.item_room_history_contact;
      // findChildViewById searches the views below rootView, not rootView itself.
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.item_room_history_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.item_room_history_date_container;
      RelativeLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.item_room_history_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.item_room_history_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.item_room_history_timeline_bottomline;
      TextView timelineBottomline = ViewBindings.findChildViewById(rootView, id);
      if (timelineBottomline == null) {
        break missingId;
      }

      id = R.id.item_room_history_timeline_line;
      TextView timelineLine = ViewBindings.findChildViewById(rootView, id);
      if (timelineLine == null) {
        break missingId;
      }

      id = R.id.item_room_history_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.left_padding;
      TextView leftPadding = ViewBindings.findChildViewById(rootView, id);
      if (leftPadding == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rlTimeline;
      RelativeLayout timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.topline;
      View topline = ViewBindings.findChildViewById(rootView, id);
      if (topline == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.tv_dot_fr;
      FrameLayout dotFrame = ViewBindings.findChildViewById(rootView, id);
      if (dotFrame == null) {
        break missingId;
      }

      id = R.id.tv_dot_selected;
      TextView dotSelected = ViewBindings.findChildViewById(rootView, id);
      if (dotSelected == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException even after all fifteen children were found.
      return new ItemRoomHistoryTimelineBinding((LinearLayout) rootView, contact, date,
          dateContainer, label, remark, timelineBottomline, timelineLine, title, leftPadding, line,
          timeline, topline, dot, dotFrame, dotSelected);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; an
    // id with no resource entry makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tv_dot is absent, the lookups from contact through topline succeed, id is
    // left at R.id.tv_dot, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
