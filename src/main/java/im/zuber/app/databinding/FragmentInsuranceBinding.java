/*
 * Binds the fragment_insurance layout, rooted at a FrameLayout, to five required views: a
 * TextView, an empty-state view, a list, a loading layout and a refresh layout. Callers get an
 * instance from either inflate overload, which inflates the layout and then calls bind, or from
 * bind on a tree they already have. bind checks each id in a fixed order and builds the object
 * only if all five are found, so every field of an instance is non-null.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.app.controller.views.room.HomeFragEmptyView;

public final class FragmentInsuranceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under the id fragment_contract_create even though this binding is for the insurance
   * layout; the id names are shared across layouts and resolved within this tree only.
   */
  @NonNull
  public final TextView fragmentContractCreate;

  @NonNull
  public final HomeFragEmptyView homefragemptyview;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the arguments as given; only bind checks them against the tree first.
   */
  public FragmentInsuranceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView fragmentContractCreate, @NonNull HomeFragEmptyView homefragemptyview,
      @NonNull ListView listView, @NonNull LoadingLayout loadingLayout,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.fragmentContractCreate = fragmentContractCreate;
    this.homefragemptyview = homefragemptyview;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Returns the root with its concrete FrameLayout type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes parent serve only as the source of layout parameters; attaching is left
    // to the branch below.
    View root = inflater.inflate(R.layout.fragment_insurance, parent, false);
    // A true attachToParent calls addView on parent directly, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants include the five ids and whose own type is FrameLayout.
   */
  @NonNull
  public static FragmentInsuranceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are tried in field order, and the first one whose lookup returns null is the one
      // reported; with list_view and refresh_layout both absent, the message names list_view.
      id = R.id.fragment_contract_create;
      TextView fragmentContractCreate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContractCreate == null) {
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

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a FrameLayout.
      return new FragmentInsuranceBinding((FrameLayout) rootView, fragmentContractCreate,
          homefragemptyview, listView, loadingLayout, refreshLayout);
    }
    // Resolves the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
