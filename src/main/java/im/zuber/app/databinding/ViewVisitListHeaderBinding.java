/*
 * Binds the view_visit_list_header layout to its two text views under a LinearLayout root. inflate
 * builds the tree and passes it to bind, which finds both children or throws a
 * NullPointerException naming the first missing one.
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

public final class ViewVisitListHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView visitListTodayNum;

  @NonNull
  public final TextView visitListTotalNum;

  /**
   * Stores both text views and the root as given; bind is the path that ensures none of them is
   * null.
   */
  public ViewVisitListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView visitListTodayNum, @NonNull TextView visitListTotalNum) {
    this.rootView = rootView;
    this.visitListTodayNum = visitListTodayNum;
    this.visitListTotalNum = visitListTotalNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVisitListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVisitListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent.
    // Attachment then happens through addView, which needs parent to be non-null when the flag is
    // true.
    View root = inflater.inflate(R.layout.view_visit_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVisitListHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    // Today's count is checked before the total, so if both views are absent, the error names
    // visit_list_today_num.
    missingId: {
      id = R.id.visit_list_today_num;
      TextView visitListTodayNum = ViewBindings.findChildViewById(rootView, id);
      if (visitListTodayNum == null) {
        break missingId;
      }

      id = R.id.visit_list_total_num;
      TextView visitListTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (visitListTotalNum == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException only when both children exist.
      return new ViewVisitListHeaderBinding((LinearLayout) rootView, visitListTodayNum,
          visitListTotalNum);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
