/*
 * Binds the header_enrust_room_view layout, a LinearLayout holding one image view, to typed
 * fields. inflate builds the tree and passes it to bind. bind looks up the image by id below the
 * root and throws with the id's resource name if it is absent, so a returned binding always holds
 * both references.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class HeaderEnrustRoomViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentRentOutHeaderViewImg;

  /**
   * No checks are made here; bind is the path that guarantees the image view exists.
   */
  public HeaderEnrustRoomViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentRentOutHeaderViewImg) {
    this.rootView = rootView;
    this.fragmentRentOutHeaderViewImg = fragmentRentOutHeaderViewImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderEnrustRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderEnrustRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_enrust_room_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderEnrustRoomViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With a single lookup, the only id the exception can name is
    // fragment_rent_out_header_view_img.
    missingId: {
      id = R.id.fragment_rent_out_header_view_img;
      ImageView fragmentRentOutHeaderViewImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRentOutHeaderViewImg == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout.
      return new HeaderEnrustRoomViewBinding((LinearLayout) rootView, fragmentRentOutHeaderViewImg);
    }
    // Runs only when the image view was not found below rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
