/*
 * Binds the dialog_contract_manager_search layout, exposing under a LinearLayout root a btnCancel
 * TextView, a ListView, a LoadingLayout, a SmartRefreshLayout and an EditText. Each inflate
 * overload inflates the layout and hands the root to bind. bind resolves the five children in
 * field order and throws NullPointerException naming the first one it cannot find.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;

public final class DialogContractManagerSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText rpDialogRoomManagerSearchEditText;

  public DialogContractManagerSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull ListView listView,
      @NonNull LoadingLayout loadingLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull EditText rpDialogRoomManagerSearchEditText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.rpDialogRoomManagerSearchEditText = rpDialogRoomManagerSearchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractManagerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractManagerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_contract_manager_search, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractManagerSearchBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first. A failed lookup jumps past the constructor call to the throw
    // below, with id still pointing at that view.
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

      // The view is searched by ID anywhere under rootView, so loading_layout need not be a direct
      // child of the root LinearLayout.
      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rp_dialog_room_manager_search_edit_text;
      EditText rpDialogRoomManagerSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (rpDialogRoomManagerSearchEditText == null) {
        break missingId;
      }

      // The (LinearLayout) cast fails with ClassCastException if the layout's root is some other
      // view type.
      return new DialogContractManagerSearchBinding((LinearLayout) rootView, btnCancel, listView,
          loadingLayout, refreshLayout, rpDialogRoomManagerSearchEditText);
    }
    // The message carries the resource name rather than the raw integer, so the missing view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
