/*
 * Binds the activity_qrscanpay layout to a holder for its root LinearLayout and thirteen child
 * views, among them text views, an ImageView, an inner LinearLayout, a LoadingLayout and a
 * TitleBar. inflate builds the tree from the layout resource and always hands the result to bind.
 * bind finds each child by ID in a fixed order and builds the holder only once all thirteen are
 * present; otherwise it throws, naming the first absent ID. Field names differ from the resource
 * IDs, so an error names the ID and not the field.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * Holds one final reference per bound view; the references never change after construction.
 */
public final class ActivityQrscanpayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the ID activity_qr_effective_time. Most fields here drop the ID's prefix, so the
   * ID is what to search for in the layout.
   */
  @NonNull
  public final TextView effectiveTime;

  @NonNull
  public final TextView qrHint;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView check;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final TextView openButton;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView qrTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * Found under the ID refrsh_qr_tx; renaming that ID in the layout requires changing the lookup
   * in bind.
   */
  @NonNull
  public final TextView refreshQrText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Performs no null or type checks; callers that skip bind must supply views of these exact types
   * themselves.
   */
  public ActivityQrscanpayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView effectiveTime, @NonNull TextView qrHint, @NonNull TextView amount,
      @NonNull TextView check, @NonNull TextView hint, @NonNull LinearLayout paymentLayout,
      @NonNull TextView openButton, @NonNull ImageView qrImage, @NonNull TextView qrTitle,
      @NonNull TextView time, @NonNull LoadingLayout loadingLayout,
      @NonNull TextView refreshQrText, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.effectiveTime = effectiveTime;
    this.qrHint = qrHint;
    this.amount = amount;
    this.check = check;
    this.hint = hint;
    this.paymentLayout = paymentLayout;
    this.openButton = openButton;
    this.qrImage = qrImage;
    this.qrTitle = qrTitle;
    this.time = time;
    this.loadingLayout = loadingLayout;
    this.refreshQrText = refreshQrText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrscanpayBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form, equivalent to passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrscanpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent, when given, supply layout parameters while root is
    // still returned for bind.
    View root = inflater.inflate(R.layout.activity_qrscanpay, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrscanpayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor call and jumps to the error path,
    // with id still set to the lookup that returned null.
    missingId: {
      id = R.id.activity_qr_effective_time;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this ID throws ClassCastException instead of reaching the null
      // check.
      TextView effectiveTime = ViewBindings.findChildViewById(rootView, id);
      if (effectiveTime == null) {
        break missingId;
      }

      id = R.id.activity_qr_hint;
      TextView qrHint = ViewBindings.findChildViewById(rootView, id);
      if (qrHint == null) {
        break missingId;
      }

      id = R.id.activity_qrscanpay_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.activity_qrscanpay_check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.activity_qrscanpay_hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.activity_qrscanpay_ll;
      LinearLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.activity_qrscanpay_open;
      TextView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.activity_qrscanpay_qr;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.activity_qrscanpay_qr_title;
      TextView qrTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrTitle == null) {
        break missingId;
      }

      id = R.id.activity_qrscanpay_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.refrsh_qr_tx;
      TextView refreshQrText = ViewBindings.findChildViewById(rootView, id);
      if (refreshQrText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast needs the layout's root to be a
      // LinearLayout.
      return new ActivityQrscanpayBinding((LinearLayout) rootView, effectiveTime, qrHint, amount,
          check, hint, paymentLayout, openButton, qrImage, qrTitle, time, loadingLayout,
          refreshQrText, titleBar);
    }
    // Example: if the first five lookups succeed and activity_qrscanpay_ll is absent, id holds
    // R.id.activity_qrscanpay_ll, and the exception text ends with id/activity_qrscanpay_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
