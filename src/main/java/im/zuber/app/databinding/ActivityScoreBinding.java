/*
 * Connects the activity_score layout to its LinearLayout root and six required TextView or
 * TitleBar children. inflate builds the tree, optionally adds it to a parent, and passes the root
 * to bind. bind finds each child by ID in order and either constructs the binding or throws,
 * naming the first missing ID.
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
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityScoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView score;

  /**
   * Bound from R.id.score_btn_buy_integral, so the field name and the ID differ, and the two must
   * be kept in step by hand.
   */
  @NonNull
  public final TextView scoreBuyIntegralButton;

  /**
   * Bound from R.id.scoreline1, as scoreLine2 is bound from scoreline2, with the IDs all in lower
   * case.
   */
  @NonNull
  public final TextView scoreLine1;

  @NonNull
  public final TextView scoreLine2;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView toAddVideo;

  public ActivityScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView score,
      @NonNull TextView scoreBuyIntegralButton, @NonNull TextView scoreLine1,
      @NonNull TextView scoreLine2, @NonNull TitleBar titleBar, @NonNull TextView toAddVideo) {
    this.rootView = rootView;
    this.score = score;
    this.scoreBuyIntegralButton = scoreBuyIntegralButton;
    this.scoreLine1 = scoreLine1;
    this.scoreLine2 = scoreLine2;
    this.titleBar = titleBar;
    this.toAddVideo = toAddVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's own layout attributes are not
    // applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here so that bind receives the inflated root rather than parent. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      // The first absent ID in this order is reported. For example, a tree lacking both score and
      // title_bar reports score.
      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_btn_buy_integral;
      TextView scoreBuyIntegralButton = ViewBindings.findChildViewById(rootView, id);
      if (scoreBuyIntegralButton == null) {
        break missingId;
      }

      id = R.id.scoreline1;
      TextView scoreLine1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreLine1 == null) {
        break missingId;
      }

      id = R.id.scoreline2;
      TextView scoreLine2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreLine2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.to_add_video;
      TextView toAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (toAddVideo == null) {
        break missingId;
      }

      return new ActivityScoreBinding((LinearLayout) rootView, score, scoreBuyIntegralButton,
          scoreLine1, scoreLine2, titleBar, toAddVideo);
    }
    // id still holds the failed step's ID, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
