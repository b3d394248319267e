/*
 * Binds the view_filter_tenancy layout: a RelativeLayout root holding four TextViews, three option
 * views and a clear view. inflate creates the tree, and bind resolves the children in a fixed
 * order, throwing on the first one it cannot find. A returned binding therefore always has every
 * field set.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewFilterTenancyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field name and the ID differ: this field is looked up with view_filter_tenancy_1. The 3
   * and 6 fields follow the same pattern with their own suffixes.
   */
  @NonNull
  public final TextView tenancyOption1;

  @NonNull
  public final TextView tenancyOption3;

  @NonNull
  public final TextView tenancyOption6;

  /**
   * Bound from view_filter_tenancy_clear, not from an ID named clear, so renaming this field does
   * not change which view it receives.
   */
  @NonNull
  public final TextView clear;

  public ViewFilterTenancyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tenancyOption1, @NonNull TextView tenancyOption3,
      @NonNull TextView tenancyOption6, @NonNull TextView clear) {
    this.rootView = rootView;
    this.tenancyOption1 = tenancyOption1;
    this.tenancyOption3 = tenancyOption3;
    this.tenancyOption6 = tenancyOption6;
    this.clear = clear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterTenancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterTenancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees the layout's own root. If attachToParent is
    // true, the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_filter_tenancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterTenancyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_filter_tenancy_1;
      TextView tenancyOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tenancyOption1 == null) {
        break missingId;
      }

      id = R.id.view_filter_tenancy_3;
      TextView tenancyOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tenancyOption3 == null) {
        break missingId;
      }

      id = R.id.view_filter_tenancy_6;
      TextView tenancyOption6 = ViewBindings.findChildViewById(rootView, id);
      if (tenancyOption6 == null) {
        break missingId;
      }

      // Checked last, so when several IDs are missing the exception reports the earliest one in
      // this order. For example, with both _3 and clear absent, the message names the _3 ID.
      id = R.id.view_filter_tenancy_clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      return new ViewFilterTenancyBinding((RelativeLayout) rootView, tenancyOption1,
          tenancyOption3, tenancyOption6, clear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
