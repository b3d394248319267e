/*
 * Binds activity_wallet, exposing a refresh layout, a title bar, four action buttons and two
 * value/title text pairs for the balance and the integral. inflate builds the tree and delegates
 * to bind, which resolves ten required children one after another and throws naming the first
 * absent id. Fields are final and set once in the constructor, so the binding describes one
 * inflated tree only.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Bound from wallet_balance, with balanceTitleText from wallet_balance_title; the integral pair
   * below follows the same value and title split.
   */
  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView balanceTitleText;

  /**
   * The four buttons come from wallet_btn_buy, wallet_btn_deposit, wallet_btn_integral and
   * wallet_btn_recharge, in that order.
   */
  @NonNull
  public final Button buyButton;

  @NonNull
  public final Button depositButton;

  @NonNull
  public final Button integralButton;

  @NonNull
  public final Button rechargeButton;

  @NonNull
  public final TextView integralText;

  @NonNull
  public final TextView integralTitleText;

  /**
   * Parameters must stay in the same order as the arguments built in bind, since several share a
   * type and a swap would still compile.
   */
  public ActivityWalletBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar,
      @NonNull TextView balanceText, @NonNull TextView balanceTitleText, @NonNull Button buyButton,
      @NonNull Button depositButton, @NonNull Button integralButton, @NonNull Button rechargeButton,
      @NonNull TextView integralText, @NonNull TextView integralTitleText) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.balanceText = balanceText;
    this.balanceTitleText = balanceTitleText;
    this.buyButton = buyButton;
    this.depositButton = depositButton;
    this.integralButton = integralButton;
    this.rechargeButton = rechargeButton;
    this.integralText = integralText;
    this.integralTitleText = integralTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added via addView only when attachToParent is true, so
   * that case requires a non-null parent.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in order with id set before each; if wallet_btn_deposit is missing, the
    // block exits after the sixth lookup, id still holds R.id.wallet_btn_deposit, and the last
    // four views are never searched.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wallet_balance;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.wallet_balance_title;
      TextView balanceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitleText == null) {
        break missingId;
      }

      id = R.id.wallet_btn_buy;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.wallet_btn_deposit;
      Button depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.wallet_btn_integral;
      Button integralButton = ViewBindings.findChildViewById(rootView, id);
      if (integralButton == null) {
        break missingId;
      }

      id = R.id.wallet_btn_recharge;
      Button rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.wallet_integral;
      TextView integralText = ViewBindings.findChildViewById(rootView, id);
      if (integralText == null) {
        break missingId;
      }

      id = R.id.wallet_integral_title;
      TextView integralTitleText = ViewBindings.findChildViewById(rootView, id);
      if (integralTitleText == null) {
        break missingId;
      }

      return new ActivityWalletBinding((LinearLayout) rootView, refreshLayout, titleBar,
          balanceText, balanceTitleText, buyButton, depositButton, integralButton, rechargeButton,
          integralText, integralTitleText);
    }
    // Resolves the failing id to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
