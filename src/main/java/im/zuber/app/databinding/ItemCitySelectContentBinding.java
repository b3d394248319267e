/*
 * Binds the item_city_select_content layout: a LinearLayout root with a single required TextView.
 * Both inflate overloads end in bind. bind either finds that TextView and wraps it with the root,
 * or throws naming the missing id.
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

public final class ItemCitySelectContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView selectContent;

  public ItemCitySelectContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectContent) {
    this.rootView = rootView;
    this.selectContent = selectContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitySelectContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitySelectContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind; a parent, if given, only
    // shapes layout parameters.
    View root = inflater.inflate(R.layout.item_city_select_content, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitySelectContentBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so a failure always names city_selectcontent.
    missingId: {
      id = R.id.city_selectcontent;
      TextView selectContent = ViewBindings.findChildViewById(rootView, id);
      if (selectContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemCitySelectContentBinding((LinearLayout) rootView, selectContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
