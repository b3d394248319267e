/*
 * Wraps the dialog_sale_type_filter layout, exposing its root LinearLayout, a SaleTypeFilterView
 * and a TitleBar as final fields. Control runs from either inflate overload, or straight from a
 * caller holding an inflated view, into bind, which resolves both children and constructs the
 * holder.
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
import im.zuber.app.controller.filter.SaleTypeFilterView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class DialogSaleTypeFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SaleTypeFilterView saleTypeFilterView;

  @NonNull
  public final TitleBar titleBar;

  public DialogSaleTypeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull SaleTypeFilterView saleTypeFilterView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.saleTypeFilterView = saleTypeFilterView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaleTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaleTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sale_type_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaleTypeFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // filter_type_view is the same ID name the room type filter uses; here it must resolve to a
      // SaleTypeFilterView.
      id = R.id.filter_type_view;
      SaleTypeFilterView saleTypeFilterView = ViewBindings.findChildViewById(rootView, id);
      // On a miss, break skips the remaining lookup and the constructor, leaving id at
      // filter_type_view for the message built below.
      if (saleTypeFilterView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new DialogSaleTypeFilterBinding((LinearLayout) rootView, saleTypeFilterView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
