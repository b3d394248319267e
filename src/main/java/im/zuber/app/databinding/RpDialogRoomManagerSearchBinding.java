/*
 * Gives typed access to the rp_dialog_room_manager_search layout: a LinearLayout root containing a
 * cancel TextView, an ExpandableListView, a LoadingLayout and an EditText. inflate builds the
 * tree, and bind looks up the four views by id. bind returns the holder only if every view is
 * found; otherwise it throws with the missing id's name.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;

/**
 * A view binding for the layout file 'rp_dialog_room_manager_search'.
 */
public final class RpDialogRoomManagerSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ExpandableListView listView;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * Bound from rp_dialog_room_manager_search_edit_text; the field name drops the layout prefix.
   */
  @NonNull
  public final EditText editText;

  public RpDialogRoomManagerSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull ExpandableListView listView,
      @NonNull LoadingLayout loadingLayout, @NonNull EditText editText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RpDialogRoomManagerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RpDialogRoomManagerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets inflate create layout params for the root from the
    // parent, yet still return the root itself.
    View root = inflater.inflate(R.layout.rp_dialog_room_manager_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RpDialogRoomManagerSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_cancel, list_view, loading_layout, then the edit text; the first one that
    // comes back null stops the sequence, and its id is reported.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.list_view;
      ExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rp_dialog_room_manager_search_edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // All four views were found; the cast needs the root to be a LinearLayout.
      return new RpDialogRoomManagerSearchBinding((LinearLayout) rootView, btnCancel, listView,
          loadingLayout, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
