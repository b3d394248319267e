/*
 * Binds the item_home_sale layout to its RelativeLayout root and five child views. It looks up the
 * same five IDs, in the same order and with the same field names, as ItemHomeBedBinding; only the
 * layout resource passed to the inflater differs. Both layouts must therefore define every
 * item_home_bed_* ID and item_home_shadowLayout for bind to succeed.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemHomeSaleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView itemHomeBedPic;

  @NonNull
  public final TextView itemHomeBedSubtitle;

  @NonNull
  public final TextView itemHomeBedSubtitle1;

  @NonNull
  public final TextView itemHomeBedTitle;

  @NonNull
  public final LinearLayout itemHomeShadowLayout;

  /**
   * Stores the five views and the root unchanged; no checks are made here.
   */
  public ItemHomeSaleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemHomeBedPic,
      @NonNull TextView itemHomeBedSubtitle, @NonNull TextView itemHomeBedSubtitle1,
      @NonNull TextView itemHomeBedTitle, @NonNull LinearLayout itemHomeShadowLayout) {
    this.rootView = rootView;
    this.itemHomeBedPic = itemHomeBedPic;
    this.itemHomeBedSubtitle = itemHomeBedSubtitle;
    this.itemHomeBedSubtitle1 = itemHomeBedSubtitle1;
    this.itemHomeBedTitle = itemHomeBedTitle;
    this.itemHomeShadowLayout = itemHomeShadowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent; the caller adds getRoot() to a container when needed.
   */
  @NonNull
  public static ItemHomeSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item's root, which bind needs;
    // parent at most supplies layout parameters.
    View root = inflater.inflate(R.layout.item_home_sale, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSaleBinding bind(@NonNull View rootView) {
    // Because id is updated before every lookup, breaking out of the labelled block leaves it at
    // the first ID whose view was not found. For example, a missing item_home_bed_subtitle1 is
    // reported even if item_home_bed_title is also missing.
    int id;
    missingId: {
      id = R.id.item_home_bed_pic;
      ImageView itemHomeBedPic = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeBedPic == null) {
        break missingId;
      }

      id = R.id.item_home_bed_subtitle;
      TextView itemHomeBedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeBedSubtitle == null) {
        break missingId;
      }

      id = R.id.item_home_bed_subtitle1;
      TextView itemHomeBedSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeBedSubtitle1 == null) {
        break missingId;
      }

      id = R.id.item_home_bed_title;
      TextView itemHomeBedTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeBedTitle == null) {
        break missingId;
      }

      id = R.id.item_home_shadowLayout;
      LinearLayout itemHomeShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeShadowLayout == null) {
        break missingId;
      }

      return new ItemHomeSaleBinding((RelativeLayout) rootView, itemHomeBedPic, itemHomeBedSubtitle,
          itemHomeBedSubtitle1, itemHomeBedTitle, itemHomeShadowLayout);
    }
    // getResourceName gives the full resource name of that ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
