/*
 * Inflates the activity_demand_create_address layout and binds five views beneath its LinearLayout
 * root into public final fields: a TextView, an EditText, a ProgressBar, a ListView and a
 * TitleBar. Both inflate overloads hand the new root to bind. bind resolves the five ids in order
 * and either returns a complete instance or throws naming the first id it could not find.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityDemandCreateAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addressDemandDesc;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ListView searchViewList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Assigns the six references unchecked; a null-free instance is guaranteed only when it comes
   * from bind.
   */
  public ActivityDemandCreateAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDemandDesc, @NonNull EditText editText,
      @NonNull ProgressBar progressbar, @NonNull ListView searchViewList,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addressDemandDesc = addressDemandDesc;
    this.editText = editText;
    this.progressbar = progressbar;
    this.searchViewList = searchViewList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemandCreateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandCreateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned root is always the layout's
    // own root; a true value requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_demand_create_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemandCreateAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_demand_desc;
      TextView addressDemandDesc = ViewBindings.findChildViewById(rootView, id);
      if (addressDemandDesc == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.search_view_list;
      ListView searchViewList = ViewBindings.findChildViewById(rootView, id);
      if (searchViewList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the LinearLayout cast here throws
      // ClassCastException if the root is of another class.
      return new ActivityDemandCreateAddressBinding((LinearLayout) rootView, addressDemandDesc,
          editText, progressbar, searchViewList, titleBar);
    }
    // id still holds the failed lookup's id, so a missing progressbar yields a message ending in
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
