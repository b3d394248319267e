/*
 * Provides typed references into activity_room_setonline: a LinearLayout root with an enter
 * Button, four TextViews (buy_score, current_cost, current_score, hint), a ScrollView and a
 * TitleBar. Instances come from inflate, which inflates the layout and then delegates, or from
 * bind on an existing root. bind resolves the seven children in a fixed order and throws on the
 * first missing one, so a binding it returns carries all seven views.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityRoomSetonlineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final TextView buyScore;

  @NonNull
  public final TextView currentCost;

  @NonNull
  public final TextView currentScore;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityRoomSetonlineBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnter,
      @NonNull TextView buyScore, @NonNull TextView currentCost, @NonNull TextView currentScore,
      @NonNull TextView hint, @NonNull ScrollView scrollView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.buyScore = buyScore;
    this.currentCost = currentCost;
    this.currentScore = currentScore;
    this.hint = hint;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomSetonlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and attachToParent false, leaving the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomSetonlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params from it; attachment happens
    // through addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_room_setonline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomSetonlineBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned as part of each lookup; if, say, hint is absent, the block is left after
    // btn_enter through current_score succeeded, and id holds R.id.hint for the message.
    missingId: {
      Button btnEnter = ViewBindings.findChildViewById(rootView, id = R.id.btn_enter);
      if (btnEnter == null) {
        break missingId;
      }

      TextView buyScore = ViewBindings.findChildViewById(rootView, id = R.id.buy_score);
      if (buyScore == null) {
        break missingId;
      }

      TextView currentCost = ViewBindings.findChildViewById(rootView, id = R.id.current_cost);
      if (currentCost == null) {
        break missingId;
      }

      TextView currentScore = ViewBindings.findChildViewById(rootView, id = R.id.current_score);
      if (currentScore == null) {
        break missingId;
      }

      TextView hint = ViewBindings.findChildViewById(rootView, id = R.id.hint);
      if (hint == null) {
        break missingId;
      }

      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id = R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id = R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityRoomSetonlineBinding((LinearLayout) rootView, btnEnter, buyScore,
          currentCost, currentScore, hint, scrollView, titleBar);
    }
    // getResourceName converts the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
