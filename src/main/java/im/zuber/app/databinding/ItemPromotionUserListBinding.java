/*
 * Binds the item_promotion_user_list layout, a LinearLayout root with an avatar view and three
 * text views. It uses the same avatar, name and time IDs as ItemPromotionUserClickListBinding and
 * adds a count view, but it inflates a different layout. inflate builds the tree and hands it to
 * bind. bind either returns a binding with all four children set or throws a NullPointerException
 * naming the missing one.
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
import im.zuber.common.views.AvatarView;

public final class ItemPromotionUserListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AvatarView itemPromotionUserListAvatar;

  @NonNull
  public final TextView itemPromotionUserListCount;

  @NonNull
  public final TextView itemPromotionUserListName;

  @NonNull
  public final TextView itemPromotionUserListTime;

  /**
   * Keeps the given views in final fields without checking them; bind is the route that proves
   * each is present.
   */
  public ItemPromotionUserListBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView itemPromotionUserListAvatar, @NonNull TextView itemPromotionUserListCount,
      @NonNull TextView itemPromotionUserListName, @NonNull TextView itemPromotionUserListTime) {
    this.rootView = rootView;
    this.itemPromotionUserListAvatar = itemPromotionUserListAvatar;
    this.itemPromotionUserListCount = itemPromotionUserListCount;
    this.itemPromotionUserListName = itemPromotionUserListName;
    this.itemPromotionUserListTime = itemPromotionUserListTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, for callers that will add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the item's root even though parent is passed, and bind
    // depends on getting that root.
    View root = inflater.inflate(R.layout.item_promotion_user_list, parent, false);
    // A null parent combined with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionUserListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup writes id before the search, so a break always leaves the failing ID in id.
    missingId: {
      id = R.id.item_promotion_user_list_avatar;
      AvatarView itemPromotionUserListAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemPromotionUserListAvatar == null) {
        break missingId;
      }

      // count is checked second; if it is missing while later views exist, the error names
      // item_promotion_user_list_count and the name and time lookups never run.
      id = R.id.item_promotion_user_list_count;
      TextView itemPromotionUserListCount = ViewBindings.findChildViewById(rootView, id);
      if (itemPromotionUserListCount == null) {
        break missingId;
      }

      id = R.id.item_promotion_user_list_name;
      TextView itemPromotionUserListName = ViewBindings.findChildViewById(rootView, id);
      if (itemPromotionUserListName == null) {
        break missingId;
      }

      id = R.id.item_promotion_user_list_time;
      TextView itemPromotionUserListTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPromotionUserListTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ItemPromotionUserListBinding((LinearLayout) rootView, itemPromotionUserListAvatar,
          itemPromotionUserListCount, itemPromotionUserListName, itemPromotionUserListTime);
    }
    // Turns the failing ID into its full resource name for the message; the thrown type is
    // NullPointerException, which is what callers would need to catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
