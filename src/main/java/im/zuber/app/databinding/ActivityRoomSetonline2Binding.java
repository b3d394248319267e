/*
 * Maps the activity_room_setonline2 layout: a LinearLayout root with an enter Button, current_cost
 * and hint TextViews, a ScrollView and a TitleBar. The two inflate overloads inflate this layout
 * and pass the root to bind, which looks up the five child views by id in declaration order and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class ActivityRoomSetonline2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final TextView currentCost;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityRoomSetonline2Binding(@NonNull LinearLayout rootView, @NonNull Button btnEnter,
      @NonNull TextView currentCost, @NonNull TextView hint, @NonNull ScrollView scrollView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.currentCost = currentCost;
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
  public static ActivityRoomSetonline2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomSetonline2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs; when
    // attachToParent is true the root is added to parent explicitly, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.activity_room_setonline2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomSetonline2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break on the first null lookup, with id holding that lookup's
    // resource id, while a complete layout returns from inside the block and never reaches the
    // throw.
    missingId: {
      Button btnEnter = ViewBindings.findChildViewById(rootView, id = R.id.btn_enter);
      if (btnEnter == null) {
        break missingId;
      }

      TextView currentCost = ViewBindings.findChildViewById(rootView, id = R.id.current_cost);
      if (currentCost == null) {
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

      return new ActivityRoomSetonline2Binding((LinearLayout) rootView, btnEnter, currentCost, hint,
          scrollView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
