/*
 * Binds the item_apartment_manager layout, a RelativeLayout root with two TextViews and an
 * AvatarView, to final fields. inflate creates the tree and passes its root to bind. bind resolves
 * the views in the order contact, image, name and builds the binding only if all three exist;
 * otherwise it throws, naming the first id not found.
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
import im.zuber.common.views.AvatarView;

public final class ItemApartmentManagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView contact;

  /**
   * The view at manager_img must be an AvatarView or a subclass, because the lookup result is cast
   * on assignment.
   */
  @NonNull
  public final AvatarView img;

  @NonNull
  public final TextView name;

  public ItemApartmentManagerBinding(@NonNull RelativeLayout rootView, @NonNull TextView contact,
      @NonNull AvatarView img, @NonNull TextView name) {
    this.rootView = rootView;
    this.contact = contact;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApartmentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApartmentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always receives the layout's own root; attaching, when
    // asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_apartment_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApartmentManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.manager_contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.manager_img;
      AvatarView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.manager_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root.
      return new ItemApartmentManagerBinding((RelativeLayout) rootView, contact, img, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
