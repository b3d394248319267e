/*
 * Binds the text-row layout, rooted at a LinearLayout, to final fields: a divider, a title block
 * with title and subtitle, and a content layout with a main text, a sub text and a right-hand
 * ImageView. The inflate overloads lead into bind, which finds the eight children in a fixed order
 * and builds the holder only when none is missing. A failed lookup throws with the missing id's
 * resource name, so bind never hands back a holder with a null view.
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

public final class ViewRoomAttrTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout viewRoomAttrContentLayout;

  @NonNull
  public final TextView viewRoomAttrSubText;

  @NonNull
  public final TextView viewRoomAttrSubTitle;

  @NonNull
  public final TextView viewRoomAttrText;

  @NonNull
  public final ImageView viewRoomAttrTextRight;

  @NonNull
  public final TextView viewRoomAttrTitle;

  @NonNull
  public final LinearLayout viewRoomAttrTitleLayout;

  /**
   * The constructor trusts its arguments; bind is the path that proves all nine views exist before
   * calling it.
   */
  public ViewRoomAttrTextBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull LinearLayout viewRoomAttrContentLayout, @NonNull TextView viewRoomAttrSubText,
      @NonNull TextView viewRoomAttrSubTitle, @NonNull TextView viewRoomAttrText,
      @NonNull ImageView viewRoomAttrTextRight, @NonNull TextView viewRoomAttrTitle,
      @NonNull LinearLayout viewRoomAttrTitleLayout) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.viewRoomAttrContentLayout = viewRoomAttrContentLayout;
    this.viewRoomAttrSubText = viewRoomAttrSubText;
    this.viewRoomAttrSubTitle = viewRoomAttrSubTitle;
    this.viewRoomAttrText = viewRoomAttrText;
    this.viewRoomAttrTextRight = viewRoomAttrTextRight;
    this.viewRoomAttrTitle = viewRoomAttrTitle;
    this.viewRoomAttrTitleLayout = viewRoomAttrTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomAttrTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent and nothing attached, so the caller adds getRoot()
    // to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomAttrTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view equal to the layout's own root,
    // which bind needs; the parent, if any, only provides layout parameters here.
    View root = inflater.inflate(R.layout.view_room_attr_text, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, where a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomAttrTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.view_room_attr_sub_text;
      TextView viewRoomAttrSubText = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrSubText == null) {
        break missingId;
      }

      id = R.id.view_room_attr_sub_title;
      TextView viewRoomAttrSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrSubTitle == null) {
        break missingId;
      }

      id = R.id.view_room_attr_text;
      TextView viewRoomAttrText = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrText == null) {
        break missingId;
      }

      // The view under view_room_attr_text_right must be an ImageView or a subclass, since the
      // lookup result is cast on this assignment and another type throws ClassCastException.
      id = R.id.view_room_attr_text_right;
      ImageView viewRoomAttrTextRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrTextRight == null) {
        break missingId;
      }

      id = R.id.view_room_attr_title;
      TextView viewRoomAttrTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrTitle == null) {
        break missingId;
      }

      id = R.id.view_room_attr_title_layout;
      LinearLayout viewRoomAttrTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrTitleLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, as the cast assumes; a root of another type throws
      // ClassCastException here.
      return new ViewRoomAttrTextBinding((LinearLayout) rootView, lineView,
          viewRoomAttrContentLayout, viewRoomAttrSubText, viewRoomAttrSubTitle, viewRoomAttrText,
          viewRoomAttrTextRight, viewRoomAttrTitle, viewRoomAttrTitleLayout);
    }
    // id holds the last id tried; if view_room_attr_text_right and view_room_attr_title are both
    // absent, the sequence stops at text_right, the earlier of the two, so only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException carrying the full resource name, of the
    // form package:type/entry, rather than as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
