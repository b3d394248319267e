/*
 * Binds the check-in time attribute row: a RelativeLayout root holding a divider view, a title,
 * two AppCompat radio buttons, a time TextView and the LinearLayout around it. inflate turns the
 * layout resource into views and hands the root to bind, which finds six children by id and builds
 * the binding only when all six exist. The binding keeps the views in final fields and getRoot
 * returns the RelativeLayout, so a caller adds getRoot() to its hierarchy and then works through
 * the fields.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewRoomAttrCheckInTimeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatRadioButton viewRoomAttrCheckInFalse;

  @NonNull
  public final TextView viewRoomAttrCheckInTime;

  @NonNull
  public final LinearLayout viewRoomAttrCheckInTimeLayout;

  @NonNull
  public final AppCompatRadioButton viewRoomAttrCheckInTrue;

  @NonNull
  public final TextView viewRoomAttrTitle;

  /**
   * The constructor stores the views as given without checks; bind is the path that guarantees
   * none of them is null.
   */
  public ViewRoomAttrCheckInTimeBinding(@NonNull RelativeLayout rootView, @NonNull View lineView,
      @NonNull AppCompatRadioButton viewRoomAttrCheckInFalse,
      @NonNull TextView viewRoomAttrCheckInTime,
      @NonNull LinearLayout viewRoomAttrCheckInTimeLayout,
      @NonNull AppCompatRadioButton viewRoomAttrCheckInTrue,
      @NonNull TextView viewRoomAttrTitle) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.viewRoomAttrCheckInFalse = viewRoomAttrCheckInFalse;
    this.viewRoomAttrCheckInTime = viewRoomAttrCheckInTime;
    this.viewRoomAttrCheckInTimeLayout = viewRoomAttrCheckInTimeLayout;
    this.viewRoomAttrCheckInTrue = viewRoomAttrCheckInTrue;
    this.viewRoomAttrTitle = viewRoomAttrTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomAttrCheckInTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: the root is returned unattached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomAttrCheckInTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_attr_check_in_time, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps a single attach step.
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomAttrCheckInTimeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If both line_view and
      // view_room_attr_title are absent, only line_view is reported.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.view_room_attr_check_in_false;
      // Both radio buttons are resolved separately and the binding does not link them, so any
      // pairing of their checked states is left to the caller or the layout.
      AppCompatRadioButton viewRoomAttrCheckInFalse = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrCheckInFalse == null) {
        break missingId;
      }

      id = R.id.view_room_attr_check_in_time;
      TextView viewRoomAttrCheckInTime = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrCheckInTime == null) {
        break missingId;
      }

      id = R.id.view_room_attr_check_in_time_layout;
      LinearLayout viewRoomAttrCheckInTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrCheckInTimeLayout == null) {
        break missingId;
      }

      id = R.id.view_room_attr_check_in_true;
      AppCompatRadioButton viewRoomAttrCheckInTrue = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrCheckInTrue == null) {
        break missingId;
      }

      id = R.id.view_room_attr_title;
      TextView viewRoomAttrTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ViewRoomAttrCheckInTimeBinding((RelativeLayout) rootView, lineView,
          viewRoomAttrCheckInFalse, viewRoomAttrCheckInTime, viewRoomAttrCheckInTimeLayout,
          viewRoomAttrCheckInTrue, viewRoomAttrTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
