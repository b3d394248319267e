/*
 * Gives typed access to the views of R.layout.activity_integral_buy. Either inflate overload
 * builds the view tree and passes it to bind. bind finds five required children by id and wraps
 * them, with the LinearLayout root, in one immutable instance. Callers keep that instance, read
 * views through its public final fields, and use getRoot as the view to show. A layout that lacks
 * any of the ids fails inside bind, before any field can be read.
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

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.base.views.WrapGridView;
import im.zuber.app.R;
import im.zuber.common.views.BottomButton;

public final class ActivityIntegralBuyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomButton bottomButton;

  @NonNull
  public final WrapGridView gridView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView totalScore;

  /**
   * Stores the views exactly as passed, with no checks of its own. Views found under one root come
   * only from bind.
   */
  public ActivityIntegralBuyBinding(@NonNull LinearLayout rootView,
      @NonNull BottomButton bottomButton, @NonNull WrapGridView gridView,
      @NonNull LoadingLayout loadingLayout, @NonNull TextView remarkText,
      @NonNull TextView totalScore) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.gridView = gridView;
    this.loadingLayout = loadingLayout;
    this.remarkText = remarkText;
    this.totalScore = totalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built detached. No parent layout params are
    // applied, and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching happens in the explicit addView below, so passing attachToParent as true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_integral_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBuyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block while id still holds the id that failed, and
    // control drops to the throw after it. Only when all five lookups succeed does the return
    // inside the block run.
    missingId: {
      id = R.id.bottom_button;
      BottomButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.grid_view;
      WrapGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.total_score;
      TextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException, and only after all five children were found.
      return new ActivityIntegralBuyBinding((LinearLayout) rootView, bottomButton, gridView,
          loadingLayout, remarkText, totalScore);
    }
    // getResourceName turns the numeric id into a readable name. For example, a missing grid_view
    // yields "Missing required view with ID: " followed by a name of the form
    // package:id/grid_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
