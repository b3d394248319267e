/*
 * Binds the activity_college_select layout, whose only required views are a list, a search field
 * and a title bar. inflate creates the tree and passes it to bind, which checks the three IDs in
 * turn and builds the holder once all are found. The first missing ID is reported through a
 * NullPointerException.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityCollegeSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the three views plus the root without checking them; bind is the path that guarantees
   * they are non-null.
   */
  public ActivityCollegeSelectBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull EditText searchEditText, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.searchEditText = searchEditText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollegeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_college_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollegeSelectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id pointing at the view that was not found; for
    // example, a missing search_edit_text ends the checks before title_bar.
    missingId: {
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException for any other root
      // type.
      return new ActivityCollegeSelectBinding((LinearLayout) rootView, listView, searchEditText,
          titleBar);
    }
    // Resource name of the missing ID, used so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
