/*
 * Binds the item_promotion_user_click_list layout: a LinearLayout root holding an AvatarView and
 * two text views. inflate creates the tree and delegates to bind. bind resolves the three children
 * by ID and either returns a filled binding or throws for the first child it cannot find.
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

public final class ItemPromotionUserClickListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AvatarView itemPromotionUserListAvatar;

  @NonNull
  public final TextView itemPromotionUserListName;

  @NonNull
  public final TextView itemPromotionUserListTime;

  /**
   * Assigns each argument to its final field once; nothing here validates them, so instances built
   * outside bind may hold whatever the caller passed.
   */
  public ItemPromotionUserClickListBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView itemPromotionUserListAvatar, @NonNull TextView itemPromotionUserListName,
      @NonNull TextView itemPromotionUserListTime) {
    this.rootView = rootView;
    this.itemPromotionUserListAvatar = itemPromotionUserListAvatar;
    this.itemPromotionUserListName = itemPromotionUserListName;
    this.itemPromotionUserListTime = itemPromotionUserListTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionUserClickListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionUserClickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion_user_click_list, parent, false);
    // parent is required to be non-null whenever attachToParent is true, because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionUserClickListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run avatar, name, time; if more than one view is absent, the first in that order is
    // the one named in the exception.
    missingId: {
      id = R.id.item_promotion_user_list_avatar;
      AvatarView itemPromotionUserListAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemPromotionUserListAvatar == null) {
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

      // Succeeds only when the layout's root is a LinearLayout, otherwise the cast throws.
      return new ItemPromotionUserClickListBinding((LinearLayout) rootView,
          itemPromotionUserListAvatar, itemPromotionUserListName, itemPromotionUserListTime);
    }
    // id is the resource of the failed lookup, left there by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
