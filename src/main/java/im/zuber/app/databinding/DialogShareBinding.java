/*
 * Wraps the dialog_share layout, exposing its root LinearLayout, a LinearLayout promotion
 * container and six TextViews as final fields. bind resolves seven children in a fixed order and
 * passes them to the constructor in that same order, which is not the order the fields are
 * declared in. Every inflate path ends in bind, so a returned instance has all eight views set.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accuseView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView copyView;

  @NonNull
  public final TextView posterView;

  /**
   * The only child that is a container rather than a TextView; it is bound from the btn_promotion
   * ID.
   */
  @NonNull
  public final LinearLayout promotionLayout;

  @NonNull
  public final TextView weixinTimelineView;

  @NonNull
  public final TextView weixinView;

  /**
   * Parameter order is cancel, promotion, accuse, copy, poster, weixin, weixinTimeline, matching
   * bind's lookup order; since six arguments share the TextView type, swapping two of them in a
   * call still compiles and mislabels the views.
   */
  public DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull LinearLayout promotionLayout, @NonNull TextView accuseView,
      @NonNull TextView copyView, @NonNull TextView posterView, @NonNull TextView weixinView,
      @NonNull TextView weixinTimelineView) {
    this.rootView = rootView;
    this.accuseView = accuseView;
    this.cancelButton = cancelButton;
    this.copyView = copyView;
    this.posterView = posterView;
    this.promotionLayout = promotionLayout;
    this.weixinTimelineView = weixinTimelineView;
    this.weixinView = weixinView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // This ID is looked up as a LinearLayout, so the view under btn_promotion in this layout
      // must be a LinearLayout or the assignment throws ClassCastException.
      id = R.id.btn_promotion;
      LinearLayout promotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionLayout == null) {
        break missingId;
      }

      id = R.id.dialog_share_accuse;
      TextView accuseView = ViewBindings.findChildViewById(rootView, id);
      if (accuseView == null) {
        break missingId;
      }

      id = R.id.dialog_share_copy;
      TextView copyView = ViewBindings.findChildViewById(rootView, id);
      if (copyView == null) {
        break missingId;
      }

      id = R.id.dialog_share_poster;
      TextView posterView = ViewBindings.findChildViewById(rootView, id);
      if (posterView == null) {
        break missingId;
      }

      id = R.id.dialog_share_weixin;
      TextView weixinView = ViewBindings.findChildViewById(rootView, id);
      if (weixinView == null) {
        break missingId;
      }

      id = R.id.dialog_share_weixin_timeline;
      TextView weixinTimelineView = ViewBindings.findChildViewById(rootView, id);
      if (weixinTimelineView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the field order above; for example
      // weixinView comes before weixinTimelineView here though the fields list them the other way
      // round.
      return new DialogShareBinding((LinearLayout) rootView, cancelButton, promotionLayout,
          accuseView, copyView, posterView, weixinView, weixinTimelineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
