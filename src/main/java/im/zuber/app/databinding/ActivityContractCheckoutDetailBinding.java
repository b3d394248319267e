/*
 * Gives typed, final references to the views of the contract checkout detail layout, so callers
 * need no id lookups of their own. Control runs from inflate to bind to the constructor. inflate
 * builds the tree from R.layout.activity_contract_checkout_detail, bind looks up each required
 * child by id, and the constructor only stores what bind found. bind throws as soon as one child
 * is absent, so it never returns a partly filled binding. It also needs the layout's root to be a
 * LinearLayout.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.views.contract.ContractStatusView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityContractCheckoutDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout: the same object bind received, cast to LinearLayout, and the
   * value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contractCheckoutInfo;

  @NonNull
  public final TextView contractEarnestPreviewBtn;

  @NonNull
  public final TextView contractLeaseCreateTime;

  @NonNull
  public final LinearLayout contractLeaseInfoLayout;

  @NonNull
  public final TextView contractLeaseNo;

  @NonNull
  public final TextView contractLeaseResponseTime;

  @NonNull
  public final ContractStatusView contractStatusView;

  @NonNull
  public final TextView revokeBtn;

  @NonNull
  public final TextView revokeRecreateBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the views without checking them; bind calls it only after all eleven lookups succeed,
   * so any other caller must supply views from this layout itself.
   */
  public ActivityContractCheckoutDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contractCheckoutInfo, @NonNull TextView contractEarnestPreviewBtn,
      @NonNull TextView contractLeaseCreateTime, @NonNull LinearLayout contractLeaseInfoLayout,
      @NonNull TextView contractLeaseNo, @NonNull TextView contractLeaseResponseTime,
      @NonNull ContractStatusView contractStatusView, @NonNull TextView revokeBtn,
      @NonNull TextView revokeRecreateBtn, @NonNull ScrollView scrollView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.contractCheckoutInfo = contractCheckoutInfo;
    this.contractEarnestPreviewBtn = contractEarnestPreviewBtn;
    this.contractLeaseCreateTime = contractLeaseCreateTime;
    this.contractLeaseInfoLayout = contractLeaseInfoLayout;
    this.contractLeaseNo = contractLeaseNo;
    this.contractLeaseResponseTime = contractLeaseResponseTime;
    this.contractStatusView = contractStatusView;
    this.revokeBtn = revokeBtn;
    this.revokeRecreateBtn = revokeRecreateBtn;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for, so the root's own
   * layout params from the XML are not applied.
   */
  @NonNull
  public static ActivityContractCheckoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityContractCheckoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that fit that container;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_contract_checkout_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only when every required child is found; a null lookup jumps to the code
   * after the labelled block, which throws.
   */
  @NonNull
  public static ActivityContractCheckoutDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the view last searched for;
      // the lookup order therefore decides which id is reported when several are missing.
      id = R.id.contract_checkout_info;
      TextView contractCheckoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (contractCheckoutInfo == null) {
        break missingId;
      }

      id = R.id.contract_earnest_preview_btn;
      TextView contractEarnestPreviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (contractEarnestPreviewBtn == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_time;
      TextView contractLeaseCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateTime == null) {
        break missingId;
      }

      id = R.id.contract_lease_info_layout;
      LinearLayout contractLeaseInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseInfoLayout == null) {
        break missingId;
      }

      // For example, if the tree had no contract_lease_no view, the first four lookups would
      // succeed, id would be set here, the lookup would return null, and the exception would name
      // contract_lease_no.
      id = R.id.contract_lease_no;
      TextView contractLeaseNo = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseNo == null) {
        break missingId;
      }

      id = R.id.contract_lease_response_time;
      TextView contractLeaseResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseResponseTime == null) {
        break missingId;
      }

      id = R.id.contract_status_view;
      ContractStatusView contractStatusView = ViewBindings.findChildViewById(rootView, id);
      if (contractStatusView == null) {
        break missingId;
      }

      id = R.id.revoke_btn;
      TextView revokeBtn = ViewBindings.findChildViewById(rootView, id);
      if (revokeBtn == null) {
        break missingId;
      }

      id = R.id.revoke_recreate_btn;
      TextView revokeRecreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (revokeRecreateBtn == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even after every
      // child was found.
      return new ActivityContractCheckoutDetailBinding((LinearLayout) rootView,
          contractCheckoutInfo, contractEarnestPreviewBtn, contractLeaseCreateTime,
          contractLeaseInfoLayout, contractLeaseNo, contractLeaseResponseTime, contractStatusView,
          revokeBtn, revokeRecreateBtn, scrollView, titleBar);
    }
    // Reached only through a break; turns the integer id into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
