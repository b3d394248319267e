/*
 * Holds the views of the dialog_common_hint layout, a LinearLayout root with one Button and two
 * TextViews, as final fields. Instances come from bind, either directly or through the inflate
 * overloads. bind fails fast with an exception naming the first child ID that is absent from the
 * tree.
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

public final class DialogCommonHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final TextView dialogRoomContent;

  @NonNull
  public final TextView dialogRoomTitle;

  public DialogCommonHintBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnter,
      @NonNull TextView dialogRoomContent, @NonNull TextView dialogRoomTitle) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.dialogRoomContent = dialogRoomContent;
    this.dialogRoomTitle = dialogRoomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use it for layout params without
    // adding the view; the view is added explicitly below only when asked.
    View root = inflater.inflate(R.layout.dialog_common_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonHintBinding bind(@NonNull View rootView) {
    int id;
    // The lookups are checked in the order btn_enter, dialog_room_content, dialog_room_title. id
    // always tracks the view being searched, so a break leaves it on the one that was not found.
    missingId: {
      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.dialog_room_content;
      TextView dialogRoomContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoomContent == null) {
        break missingId;
      }

      id = R.id.dialog_room_title;
      TextView dialogRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoomTitle == null) {
        break missingId;
      }

      // This line is reached only when all three lookups returned non-null views.
      return new DialogCommonHintBinding((LinearLayout) rootView, btnEnter, dialogRoomContent,
          dialogRoomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
