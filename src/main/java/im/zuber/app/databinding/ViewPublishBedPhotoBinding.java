/*
 * Binds the view_publish_bed_photo layout: a RelativeLayout root holding two image views and a
 * text view. inflate creates the tree from the resource and passes its root to bind, which finds
 * each child by id and throws if one is absent; bind also works on a root inflated elsewhere.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewPublishBedPhotoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView hasVideo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView noVideo;

  public ViewPublishBedPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView hasVideo,
      @NonNull ImageView image, @NonNull TextView noVideo) {
    this.rootView = rootView;
    this.hasVideo = hasVideo;
    this.image = image;
    this.noVideo = noVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPublishBedPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPublishBedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, so the
    // returned root is the inflated layout either way.
    View root = inflater.inflate(R.layout.view_publish_bed_photo, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPublishBedPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order, so with has_video present and image missing, the error names the
    // image id and no_video is never checked.
    missingId: {
      id = R.id.view_publish_bed_photo_has_video;
      ImageView hasVideo = ViewBindings.findChildViewById(rootView, id);
      if (hasVideo == null) {
        break missingId;
      }

      id = R.id.view_publish_bed_photo_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.view_publish_bed_photo_no_video;
      TextView noVideo = ViewBindings.findChildViewById(rootView, id);
      if (noVideo == null) {
        break missingId;
      }

      // Unlike the sibling bindings, the root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ViewPublishBedPhotoBinding((RelativeLayout) rootView, hasVideo, image, noVideo);
    }
    // id holds the failed lookup, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
