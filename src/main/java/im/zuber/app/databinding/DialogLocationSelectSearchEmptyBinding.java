/*
 * Wraps the dialog_location_select_search_empty layout; the binding holds only its LinearLayout
 * root because no child view is bound by id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import im.zuber.app.R;

@SuppressWarnings("all")
public final class DialogLocationSelectSearchEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogLocationSelectSearchEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationSelectSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationSelectSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same flow as the other bindings: inflate without attaching, then add to parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_location_select_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings, bind looks up no children, so the only check is for a null root. A
   * root that is not a LinearLayout throws ClassCastException at the cast.
   */
  @NonNull
  public static DialogLocationSelectSearchEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogLocationSelectSearchEmptyBinding((LinearLayout) rootView);
  }
}
