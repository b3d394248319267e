/*
 * Binds the item_demand_hint layout, whose root is itself the only bound view, an
 * AppCompatTextView; bind does no child lookup, so it cannot fail on a missing id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import im.zuber.app.R;

public final class ItemDemandHintBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView hintText;

  public ItemDemandHintBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView hintText) {
    this.rootView = rootView;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDemandHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDemandHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_demand_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDemandHintBinding bind(@NonNull View rootView) {
    // A null root fails at once with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the hint text view.
    AppCompatTextView hintText = (AppCompatTextView) rootView;
    // rootView and hintText end up as the same object, so text set through either field shows in
    // the item; a root that is not an AppCompatTextView fails at the cast above with a
    // ClassCastException.
    return new ItemDemandHintBinding(hintText, hintText);
  }
}
