/*
 * Wraps the dialog_location_select_roomaddress_search layout: a RelativeLayout root with a cancel
 * text button, a ListView, a LoadingLayout, a search EditText, a LinearLayout and a
 * QuickAddressInputLayout. inflate creates the tree, and bind resolves all six children by id
 * before constructing, so a binding exists only with every view present. It uses the same five
 * child ids as DialogLocationSelectSearchBinding plus quick_input_layout, but its root is a
 * RelativeLayout rather than a LinearLayout.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.app.controller.widget.QuickAddressInputLayout;

@SuppressWarnings("all")
public final class DialogLocationSelectRoomaddressSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final EditText locationSelectSearch;

  @NonNull
  public final LinearLayout locationSelectSearchLayout;

  /**
   * The only field not shared with DialogLocationSelectSearchBinding. Its lookup runs last, so it
   * is checked only after the other five were found.
   */
  @NonNull
  public final QuickAddressInputLayout quickInputLayout;

  public DialogLocationSelectRoomaddressSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull ListView listView,
      @NonNull LoadingLayout loadingLayout, @NonNull EditText locationSelectSearch,
      @NonNull LinearLayout locationSelectSearchLayout,
      @NonNull QuickAddressInputLayout quickInputLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.locationSelectSearch = locationSelectSearch;
    this.locationSelectSearchLayout = locationSelectSearchLayout;
    this.quickInputLayout = quickInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationSelectRoomaddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationSelectRoomaddressSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root. Attach false makes the inflater
    // return the root itself for bind rather than parent.
    View root = inflater.inflate(R.layout.dialog_location_select_roomaddress_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationSelectRoomaddressSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks here with id set to the id just tried. For example, a layout without
    // loading_layout fails with that name after btn_cancel and list_view were found.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.location_select_search;
      EditText locationSelectSearch = ViewBindings.findChildViewById(rootView, id);
      if (locationSelectSearch == null) {
        break missingId;
      }

      id = R.id.location_select_search_layout;
      LinearLayout locationSelectSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationSelectSearchLayout == null) {
        break missingId;
      }

      id = R.id.quick_input_layout;
      QuickAddressInputLayout quickInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickInputLayout == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if this layout's root is changed to
      // another type.
      return new DialogLocationSelectRoomaddressSearchBinding((RelativeLayout) rootView, btnCancel,
          listView, loadingLayout, locationSelectSearch, locationSelectSearchLayout,
          quickInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
