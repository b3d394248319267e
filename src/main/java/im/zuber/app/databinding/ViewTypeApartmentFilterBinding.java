/*
 * Binds a LinearLayout-rooted filter panel made of five option TextViews, a bottom LinearLayout,
 * and enter and reset Buttons. The inflate overloads create the view and pass it to bind. bind
 * resolves the eight children in a fixed order and fails with a NullPointerException on the first
 * one that is absent. An instance only holds these view references and keeps no other state.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewTypeApartmentFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This view is found by the same btn_enter id that the other filter holder uses. Each bind
   * searches under the root it is given, so the two holders never pick up each other's views.
   */
  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LinearLayout filterBottom;

  @NonNull
  public final TextView viewTypeFilterType1;

  @NonNull
  public final TextView viewTypeFilterType2;

  @NonNull
  public final TextView viewTypeFilterType3;

  @NonNull
  public final TextView viewTypeFilterType4;

  @NonNull
  public final TextView viewTypeFilterType5;

  public ViewTypeApartmentFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnter,
      @NonNull Button btnReset, @NonNull LinearLayout filterBottom,
      @NonNull TextView viewTypeFilterType1, @NonNull TextView viewTypeFilterType2,
      @NonNull TextView viewTypeFilterType3, @NonNull TextView viewTypeFilterType4,
      @NonNull TextView viewTypeFilterType5) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.btnReset = btnReset;
    this.filterBottom = filterBottom;
    this.viewTypeFilterType1 = viewTypeFilterType1;
    this.viewTypeFilterType2 = viewTypeFilterType2;
    this.viewTypeFilterType3 = viewTypeFilterType3;
    this.viewTypeFilterType4 = viewTypeFilterType4;
    this.viewTypeFilterType5 = viewTypeFilterType5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeApartmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTypeApartmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent's layout params apply while the root, not the
    // parent, is returned. It is added only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.view_type_apartment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypeApartmentFilterBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its id set.
    int id;
    // The lookup order is enter, reset, bottom bar, then type1 to type5. For example, if type3 and
    // type5 are both missing, the block breaks at type3 with id set to it, and type5 is never
    // looked up.
    missingId: {
      id = R.id.btn_enter;
      Button btnEnter = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }
      id = R.id.btn_reset;
      Button btnReset = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }
      id = R.id.filter_bottom;
      LinearLayout filterBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterBottom == null) {
        break missingId;
      }
      id = R.id.view_type_filter_type1;
      TextView viewTypeFilterType1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTypeFilterType1 == null) {
        break missingId;
      }
      id = R.id.view_type_filter_type2;
      TextView viewTypeFilterType2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTypeFilterType2 == null) {
        break missingId;
      }
      id = R.id.view_type_filter_type3;
      TextView viewTypeFilterType3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTypeFilterType3 == null) {
        break missingId;
      }
      id = R.id.view_type_filter_type4;
      TextView viewTypeFilterType4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTypeFilterType4 == null) {
        break missingId;
      }
      id = R.id.view_type_filter_type5;
      TextView viewTypeFilterType5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTypeFilterType5 == null) {
        break missingId;
      }
      // The holder is built only after all eight lookups returned non-null, so every field is set.
      // The root cast expects a LinearLayout.
      return new ViewTypeApartmentFilterBinding((LinearLayout) rootView, btnEnter, btnReset,
          filterBottom, viewTypeFilterType1, viewTypeFilterType2, viewTypeFilterType3,
          viewTypeFilterType4, viewTypeFilterType5);
    }
    // getResourceName turns the numeric id left by the break into its package-qualified name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
