/*
 * Binds item_bed_detail_field: a title TextView, a LinkTextView for the value, a copy TextView and
 * two plain Views, all under a LinearLayout root. inflate builds the tree and passes the root to
 * bind. bind fetches the five children in a fixed order and then constructs the holder. The first
 * absent child aborts binding with a NullPointerException carrying its resource name. The
 * constructor's parameter order differs from the field order, so direct callers must follow the
 * parameters.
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

import com.alex.textview.view.LinkTextView;

import im.zuber.app.R;

public final class ItemBedDetailFieldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView idCopyText;

  /**
   * Typed as a plain View, so any view class under line1 is accepted without a cast failure.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinkTextView valueText;

  /**
   * Parameters follow bind's lookup order, not the field order. idCopyText and titleText share a
   * type, so swapping them still compiles but labels each view with the other's field.
   */
  public ItemBedDetailFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView idCopyText,
      @NonNull TextView titleText, @NonNull LinkTextView valueText, @NonNull View line1,
      @NonNull View line2) {
    this.rootView = rootView;
    this.idCopyText = idCopyText;
    this.line1 = line1;
    this.line2 = line2;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBedDetailFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBedDetailFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bed_detail_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBedDetailFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_bed_detail_field_idcopy;
      TextView idCopyText = ViewBindings.findChildViewById(rootView, id);
      if (idCopyText == null) {
        break missingId;
      }

      id = R.id.item_bed_detail_field_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_bed_detail_field_value;
      // Any view under this ID that is not a LinkTextView fails the implicit cast with
      // ClassCastException rather than taking the missing-view path.
      LinkTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // line1 and line2 are still required even though they are typed only as View, so a layout
      // without them cannot be bound.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      return new ItemBedDetailFieldBinding((LinearLayout) rootView, idCopyText, titleText,
          valueText, line1, line2);
    }
    // Reached only after a break, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
