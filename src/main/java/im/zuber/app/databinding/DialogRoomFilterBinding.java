/*
 * Wraps the dialog_room_filter layout so callers get its root LinearLayout, its MoreFilterView and
 * its TitleBar as typed final fields instead of looking them up by ID. Both inflate overloads end
 * in bind, which resolves each child once and either builds the holder or throws, so a returned
 * instance never has a null view.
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
import im.zuber.app.controller.filter.MoreFilterView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class DialogRoomFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MoreFilterView moreFilterView;

  @NonNull
  public final TitleBar titleBar;

  public DialogRoomFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MoreFilterView moreFilterView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.moreFilterView = moreFilterView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is done separately below, and attachToParent
    // true needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_room_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Children are checked in a fixed order and id always holds the one being checked, so if
    // more_filter_view is found but title_bar is not, the exception names title_bar.
    missingId: {
      id = R.id.more_filter_view;
      MoreFilterView moreFilterView = ViewBindings.findChildViewById(rootView, id);
      if (moreFilterView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new DialogRoomFilterBinding((LinearLayout) rootView, moreFilterView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
