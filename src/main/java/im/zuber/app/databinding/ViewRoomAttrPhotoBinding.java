/*
 * Binds the photo attribute row: a RelativeLayout root holding an ImageUploadLayout, a divider
 * view, a content LinearLayout, a title, a hint TextView and two advice TextViews. inflate
 * inflates the layout resource and passes the root to bind. bind locates the seven children by id,
 * stops at the first missing one, and returns a binding whose final fields expose them. getRoot
 * returns the same RelativeLayout the binding was built from, so the caller attaches it and then
 * drives the upload area and labels through the fields.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.uploader.ImageUploadLayout;

public final class ViewRoomAttrPhotoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageUploadLayout imageUploadLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout viewRoomAttrContentLayout;

  @NonNull
  public final TextView viewRoomAttrHintText;

  @NonNull
  public final TextView viewRoomAttrPhotoAdvice;

  @NonNull
  public final TextView viewRoomAttrPhotoAdvice2;

  @NonNull
  public final TextView viewRoomAttrTitle;

  /**
   * The constructor only stores references and relies on bind to have found every view; a direct
   * call with null skips that check.
   */
  public ViewRoomAttrPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageUploadLayout imageUploadLayout, @NonNull View lineView,
      @NonNull LinearLayout viewRoomAttrContentLayout, @NonNull TextView viewRoomAttrHintText,
      @NonNull TextView viewRoomAttrPhotoAdvice, @NonNull TextView viewRoomAttrPhotoAdvice2,
      @NonNull TextView viewRoomAttrTitle) {
    this.rootView = rootView;
    this.imageUploadLayout = imageUploadLayout;
    this.lineView = lineView;
    this.viewRoomAttrContentLayout = viewRoomAttrContentLayout;
    this.viewRoomAttrHintText = viewRoomAttrHintText;
    this.viewRoomAttrPhotoAdvice = viewRoomAttrPhotoAdvice;
    this.viewRoomAttrPhotoAdvice2 = viewRoomAttrPhotoAdvice2;
    this.viewRoomAttrTitle = viewRoomAttrTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomAttrPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomAttrPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the inflater while attachToRoot stays false. The addView
    // below does the attach, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_room_attr_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomAttrPhotoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.image_upload_layout;
      // ImageUploadLayout comes from the im.zuber.common.uploader package. A view with this id
      // that is not an ImageUploadLayout throws ClassCastException on this assignment.
      ImageUploadLayout imageUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.view_room_attr_content_layout;
      LinearLayout viewRoomAttrContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrContentLayout == null) {
        break missingId;
      }

      id = R.id.view_room_attr_hint_text;
      TextView viewRoomAttrHintText = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrHintText == null) {
        break missingId;
      }

      id = R.id.view_room_attr_photo_advice;
      TextView viewRoomAttrPhotoAdvice = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrPhotoAdvice == null) {
        break missingId;
      }

      id = R.id.view_room_attr_photo_advice2;
      // Both advice TextViews are required. If only view_room_attr_photo_advice2 is absent, id
      // holds that id at the break and the message names it.
      TextView viewRoomAttrPhotoAdvice2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrPhotoAdvice2 == null) {
        break missingId;
      }

      id = R.id.view_room_attr_title;
      TextView viewRoomAttrTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrTitle == null) {
        break missingId;
      }

      return new ViewRoomAttrPhotoBinding((RelativeLayout) rootView, imageUploadLayout, lineView,
          viewRoomAttrContentLayout, viewRoomAttrHintText, viewRoomAttrPhotoAdvice,
          viewRoomAttrPhotoAdvice2, viewRoomAttrTitle);
    }
    // id here is the first id whose lookup returned null, since every earlier check passed before
    // it was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
