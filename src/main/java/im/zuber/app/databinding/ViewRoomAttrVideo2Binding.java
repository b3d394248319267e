/*
 * Binds a RelativeLayout-rooted layout to final fields for a VideoUploadLayout2 found under the id
 * image_upload_layout, a divider, a content layout, a title, a hint text and a photo advice text.
 * Callers reach bind either through inflate or by handing over a root already inflated. bind
 * fetches the six children in a fixed order and constructs the holder only when each one is
 * present; otherwise it throws, naming the first one absent.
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
import im.zuber.common.uploader.VideoUploadLayout2;

public final class ViewRoomAttrVideo2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The view under image_upload_layout must be a VideoUploadLayout2; the lookup result is cast on
   * assignment in bind, so another type there throws ClassCastException.
   */
  @NonNull
  public final VideoUploadLayout2 imageUploadLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout viewRoomAttrContentLayout;

  @NonNull
  public final TextView viewRoomAttrHintText;

  @NonNull
  public final TextView viewRoomAttrPhotoAdvice;

  @NonNull
  public final TextView viewRoomAttrTitle;

  public ViewRoomAttrVideo2Binding(@NonNull RelativeLayout rootView,
      @NonNull VideoUploadLayout2 imageUploadLayout, @NonNull View lineView,
      @NonNull LinearLayout viewRoomAttrContentLayout, @NonNull TextView viewRoomAttrHintText,
      @NonNull TextView viewRoomAttrPhotoAdvice, @NonNull TextView viewRoomAttrTitle) {
    this.rootView = rootView;
    this.imageUploadLayout = imageUploadLayout;
    this.lineView = lineView;
    this.viewRoomAttrContentLayout = viewRoomAttrContentLayout;
    this.viewRoomAttrHintText = viewRoomAttrHintText;
    this.viewRoomAttrPhotoAdvice = viewRoomAttrPhotoAdvice;
    this.viewRoomAttrTitle = viewRoomAttrTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomAttrVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomAttrVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than the parent, keeping
    // bind's input correct; attaching, when asked, happens on the next lines and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_room_attr_video2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomAttrVideo2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so a layout lacking both this view and any later one reports
      // image_upload_layout.
      id = R.id.image_upload_layout;
      VideoUploadLayout2 imageUploadLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.view_room_attr_title;
      TextView viewRoomAttrTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrTitle == null) {
        break missingId;
      }

      // The cast makes a RelativeLayout root a precondition of bind.
      return new ViewRoomAttrVideo2Binding((RelativeLayout) rootView, imageUploadLayout, lineView,
          viewRoomAttrContentLayout, viewRoomAttrHintText, viewRoomAttrPhotoAdvice,
          viewRoomAttrTitle);
    }
    // id is still the value set just before the failed lookup, turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
