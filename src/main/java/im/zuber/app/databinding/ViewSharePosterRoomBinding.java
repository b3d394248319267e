/*
 * Wraps a LinearLayout-rooted layout with two TextViews and two ImageViews, kept as final fields.
 * Inflation funnels into bind, which looks the four children up in field order: sub title, title,
 * image, then QR. It returns a filled holder only if every child resolves, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewSharePosterRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView viewSharePosterRoomImg;

  @NonNull
  public final ImageView viewSharePosterRoomQr;

  public ViewSharePosterRoomBinding(@NonNull LinearLayout rootView, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull ImageView viewSharePosterRoomImg,
      @NonNull ImageView viewSharePosterRoomQr) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.title = title;
    this.viewSharePosterRoomImg = viewSharePosterRoomImg;
    this.viewSharePosterRoomQr = viewSharePosterRoomQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSharePosterRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSharePosterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root that bind casts. The
    // optional addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.view_share_poster_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSharePosterRoomBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its id set.
    int id;
    // Each step stores the id before looking it up, so a break leaves id pointing at the view that
    // failed. For example, if only title is missing, subTitle is found, id becomes the title id,
    // the lookup returns null, and the throw below reports the title id.
    missingId: {
      id = R.id.sub_title;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.view_share_poster_room_img;
      ImageView viewSharePosterRoomImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewSharePosterRoomImg == null) {
        break missingId;
      }
      id = R.id.view_share_poster_room_qr;
      ImageView viewSharePosterRoomQr = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewSharePosterRoomQr == null) {
        break missingId;
      }
      // The root cast assumes the layout's top element is a LinearLayout. A different root type
      // fails here with ClassCastException even when all four children were found.
      return new ViewSharePosterRoomBinding((LinearLayout) rootView, subTitle, title,
          viewSharePosterRoomImg, viewSharePosterRoomQr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
