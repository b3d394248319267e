/*
 * Wraps the dialog_sale_more_filter layout, exposing its root LinearLayout, a SaleMoreFilterView
 * and a TitleBar as final fields filled once by bind. The inflate overloads inflate the layout and
 * hand the root to bind, which throws if either child is absent.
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
import im.zuber.app.controller.filter.SaleMoreFilterView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class DialogSaleMoreFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SaleMoreFilterView saleMoreFilterView;

  @NonNull
  public final TitleBar titleBar;

  public DialogSaleMoreFilterBinding(@NonNull LinearLayout rootView,
      @NonNull SaleMoreFilterView saleMoreFilterView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.saleMoreFilterView = saleMoreFilterView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaleMoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaleMoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sale_more_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaleMoreFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The SaleMoreFilterView is found under more_filter_view, the same ID name the room filter
      // binding uses for a MoreFilterView; in this layout the view under that ID must be a
      // SaleMoreFilterView or the assignment fails with ClassCastException.
      id = R.id.more_filter_view;
      SaleMoreFilterView saleMoreFilterView = ViewBindings.findChildViewById(rootView, id);
      if (saleMoreFilterView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new DialogSaleMoreFilterBinding((LinearLayout) rootView, saleMoreFilterView, titleBar);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; for an ID
    // unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
