/*
 * Gives typed access to the rp_dialog_room_search layout, a LinearLayout root with a cancel
 * TextView, a plain ListView and an EditText. bind finds the three views by id in order and throws
 * if any is missing. inflate creates the tree and delegates to bind.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

/**
 * A view binding for the layout file 'rp_dialog_room_search'.
 */
public final class RpDialogRoomSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Unlike in RpDialogRoomManagerSearchBinding, this is a ListView, and no LoadingLayout is bound
   * here.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final EditText editText;

  public RpDialogRoomSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull ListView listView, @NonNull EditText editText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.listView = listView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RpDialogRoomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RpDialogRoomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rp_dialog_room_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RpDialogRoomSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // This layout reuses the id rp_dialog_room_manager_search_edit_text for its text field, so
      // both search bindings read their EditText from the same id name.
      id = R.id.rp_dialog_room_manager_search_edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new RpDialogRoomSearchBinding((LinearLayout) rootView, btnCancel, listView, editText);
    }
    // Builds the message from the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
