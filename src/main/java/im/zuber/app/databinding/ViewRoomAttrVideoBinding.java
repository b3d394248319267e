/*
 * Binds a RelativeLayout-rooted layout to final fields for a divider, a VideoUploadLayout, a
 * content layout, a title and a video advice text. Both inflate overloads inflate the layout
 * detached and pass its root to bind. bind looks up the five children in a fixed order and returns
 * a filled holder only if every lookup succeeds; the first missing child ends in an exception
 * naming its id.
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
import im.zuber.common.uploader.VideoUploadLayout;

public final class ViewRoomAttrVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View lineView;

  /**
   * Declared as VideoUploadLayout; a view of another class under video_upload_layout makes bind
   * throw ClassCastException at its lookup.
   */
  @NonNull
  public final VideoUploadLayout videoUploadLayout;

  @NonNull
  public final LinearLayout viewRoomAttrContentLayout;

  @NonNull
  public final TextView viewRoomAttrTitle;

  @NonNull
  public final TextView viewRoomAttrVideoAdvice;

  public ViewRoomAttrVideoBinding(@NonNull RelativeLayout rootView, @NonNull View lineView,
      @NonNull VideoUploadLayout videoUploadLayout, @NonNull LinearLayout viewRoomAttrContentLayout,
      @NonNull TextView viewRoomAttrTitle, @NonNull TextView viewRoomAttrVideoAdvice) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.videoUploadLayout = videoUploadLayout;
    this.viewRoomAttrContentLayout = viewRoomAttrContentLayout;
    this.viewRoomAttrTitle = viewRoomAttrTitle;
    this.viewRoomAttrVideoAdvice = viewRoomAttrVideoAdvice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomAttrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomAttrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value the layout's root instead of the parent; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_room_attr_video, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomAttrVideoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Looked up second, after the divider, so with both missing the divider's id is the one
      // reported.
      id = R.id.video_upload_layout;
      VideoUploadLayout videoUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoUploadLayout == null) {
        break missingId;
      }

      id = R.id.view_room_attr_content_layout;
      LinearLayout viewRoomAttrContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrContentLayout == null) {
        break missingId;
      }

      id = R.id.view_room_attr_title;
      TextView viewRoomAttrTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrTitle == null) {
        break missingId;
      }

      id = R.id.view_room_attr_video_advice;
      TextView viewRoomAttrVideoAdvice = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrVideoAdvice == null) {
        break missingId;
      }

      // The root handed to bind must be a RelativeLayout for this cast to pass.
      return new ViewRoomAttrVideoBinding((RelativeLayout) rootView, lineView, videoUploadLayout,
          viewRoomAttrContentLayout, viewRoomAttrTitle, viewRoomAttrVideoAdvice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
