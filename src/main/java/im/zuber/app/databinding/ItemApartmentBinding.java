/*
 * Binds the item_apartment layout: a RelativeLayout root holding an ImageView, three TextViews, a
 * LinearLayout and a TagFlowLayout. inflate creates the view tree and bind resolves each child by
 * id in a fixed order, stopping at the first one not found. A binding object therefore exists only
 * when all six views were found. Callers read the fields directly to fill in one item.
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
import im.zuber.common.views.flowlayout.TagFlowLayout;

public final class ItemApartmentBinding implements ViewBinding {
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
   * The lookup result is cast when it is assigned, so the view at tagflowlayout must be a
   * TagFlowLayout or a subclass, otherwise ClassCastException is thrown.
   */
  @NonNull
  public final TagFlowLayout tagflowlayout;

  public ItemApartmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemHomeBedPic,
      @NonNull TextView itemHomeBedSubtitle, @NonNull TextView itemHomeBedSubtitle1,
      @NonNull TextView itemHomeBedTitle, @NonNull LinearLayout itemHomeShadowLayout,
      @NonNull TagFlowLayout tagflowlayout) {
    this.rootView = rootView;
    this.itemHomeBedPic = itemHomeBedPic;
    this.itemHomeBedSubtitle = itemHomeBedSubtitle;
    this.itemHomeBedSubtitle1 = itemHomeBedSubtitle1;
    this.itemHomeBedTitle = itemHomeBedTitle;
    this.itemHomeShadowLayout = itemHomeShadowLayout;
    this.tagflowlayout = tagflowlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent is used only to resolve the root's layout params and
    // inflate returns the layout root.
    View root = inflater.inflate(R.layout.item_apartment, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApartmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each id is stored before its lookup so the throw below can report exactly which view was
      // not found.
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

      id = R.id.tagflowlayout;
      TagFlowLayout tagflowlayout = ViewBindings.findChildViewById(rootView, id);
      if (tagflowlayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast requires a RelativeLayout
      // root.
      return new ItemApartmentBinding((RelativeLayout) rootView, itemHomeBedPic,
          itemHomeBedSubtitle, itemHomeBedSubtitle1, itemHomeBedTitle, itemHomeShadowLayout,
          tagflowlayout);
    }
    // The message uses the last id tried; a missing tagflowlayout, for example, yields the
    // resource name of R.id.tagflowlayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
