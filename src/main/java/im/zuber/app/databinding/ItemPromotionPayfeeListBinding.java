/*
 * Holds typed references to the four text views of the item_promotion_payfee_list layout, whose
 * root is a RelativeLayout. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each child by ID and only then calls the constructor. bind can also be called on its own
 * for a view inflated elsewhere. After construction the object just keeps the references, and
 * callers write to the public fields directly.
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

public final class ItemPromotionPayfeeListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView itemPromotionPayfeeListAmount;

  @NonNull
  public final TextView itemPromotionPayfeeListName;

  @NonNull
  public final TextView itemPromotionPayfeeListPhone;

  @NonNull
  public final TextView itemPromotionPayfeeListTime;

  /**
   * Stores the views as given with no checks, since the NonNull marks are not enforced at run
   * time; going through bind is what ensures every field is set.
   */
  public ItemPromotionPayfeeListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemPromotionPayfeeListAmount, @NonNull TextView itemPromotionPayfeeListName,
      @NonNull TextView itemPromotionPayfeeListPhone, @NonNull TextView itemPromotionPayfeeListTime) {
    this.rootView = rootView;
    this.itemPromotionPayfeeListAmount = itemPromotionPayfeeListAmount;
    this.itemPromotionPayfeeListName = itemPromotionPayfeeListName;
    this.itemPromotionPayfeeListPhone = itemPromotionPayfeeListPhone;
    this.itemPromotionPayfeeListTime = itemPromotionPayfeeListTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionPayfeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionPayfeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Passing false makes the call
    // return the layout's own root rather than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.item_promotion_payfee_list, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionPayfeeListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_promotion_payfee_list_amount;
      TextView itemPromotionPayfeeListAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemPromotionPayfeeListAmount == null) {
        break missingId;
      }

      id = R.id.item_promotion_payfee_list_name;
      TextView itemPromotionPayfeeListName = ViewBindings.findChildViewById(rootView, id);
      if (itemPromotionPayfeeListName == null) {
        break missingId;
      }

      id = R.id.item_promotion_payfee_list_phone;
      TextView itemPromotionPayfeeListPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPromotionPayfeeListPhone == null) {
        break missingId;
      }

      id = R.id.item_promotion_payfee_list_time;
      TextView itemPromotionPayfeeListTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPromotionPayfeeListTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemPromotionPayfeeListBinding((RelativeLayout) rootView,
          itemPromotionPayfeeListAmount, itemPromotionPayfeeListName, itemPromotionPayfeeListPhone,
          itemPromotionPayfeeListTime);
    }
    // Reached only through a break, so id still holds the lookup that failed. For a missing name
    // view that is R.id.item_promotion_payfee_list_name, which getResourceName expands to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
