/*
 * Binds the activity_pay_result layout: under a LinearLayout root, three TextViews (hint,
 * resultText, actualAmount), one Button and a TitleBar. inflate creates the tree and passes its
 * root to bind. bind looks up each ID in turn and constructs the binding once all five are found.
 * Otherwise it throws a NullPointerException naming the first missing ID, so a returned instance
 * never holds a null view.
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
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The IDs behind hint, resultText and actualAmount are activity_bookpay_result_hint,
   * activity_bookpay_result_tx and recharge_result_actual_amount. None contains this layout's
   * name, so the field name alone won't locate them in the XML.
   */
  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final TextView actualAmount;

  @NonNull
  public final TitleBar titleBar;

  public ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull TextView hint,
      @NonNull TextView resultText, @NonNull Button enterButton, @NonNull TextView actualAmount,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.hint = hint;
    this.resultText = resultText;
    this.enterButton = enterButton;
    this.actualAmount = actualAmount;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never asked to attach; addView below does it, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.activity_bookpay_result_hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.activity_bookpay_result_tx;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // btn_enter and title_bar also appear in other layouts. The lookup searches only under this
      // root, so the shared IDs do not clash between screens.
      id = R.id.btn_enter;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.recharge_result_actual_amount;
      TextView actualAmount = ViewBindings.findChildViewById(rootView, id);
      if (actualAmount == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast to LinearLayout throws
      // ClassCastException if the layout's root element has another type.
      return new ActivityPayResultBinding((LinearLayout) rootView, hint, resultText, enterButton,
          actualAmount, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
