/*
 * Binds the item_roommanager_noroom_footer layout: a LinearLayout root holding a RelativeLayout
 * container with an image and a text view. inflate inflates the layout, optionally attaches it,
 * and calls bind. bind returns a binding only when all three child views are found, and otherwise
 * throws a NullPointerException with the first missing id's name.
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

public final class ItemRoommanagerNoroomFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A RelativeLayout found under nodata_container. The root itself is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout nodataContainer;

  @NonNull
  public final ImageView nodataImage;

  @NonNull
  public final TextView nodataText;

  public ItemRoommanagerNoroomFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout nodataContainer, @NonNull ImageView nodataImage,
      @NonNull TextView nodataText) {
    this.rootView = rootView;
    this.nodataContainer = nodataContainer;
    this.nodataImage = nodataImage;
    this.nodataText = nodataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoommanagerNoroomFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoommanagerNoroomFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is decided by attachToParent below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_roommanager_noroom_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoommanagerNoroomFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go nodata_container, nodata_img, nodata_text. id is set before each one, so a break
    // reports the first of these that is absent.
    missingId: {
      id = R.id.nodata_container;
      RelativeLayout nodataContainer = ViewBindings.findChildViewById(rootView, id);
      if (nodataContainer == null) {
        break missingId;
      }

      id = R.id.nodata_img;
      ImageView nodataImage = ViewBindings.findChildViewById(rootView, id);
      if (nodataImage == null) {
        break missingId;
      }

      id = R.id.nodata_text;
      TextView nodataText = ViewBindings.findChildViewById(rootView, id);
      if (nodataText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast fails with a ClassCastException if
      // the inflated root is not a LinearLayout.
      return new ItemRoommanagerNoroomFooterBinding((LinearLayout) rootView, nodataContainer,
          nodataImage, nodataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
