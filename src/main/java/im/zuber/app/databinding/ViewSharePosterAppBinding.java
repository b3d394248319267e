/*
 * Holds the RelativeLayout root of a layout with two images, and its two ImageViews, as final
 * fields. Both inflate overloads inflate the layout and pass it to bind. bind resolves the image
 * view and then the QR view by id. It throws a NullPointerException carrying the resource name of
 * the first one not found.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewSharePosterAppBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView viewSharePosterAppImg;

  @NonNull
  public final ImageView viewSharePosterAppQr;

  public ViewSharePosterAppBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView viewSharePosterAppImg, @NonNull ImageView viewSharePosterAppQr) {
    this.rootView = rootView;
    this.viewSharePosterAppImg = viewSharePosterAppImg;
    this.viewSharePosterAppQr = viewSharePosterAppQr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSharePosterAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSharePosterAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it gets the parent's layout params
    // but the call still returns the root. addView then attaches it only on request and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.view_share_poster_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSharePosterAppBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its id set.
    int id;
    missingId: {
      id = R.id.view_share_poster_app_img;
      ImageView viewSharePosterAppImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewSharePosterAppImg == null) {
        break missingId;
      }
      id = R.id.view_share_poster_app_qr;
      ImageView viewSharePosterAppQr = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewSharePosterAppQr == null) {
        break missingId;
      }
      return new ViewSharePosterAppBinding((RelativeLayout) rootView, viewSharePosterAppImg,
          viewSharePosterAppQr);
    }
    // This line is reached only through a break, so id still holds the lookup that returned null.
    // getResourceName turns it into the package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
