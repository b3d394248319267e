/*
 * Wraps the dialog_room_type_filter layout, resolving its TypeFilterView and TitleBar from the
 * root LinearLayout once and keeping them in final fields. bind does the lookups and the inflate
 * overloads delegate to it after inflating, so a missing child surfaces as an exception at
 * creation rather than as a null later.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.filter.TypeFilterView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class DialogRoomTypeFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TypeFilterView typeFilterView;

  @NonNull
  public final TitleBar titleBar;

  public DialogRoomTypeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TypeFilterView typeFilterView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.typeFilterView = typeFilterView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for its layout params and is told not to attach; the root
    // is added afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_type_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomTypeFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.filter_type_view;
      TypeFilterView typeFilterView = ViewBindings.findChildViewById(rootView, id);
      if (typeFilterView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reaching here means both lookups succeeded; the root itself must be a LinearLayout or the
      // cast throws ClassCastException.
      return new DialogRoomTypeFilterBinding((LinearLayout) rootView, typeFilterView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
