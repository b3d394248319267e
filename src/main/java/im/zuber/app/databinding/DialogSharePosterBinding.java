/*
 * Wraps the dialog_share_poster layout, exposing its root LinearLayout, a RelativeLayout content
 * area and three TextViews as final fields. bind finds btn_cancel, dialog_share_poster_content,
 * dialog_share_weixin and dialog_share_weixin_timeline in that order; a miss at any step stops the
 * search and throws, otherwise the constructor receives them in the same order.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class DialogSharePosterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * Typed as RelativeLayout, so the view under dialog_share_poster_content must be one for bind to
   * succeed.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView weixinTimelineView;

  @NonNull
  public final TextView weixinView;

  /**
   * weixinView is the fourth parameter and weixinTimelineView the fifth, the reverse of their
   * field declarations; both are TextViews, so swapping them in a call compiles without complaint.
   */
  public DialogSharePosterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull RelativeLayout contentLayout,
      @NonNull TextView weixinView, @NonNull TextView weixinTimelineView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.weixinView = weixinView;
    this.weixinTimelineView = weixinTimelineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePosterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_share_poster_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // dialog_share_weixin and dialog_share_weixin_timeline are also looked up by the share
      // dialog binding; each lookup searches only under its own rootView, so the two layouts do
      // not interfere.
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

      return new DialogSharePosterBinding((LinearLayout) rootView, cancelButton, contentLayout,
          weixinView, weixinTimelineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
