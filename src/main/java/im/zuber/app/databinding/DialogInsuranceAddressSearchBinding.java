/*
 * Wraps the dialog_insurance_address_search layout with typed references to a cancel and an add
 * text button, a search EditText, a LinearLayout, a ListView and a SmartRefreshLayout. inflate
 * creates the tree and passes it to bind. bind looks up the six children in a fixed order and
 * builds the object only if all six exist. Callers reach the views through these final fields and
 * the root through getRoot.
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

import im.zuber.app.R;

@SuppressWarnings("all")
public final class DialogInsuranceAddressSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView dialogInsuranceAddressBtnAdd;

  @NonNull
  public final EditText dialogInsuranceAddressSearch;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ListView listView;

  /**
   * bind checks every field, including this refresh layout. Removing any of these ids from the
   * layout makes bind throw rather than leave the field null.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public DialogInsuranceAddressSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView dialogInsuranceAddressBtnAdd,
      @NonNull EditText dialogInsuranceAddressSearch, @NonNull LinearLayout emptyView,
      @NonNull ListView listView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.dialogInsuranceAddressBtnAdd = dialogInsuranceAddressBtnAdd;
    this.dialogInsuranceAddressSearch = dialogInsuranceAddressSearch;
    this.emptyView = emptyView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsuranceAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsuranceAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps parent's layout params for the root. The
    // inflater then returns the layout's own root, which is what bind needs, and adding to parent
    // is done separately below.
    View root = inflater.inflate(R.layout.dialog_insurance_address_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsuranceAddressSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first miss, with id then holding that view's
    // id. For example, a missing list_view leaves id at R.id.list_view, and refresh_layout is
    // never checked.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_insurance_address_btn_add;
      TextView dialogInsuranceAddressBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (dialogInsuranceAddressBtnAdd == null) {
        break missingId;
      }

      id = R.id.dialog_insurance_address_search;
      EditText dialogInsuranceAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (dialogInsuranceAddressSearch == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new DialogInsuranceAddressSearchBinding((LinearLayout) rootView, btnCancel,
          dialogInsuranceAddressBtnAdd, dialogInsuranceAddressSearch, emptyView, listView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
