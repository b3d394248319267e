/*
 * Wraps the activity_room_refresh layout: a LinearLayout root holding an enter Button, four
 * TextViews (buy_score, current_cost, current_score, refresh_setting), a ScrollView and a
 * TitleBar. Callers either inflate the layout through one of the two inflate overloads, which end
 * in bind, or hand an existing root to bind directly. bind resolves the seven children by id in a
 * fixed order and throws on the first one not found, so a binding it returns has all seven views
 * set.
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

public final class ActivityRoomRefreshBinding implements ViewBinding {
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
  public final TextView refreshSetting;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityRoomRefreshBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnter,
      @NonNull TextView buyScore, @NonNull TextView currentCost, @NonNull TextView currentScore,
      @NonNull TextView refreshSetting, @NonNull ScrollView scrollView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.buyScore = buyScore;
    this.currentCost = currentCost;
    this.currentScore = currentScore;
    this.refreshSetting = refreshSetting;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attachment is done by the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_room_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomRefreshBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null; id keeps that lookup's resource
    // id, so with every view present except current_score the exception names current_score and
    // the later lookups are never attempted.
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

      TextView refreshSetting = ViewBindings.findChildViewById(rootView, id = R.id.refresh_setting);
      if (refreshSetting == null) {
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

      return new ActivityRoomRefreshBinding((LinearLayout) rootView, btnEnter, buyScore, currentCost,
          currentScore, refreshSetting, scrollView, titleBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
