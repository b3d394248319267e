/*
 * Holds typed references to the views of the refresh-appoint hint dialog layout: an enter button
 * and a content text view, with no title bar unlike the publish dialogs. Inflating and binding an
 * existing view both go through bind. bind resolves the two children by id and throws on the first
 * missing one, so a returned instance has both set.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class DialogRefreshAppointHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final TextView contentText;

  public DialogRefreshAppointHintBinding(@NonNull LinearLayout rootView,
      @NonNull Button enterButton, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefreshAppointHintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefreshAppointHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching by hand keeps the value passed to bind equal to the
    // layout root.
    View root = inflater.inflate(R.layout.dialog_refresh_appoint_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefreshAppointHintBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the view that was not found.
    missingId: {
      id = R.id.btn_enter;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      // The text view is resolved by this id within the same root as the button; a layout without
      // it fails bind even if the button is present.
      id = R.id.dialog_room_create_hint_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Reached only when both views are found; the root must be a LinearLayout for the cast.
      return new DialogRefreshAppointHintBinding((LinearLayout) rootView, enterButton, contentText);
    }
    // getResourceName expands the failing id so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
