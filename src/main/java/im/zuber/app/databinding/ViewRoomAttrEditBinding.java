/*
 * Binds the editable attribute row: a RelativeLayout root with a divider view, title and subtitle
 * TextViews, a title LinearLayout, a content LinearLayout, an EditText for the value and a
 * TextView for its unit. inflate produces the views from the layout resource and calls bind. bind
 * looks up the seven children by id in a fixed order and builds the binding only if none is
 * missing. The fields are final and public, so after binding callers read the EditText and set
 * labels through them.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewRoomAttrEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout viewRoomAttrContentLayout;

  @NonNull
  public final EditText viewRoomAttrEditText;

  @NonNull
  public final TextView viewRoomAttrEditTextUnit;

  @NonNull
  public final TextView viewRoomAttrSubTitle;

  @NonNull
  public final TextView viewRoomAttrTitle;

  @NonNull
  public final LinearLayout viewRoomAttrTitleLayout;

  /**
   * Arguments follow the field order. The title and subtitle TextViews share a type, so bind must
   * pass them in exactly this order.
   */
  public ViewRoomAttrEditBinding(@NonNull RelativeLayout rootView, @NonNull View lineView,
      @NonNull LinearLayout viewRoomAttrContentLayout, @NonNull EditText viewRoomAttrEditText,
      @NonNull TextView viewRoomAttrEditTextUnit, @NonNull TextView viewRoomAttrSubTitle,
      @NonNull TextView viewRoomAttrTitle, @NonNull LinearLayout viewRoomAttrTitleLayout) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.viewRoomAttrContentLayout = viewRoomAttrContentLayout;
    this.viewRoomAttrEditText = viewRoomAttrEditText;
    this.viewRoomAttrEditTextUnit = viewRoomAttrEditTextUnit;
    this.viewRoomAttrSubTitle = viewRoomAttrSubTitle;
    this.viewRoomAttrTitle = viewRoomAttrTitle;
    this.viewRoomAttrTitleLayout = viewRoomAttrTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomAttrEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root without parent layout params; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomAttrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_attr_edit, parent, false);
    // Attaches by hand after inflation, guarded by the flag; a null parent with the flag set
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomAttrEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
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

      id = R.id.view_room_attr_edit_text;
      // The value field is typed EditText, so a view with this id of another type throws
      // ClassCastException at this assignment rather than breaking out.
      EditText viewRoomAttrEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrEditText == null) {
        break missingId;
      }

      id = R.id.view_room_attr_edit_text_unit;
      // The unit label is a separate TextView beside the EditText, so its text is not part of the
      // edit field's content.
      TextView viewRoomAttrEditTextUnit = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrEditTextUnit == null) {
        break missingId;
      }

      id = R.id.view_room_attr_sub_title;
      TextView viewRoomAttrSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAttrSubTitle == null) {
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

      // Reached only after all seven lookups succeed; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ViewRoomAttrEditBinding((RelativeLayout) rootView, lineView,
          viewRoomAttrContentLayout, viewRoomAttrEditText, viewRoomAttrEditTextUnit,
          viewRoomAttrSubTitle, viewRoomAttrTitle, viewRoomAttrTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
