/*
 * Binds the view_publish_bed layout, whose LinearLayout root holds an edit button, a
 * BedRentStatusButton, a PublishBedPhotoView, and text views for title, price, rejection and video
 * hint. inflate builds the tree from the resource and hands its root to bind, which finds each
 * child by id and packs them into a holder whose fields cannot be reassigned. bind can also be
 * called on its own for a root that was inflated elsewhere.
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
import im.zuber.app.controller.views.publish.BedRentStatusButton;
import im.zuber.app.controller.views.publish.PublishBedPhotoView;

public final class ViewPublishBedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnEdit;

  /**
   * Typed as the app's own button class, so a view of another class under this id fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final BedRentStatusButton btnStatus;

  @NonNull
  public final PublishBedPhotoView image;

  @NonNull
  public final TextView onlineTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView reject;

  @NonNull
  public final TextView videoHint;

  public ViewPublishBedBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEdit,
      @NonNull BedRentStatusButton btnStatus, @NonNull PublishBedPhotoView image,
      @NonNull TextView onlineTitle, @NonNull TextView price, @NonNull TextView reject,
      @NonNull TextView videoHint) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnStatus = btnStatus;
    this.image = image;
    this.onlineTitle = onlineTitle;
    this.price = price;
    this.reject = reject;
    this.videoHint = videoHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPublishBedBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree with no layout params from a container; the caller attaches getRoot()
    // where it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPublishBedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params, while the add step below controls attaching.
    View root = inflater.inflate(R.layout.view_publish_bed, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPublishBedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children are checked in field order, so if both the status button and the price view are
    // missing, the message names only the status button id.
    missingId: {
      id = R.id.view_publish_bed_btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.view_publish_bed_btn_status;
      BedRentStatusButton btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.view_publish_bed_image;
      // The photo child must be a PublishBedPhotoView; the generic lookup casts to the local's
      // type when it is assigned, so a plain view here throws.
      PublishBedPhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.view_publish_bed_online_title;
      TextView onlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (onlineTitle == null) {
        break missingId;
      }

      id = R.id.view_publish_bed_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.view_publish_bed_reject;
      TextView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.view_publish_bed_video_hint;
      TextView videoHint = ViewBindings.findChildViewById(rootView, id);
      if (videoHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewPublishBedBinding((LinearLayout) rootView, btnEdit, btnStatus, image,
          onlineTitle, price, reject, videoHint);
    }
    // id holds the lookup that broke out of the block, turned here into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
