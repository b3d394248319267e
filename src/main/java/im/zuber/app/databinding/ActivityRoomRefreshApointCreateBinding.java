/*
 * Holds typed references to the views of the activity_room_refresh_apoint_create layout so that
 * callers need not look views up themselves. Both inflate overloads inflate the layout and then
 * pass the tree to bind. Callers can also hand an already inflated tree straight to bind. bind
 * looks up all eight required views under the root and returns a binding only if every one is
 * found; otherwise it throws, naming the first missing id. As a result, every field of a returned
 * instance is non-null.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityRoomRefreshApointCreateBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the tree root to LinearLayout, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final TextView gap;

  @NonNull
  public final LinearLayout gapLayout;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleBar titleBar;

  public ActivityRoomRefreshApointCreateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEnter, @NonNull TextView gap, @NonNull LinearLayout gapLayout,
      @NonNull TextView hint, @NonNull TextView startTime, @NonNull LinearLayout startTimeLayout,
      @NonNull TextView title, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.gap = gap;
    this.gapLayout = gapLayout;
    this.hint = hint;
    this.startTime = startTime;
    this.startTimeLayout = startTimeLayout;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomRefreshApointCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is left detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomRefreshApointCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the parent supply layout params while the
    // attach step stays here. When attachToParent is true, parent must be non-null or the addView
    // call below fails.
    View root = inflater.inflate(R.layout.activity_room_refresh_apoint_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomRefreshApointCreateBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id in id before the lookup, so a break leaves id holding
    // the view that was missing. Only a full pass through every lookup reaches the return.
    missingId: {
      id = R.id.btn_enter;
      // findChildViewById searches the views beneath the root, not the root itself, and yields
      // null when nothing carries the id.
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.room_refresh_apoint_create_gap;
      TextView gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.room_refresh_apoint_create_gap_ll;
      LinearLayout gapLayout = ViewBindings.findChildViewById(rootView, id);
      if (gapLayout == null) {
        break missingId;
      }

      id = R.id.room_refresh_apoint_create_hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.room_refresh_apoint_create_starttime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.room_refresh_apoint_create_starttime_ll;
      LinearLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.room_refresh_apoint_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityRoomRefreshApointCreateBinding((LinearLayout) rootView, btnEnter, gap,
          gapLayout, hint, startTime, startTimeLayout, title, titleBar);
    }
    // Turns the numeric id into its resource name for the message. For example, if
    // room_refresh_apoint_create_hint is absent, the checks pass btn_enter, gap and gap_ll, break
    // at hint, and the message names the hint id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
