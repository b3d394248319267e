/*
 * Gives typed access to the header of the apartment style detail screen, a LinearLayout with five
 * texts for name, money label, sub label, description and video. inflate builds the tree,
 * optionally adds it to a parent, and hands it to bind. bind resolves each text by id before
 * calling the constructor, and a missing one stops binding with an exception.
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

public final class ActivityApartmentStyleDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView layoutDescription;

  @NonNull
  public final TextView layoutMoneyLabel;

  @NonNull
  public final TextView layoutName;

  @NonNull
  public final TextView layoutSubLabel;

  @NonNull
  public final TextView layoutVideoTx;

  /**
   * The constructor trusts its arguments; only bind checks that each view exists.
   */
  public ActivityApartmentStyleDetailHeaderBinding(@NonNull LinearLayout root,
      @NonNull TextView layoutDescription, @NonNull TextView layoutMoneyLabel,
      @NonNull TextView layoutName, @NonNull TextView layoutSubLabel,
      @NonNull TextView layoutVideoTx) {
    this.root = root;
    this.layoutDescription = layoutDescription;
    this.layoutMoneyLabel = layoutMoneyLabel;
    this.layoutName = layoutName;
    this.layoutSubLabel = layoutSubLabel;
    this.layoutVideoTx = layoutVideoTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityApartmentStyleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root element are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApartmentStyleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apartment_style_detail_header, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflating with attachToRoot false keeps the returned root
      // the header itself; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApartmentStyleDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.layout_description;
      // Each lookup sets id first, so the failure path below can name the view that was absent.
      TextView layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layout_money_label;
      TextView layoutMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoneyLabel == null) {
        break missingId;
      }

      id = R.id.layout_name;
      TextView layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_sub_label;
      TextView layoutSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubLabel == null) {
        break missingId;
      }

      id = R.id.layout_video_tx;
      TextView layoutVideoTx = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoTx == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a LinearLayout fails the
      // cast.
      return new ActivityApartmentStyleDetailHeaderBinding((LinearLayout) rootView,
          layoutDescription, layoutMoneyLabel, layoutName, layoutSubLabel, layoutVideoTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name, for example
    // package:id/layout_name when layout_name is the first view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
