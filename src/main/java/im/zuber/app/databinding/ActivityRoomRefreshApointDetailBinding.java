/*
 * Binds the views of the activity_room_refresh_apoint_detail layout, including a ScrollView, an
 * ExpandListView and two buttons, into final fields. Either inflate overload inflates the layout
 * without attaching it, attaches it on request, and then delegates to bind. bind looks up ten
 * required views in a fixed order and constructs the binding only when all of them were found. A
 * missing view ends binding with a NullPointerException that carries the id's resource name, so a
 * partly filled binding is never returned.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.ExpandListView;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityRoomRefreshApointDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bottomButton holds the LinearLayout found under bottom_button, not a Button. The two Button
   * fields come from btn_delete and btn_edit.
   */
  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final TextView count;

  /**
   * Typed as ExpandListView, so the view under refresh_apoint_expandlistview must be that class or
   * a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ExpandListView expandListView;

  @NonNull
  public final TextView gap;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityRoomRefreshApointDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomButton, @NonNull Button deleteButton, @NonNull Button editButton,
      @NonNull TextView count, @NonNull ExpandListView expandListView, @NonNull TextView gap,
      @NonNull TextView startTime, @NonNull TextView hintText, @NonNull ScrollView scrollView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.count = count;
    this.expandListView = expandListView;
    this.gap = gap;
    this.startTime = startTime;
    this.hintText = hintText;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomRefreshApointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomRefreshApointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens separately below. parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_room_refresh_apoint_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomRefreshApointDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order and stop at the first failure. When several views are absent,
    // only the first one in this sequence is reported, with bottom_button checked first and
    // title_bar last.
    missingId: {
      id = R.id.bottom_button;
      LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.refresh_apoint_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.refresh_apoint_expandlistview;
      // The lookup's result type is taken from the variable it is assigned to, so a view of
      // another class under this id fails at this assignment rather than returning null.
      ExpandListView expandListView = ViewBindings.findChildViewById(rootView, id);
      if (expandListView == null) {
        break missingId;
      }

      id = R.id.refresh_apoint_gap;
      TextView gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.refresh_apoint_starttime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.refresh_appoint_hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException, even after all lookups succeeded.
      return new ActivityRoomRefreshApointDetailBinding((LinearLayout) rootView, bottomButton,
          deleteButton, editButton, count, expandListView, gap, startTime, hintText, scrollView,
          titleBar);
    }
    // id still holds the last id tried, which is the missing one, because every step assigns id
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
