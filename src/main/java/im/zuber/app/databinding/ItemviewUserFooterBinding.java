/*
 * Gives typed access to the views of the itemview_user_footer layout: a LinearLayout root holding
 * three RelativeLayouts and two TextViews. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id and builds the holder only when all five are found;
 * otherwise it throws. An instance cannot be changed and refers to a single view tree.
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

/**
 * A view binding for the layout file 'itemview_user_footer'.
 */
public final class ItemviewUserFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView followTx;

  @NonNull
  public final RelativeLayout footerContactRl;

  @NonNull
  public final TextView footerContactTx;

  @NonNull
  public final RelativeLayout footerEvaluateRl;

  @NonNull
  public final RelativeLayout footerFollowRl;

  public ItemviewUserFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView followTx,
      @NonNull RelativeLayout footerContactRl, @NonNull TextView footerContactTx,
      @NonNull RelativeLayout footerEvaluateRl, @NonNull RelativeLayout footerFollowRl) {
    this.rootView = rootView;
    this.followTx = followTx;
    this.footerContactRl = footerContactRl;
    this.footerContactTx = footerContactTx;
    this.footerEvaluateRl = footerEvaluateRl;
    this.footerFollowRl = footerFollowRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewUserFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewUserFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, while passing parent still lets layout params be built from it. Attaching is then
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.itemview_user_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewUserFooterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the id that was not found.
    // Because the lookups run in a fixed order, if several views are missing only the first one
    // checked is reported.
    missingId: {
      id = R.id.follow_tx;
      TextView followTx = ViewBindings.findChildViewById(rootView, id);
      if (followTx == null) {
        break missingId;
      }

      id = R.id.footer_contact_rl;
      RelativeLayout footerContactRl = ViewBindings.findChildViewById(rootView, id);
      if (footerContactRl == null) {
        break missingId;
      }

      id = R.id.footer_contact_tx;
      TextView footerContactTx = ViewBindings.findChildViewById(rootView, id);
      if (footerContactTx == null) {
        break missingId;
      }

      id = R.id.footer_evaluate_rl;
      RelativeLayout footerEvaluateRl = ViewBindings.findChildViewById(rootView, id);
      if (footerEvaluateRl == null) {
        break missingId;
      }

      id = R.id.footer_follow_rl;
      RelativeLayout footerFollowRl = ViewBindings.findChildViewById(rootView, id);
      if (footerFollowRl == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; a root of any other view type
      // throws ClassCastException.
      return new ItemviewUserFooterBinding((LinearLayout) rootView, followTx, footerContactRl,
          footerContactTx, footerEvaluateRl, footerFollowRl);
    }
    // getResourceName turns the numeric id into a readable name, such as package:id/follow_tx, for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
