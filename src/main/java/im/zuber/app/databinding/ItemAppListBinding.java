/*
 * Binds the item_app_list row: a LinearLayout root with five TextViews, a LinearLayout container
 * and a plain View. inflate builds the tree and calls bind, which checks seven ids in a fixed
 * sequence. The first one not found aborts with a NullPointerException naming it; otherwise every
 * reference is stored in the new instance. Field names differ from the ids; for example,
 * copyButton comes from item_copy_btn.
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

public final class ItemAppListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView downloadButton;

  /**
   * Bound from item_payment_details_type_layout; the view there must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout paymentDetailsTypeLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any view class at line_view is accepted; bind checks only that it
   * exists.
   */
  @NonNull
  public final View lineView;

  public ItemAppListBinding(@NonNull LinearLayout rootView, @NonNull TextView copyButton,
      @NonNull TextView downloadButton, @NonNull LinearLayout paymentDetailsTypeLayout,
      @NonNull TextView subTitle, @NonNull TextView time, @NonNull TextView title,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.downloadButton = downloadButton;
    this.paymentDetailsTypeLayout = paymentDetailsTypeLayout;
    this.subTitle = subTitle;
    this.time = time;
    this.title = title;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_app_list, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Ids are assigned before each lookup, so the labeled break leaves id on the missing view;
      // for example, if item_sub_title is absent, the lookups stop at the fourth id and that name
      // is reported.
      id = R.id.item_copy_btn;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.item_download_btn;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.item_payment_details_type_layout;
      LinearLayout paymentDetailsTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsTypeLayout == null) {
        break missingId;
      }

      id = R.id.item_sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new ItemAppListBinding((LinearLayout) rootView, copyButton, downloadButton,
          paymentDetailsTypeLayout, subTitle, time, title, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
