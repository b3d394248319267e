/*
 * Binds the contract checkout signing layout to typed fields, so calling code reads its buttons,
 * lease text fields, status view and title bar directly. inflate creates the view tree from
 * R.layout.activity_contract_checkout_sign and passes the root to bind. bind resolves each child
 * by id and hands them all to the constructor. A missing child stops bind with an exception naming
 * that id, and the final cast needs a LinearLayout root. Several ids, such as
 * contract_checkout_info and contract_status_view, also appear in the detail binding, but each
 * bind searches only the root it is given.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.views.contract.ContractStatusView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityContractCheckoutSignBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as a LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as LinearLayout rather than Button, so only LinearLayout members are available on it
   * without a cast.
   */
  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final TextView contractCheckoutInfo;

  /**
   * Like btnEnter this is a Button, while the preview control below is a TextView; code that needs
   * Button behaviour must use these two fields.
   */
  @NonNull
  public final Button contractCheckoutSignBtnReject;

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
  public final TitleBar titleBar;

  /**
   * No checks run here; only bind guarantees that every argument came from one inflated tree and
   * that none is null.
   */
  public ActivityContractCheckoutSignBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomButton, @NonNull Button btnEnter,
      @NonNull TextView contractCheckoutInfo, @NonNull Button contractCheckoutSignBtnReject,
      @NonNull TextView contractEarnestPreviewBtn, @NonNull TextView contractLeaseCreateTime,
      @NonNull LinearLayout contractLeaseInfoLayout, @NonNull TextView contractLeaseNo,
      @NonNull TextView contractLeaseResponseTime, @NonNull ContractStatusView contractStatusView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.btnEnter = btnEnter;
    this.contractCheckoutInfo = contractCheckoutInfo;
    this.contractCheckoutSignBtnReject = contractCheckoutSignBtnReject;
    this.contractEarnestPreviewBtn = contractEarnestPreviewBtn;
    this.contractLeaseCreateTime = contractLeaseCreateTime;
    this.contractLeaseInfoLayout = contractLeaseInfoLayout;
    this.contractLeaseNo = contractLeaseNo;
    this.contractLeaseResponseTime = contractLeaseResponseTime;
    this.contractStatusView = contractStatusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractCheckoutSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and attaching disabled.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractCheckoutSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; bind below depends on getting that root.
    View root = inflater.inflate(R.layout.activity_contract_checkout_sign, parent, false);
    // A null parent with attachToParent true fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractCheckoutSignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A break from inside this block skips the return and leaves id holding the id whose lookup
    // came back null.
    missingId: {
      // Lookups follow the alphabetical order of the id names. If bottom_button is found but
      // btn_enter is absent, id becomes R.id.btn_enter, the lookup returns null, and the remaining
      // nine lookups never run.
      id = R.id.bottom_button;
      LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.contract_checkout_info;
      TextView contractCheckoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (contractCheckoutInfo == null) {
        break missingId;
      }

      id = R.id.contract_checkout_sign_btn_reject;
      Button contractCheckoutSignBtnReject = ViewBindings.findChildViewById(rootView, id);
      if (contractCheckoutSignBtnReject == null) {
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

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the cast fails with
      // ClassCastException if the root is another ViewGroup type.
      return new ActivityContractCheckoutSignBinding((LinearLayout) rootView, bottomButton, btnEnter,
          contractCheckoutInfo, contractCheckoutSignBtnReject, contractEarnestPreviewBtn,
          contractLeaseCreateTime, contractLeaseInfoLayout, contractLeaseNo,
          contractLeaseResponseTime, contractStatusView, titleBar);
    }
    // getResourceName gives the full name of the id, so the message points at the exact view
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, never as a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
