/*
 * Binds the view_roombook_detail_footer layout: a LinearLayout root with delete, pay and pay-hint
 * TextViews. bind looks up the three children by id and throws a NullPointerException naming the
 * first absent one. The inflate overloads inflate the layout and then call bind.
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

public final class ViewRoombookDetailFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView payHintText;

  @NonNull
  public final TextView payText;

  /**
   * Arguments come in the order deleteText, payText, payHintText, which differs from the order the
   * fields are declared. Callers using this constructor directly must pass the pay view before its
   * hint.
   */
  public ViewRoombookDetailFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteText, @NonNull TextView payText, @NonNull TextView payHintText) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.payText = payText;
    this.payHintText = payHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoombookDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoombookDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_roombook_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoombookDetailFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_roombook_detail_footer_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.view_roombook_detail_footer_pay;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      // payHintText is looked up last, so if both pay views are absent the message names
      // view_roombook_detail_footer_pay, not the hint.
      id = R.id.view_roombook_detail_footer_pay_hint;
      TextView payHintText = ViewBindings.findChildViewById(rootView, id);
      if (payHintText == null) {
        break missingId;
      }

      return new ViewRoombookDetailFooterBinding((LinearLayout) rootView, deleteText, payText,
          payHintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
