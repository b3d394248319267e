/*
 * Wraps the dialog_location_select_search layout: a LinearLayout root with a cancel text button, a
 * ListView, a LoadingLayout, a search EditText and a second LinearLayout. inflate builds the tree
 * and hands the root to bind. bind finds the five children by id and constructs the object only
 * when all were found; otherwise it throws with the missing id's name.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;

@SuppressWarnings("all")
public final class DialogLocationSelectSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final EditText locationSelectSearch;

  /**
   * Same declared type as rootView, but bind finds this one by R.id.location_select_search_layout,
   * whereas rootView is whatever view was passed to bind.
   */
  @NonNull
  public final LinearLayout locationSelectSearchLayout;

  public DialogLocationSelectSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull ListView listView,
      @NonNull LoadingLayout loadingLayout, @NonNull EditText locationSelectSearch,
      @NonNull LinearLayout locationSelectSearchLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.locationSelectSearch = locationSelectSearch;
    this.locationSelectSearchLayout = locationSelectSearchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationSelectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationSelectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root, not parent. The root is
    // then added to parent only when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_location_select_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationSelectSearchBinding bind(@NonNull View rootView) {
    int id;
    // The lookups share one labeled block, and any null result breaks out with id naming that
    // view. For example, a missing location_select_search leaves id at R.id.location_select_search
    // after the first three lookups succeeded.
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

      return new DialogLocationSelectSearchBinding((LinearLayout) rootView, btnCancel, listView,
          loadingLayout, locationSelectSearch, locationSelectSearchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
