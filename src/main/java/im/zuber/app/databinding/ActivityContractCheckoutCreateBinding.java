/*
 * Binds the activity_contract_checkout_create layout: a start-time row and its text, a remark row
 * and its text, a bottom button and a title bar. inflate creates the tree, attaches it only on
 * request and passes it to bind. bind resolves six required children by ID in a fixed order and
 * returns the holder only when all of them exist. A missing ID is reported by name through a
 * NullPointerException, and a root other than LinearLayout fails the cast.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityContractCheckoutCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bottom action button of the screen, typed as the app's BottomButton view.
   */
  @NonNull
  public final BottomButton contractEarnestPreviewBtn;

  /**
   * Typed as a LinearLayout row, not a Button; whatever it holds is reached through this
   * container.
   */
  @NonNull
  public final LinearLayout contractLeaseCreateBtnStartTime;

  @NonNull
  public final TextView contractLeaseCreateRemark;

  @NonNull
  public final LinearLayout contractLeaseCreateRemarkLayout;

  @NonNull
  public final TextView contractLeaseCreateStartTime;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The parameters are positional and include two LinearLayout and two TextView views, so swapping
   * a pair in the call from bind would compile and bind the wrong views.
   */
  public ActivityContractCheckoutCreateBinding(@NonNull LinearLayout rootView,
      @NonNull BottomButton contractEarnestPreviewBtn,
      @NonNull LinearLayout contractLeaseCreateBtnStartTime,
      @NonNull TextView contractLeaseCreateRemark,
      @NonNull LinearLayout contractLeaseCreateRemarkLayout,
      @NonNull TextView contractLeaseCreateStartTime, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.contractEarnestPreviewBtn = contractEarnestPreviewBtn;
    this.contractLeaseCreateBtnStartTime = contractLeaseCreateBtnStartTime;
    this.contractLeaseCreateRemark = contractLeaseCreateRemark;
    this.contractLeaseCreateRemarkLayout = contractLeaseCreateRemarkLayout;
    this.contractLeaseCreateStartTime = contractLeaseCreateStartTime;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractCheckoutCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractCheckoutCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off; the parent, if present, only supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_contract_checkout_create, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractCheckoutCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id holding the ID being looked up. For
    // example, if contract_lease_create_remark is absent, bind has checked three IDs, reports that
    // one and never looks at the last three.
    missingId: {
      id = R.id.contract_earnest_preview_btn;
      BottomButton contractEarnestPreviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (contractEarnestPreviewBtn == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_btn_start_time;
      // The declared type sets the expected class, so a view of another class under this ID throws
      // ClassCastException here instead of returning null.
      LinearLayout contractLeaseCreateBtnStartTime = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateBtnStartTime == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_remark;
      TextView contractLeaseCreateRemark = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateRemark == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_remark_layout;
      LinearLayout contractLeaseCreateRemarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateRemarkLayout == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_start_time;
      TextView contractLeaseCreateStartTime = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateStartTime == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All six views were found; the root is cast to LinearLayout, which throws for any other
      // root type.
      return new ActivityContractCheckoutCreateBinding((LinearLayout) rootView,
          contractEarnestPreviewBtn, contractLeaseCreateBtnStartTime, contractLeaseCreateRemark,
          contractLeaseCreateRemarkLayout, contractLeaseCreateStartTime, titleBar);
    }
    // The resource name replaces the numeric ID in the message, so the failing view can be found
    // in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
