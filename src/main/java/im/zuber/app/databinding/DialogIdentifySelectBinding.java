/*
 * Wraps the dialog_identify_select layout in an object with typed references to its root, a close
 * image and two text buttons. inflate builds the view tree and passes its root to bind. bind finds
 * each child by id and only then constructs the object, so no field is left null.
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

@SuppressWarnings("all")
public final class DialogIdentifySelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnFace;

  @NonNull
  public final TextView btnPhoto;

  public DialogIdentifySelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnFace, @NonNull TextView btnPhoto) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFace = btnFace;
    this.btnPhoto = btnPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdentifySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdentifySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching happens below.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_identify_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdentifySelectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still holding the id just tried, so the message
    // names the first missing view. For example, a layout lacking btn_face fails there before
    // btn_photo is checked.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_face;
      TextView btnFace = ViewBindings.findChildViewById(rootView, id);
      if (btnFace == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      TextView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      return new DialogIdentifySelectBinding((RelativeLayout) rootView, btnClose, btnFace,
          btnPhoto);
    }
    // getResourceName turns the int id into a readable name of the form package:id/btn_close for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
