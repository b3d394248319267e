/*
 * Binds the fragment_contract layout to typed references for its FrameLayout root and six
 * descendant views. Callers either inflate the layout with one of the inflate overloads, which
 * pass the new tree to bind, or call bind on a tree they already hold. bind looks up each required
 * id in a fixed order and builds the object only when all six are found, so every field of an
 * instance is non-null. The fields are final and set once in the constructor, so an instance stays
 * tied to that one view tree.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.app.controller.views.contract.ContractManageHeadViewNavigator;
import im.zuber.app.controller.views.room.HomeFragEmptyView;

public final class FragmentContractBinding implements ViewBinding {
  /**
   * Outermost view of the layout; getRoot returns this same reference.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View fragmentContractAnchor;

  @NonNull
  public final HomeFragEmptyView homefragemptyview;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ContractManageHeadViewNavigator navigatorContractmanageheadview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the references exactly as given and checks none of them; only bind guarantees that each
   * is present and non-null.
   */
  public FragmentContractBinding(@NonNull FrameLayout rootView,
      @NonNull View fragmentContractAnchor, @NonNull HomeFragEmptyView homefragemptyview,
      @NonNull ListView listView, @NonNull LoadingLayout loadingLayout,
      @NonNull ContractManageHeadViewNavigator navigatorContractmanageheadview,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.fragmentContractAnchor = fragmentContractAnchor;
    this.homefragemptyview = homefragemptyview;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.navigatorContractmanageheadview = navigatorContractmanageheadview;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout parameters from a container, and nothing is attached.
   */
  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only supplies the
    // layout parameters for root.
    View root = inflater.inflate(R.layout.fragment_contract, parent, false);
    // addView runs only on this branch, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the six ids; a missing id ends in the exception below rather
   * than a partly filled binding.
   */
  @NonNull
  public static FragmentContractBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_contract_anchor;
      View fragmentContractAnchor = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContractAnchor == null) {
        break missingId;
      }

      id = R.id.homefragemptyview;
      HomeFragEmptyView homefragemptyview = ViewBindings.findChildViewById(rootView, id);
      if (homefragemptyview == null) {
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

      id = R.id.navigator_contractmanageheadview;
      ContractManageHeadViewNavigator navigatorContractmanageheadview = ViewBindings.findChildViewById(rootView, id);
      if (navigatorContractmanageheadview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; a root of any other type fails
      // here with ClassCastException, not the missing-view error.
      return new FragmentContractBinding((FrameLayout) rootView, fragmentContractAnchor,
          homefragemptyview, listView, loadingLayout, navigatorContractmanageheadview,
          refreshLayout);
    }
    // Turns the numeric id left by the break into its resource name; if only homefragemptyview is
    // absent, the message ends with the name for id/homefragemptyview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
