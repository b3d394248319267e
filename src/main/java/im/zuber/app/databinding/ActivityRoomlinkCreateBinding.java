/*
 * Binds the activity_roomlink_create layout. It inflates the layout, looks up five required child
 * views by ID and stores them with the LinearLayout root in final fields. Both inflate overloads
 * funnel into bind. Bind either returns a binding with every field set or throws on the first view
 * it cannot find.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.ExpandListView;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityRoomlinkCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ExpandListView zukerAddList;

  @NonNull
  public final ScrollView zukerAddListScroll;

  /**
   * Takes views that are already resolved. Bind checks each one for null before calling this; a
   * direct caller must supply them itself.
   */
  public ActivityRoomlinkCreateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDelete, @NonNull TextView btnEnter, @NonNull TitleBar titleBar,
      @NonNull ExpandListView zukerAddList, @NonNull ScrollView zukerAddListScroll) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEnter = btnEnter;
    this.titleBar = titleBar;
    this.zukerAddList = zukerAddList;
    this.zukerAddListScroll = zukerAddListScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomlinkCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomlinkCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater derive layout params. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_roomlink_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomlinkCreateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing view. If btn_delete is found but
    // btn_enter is not, id is R.id.btn_enter at the break, only that ID is reported, and title_bar
    // and the lists are never checked.
    missingId: {
      id = R.id.btn_delete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.zuker_add_list;
      // The declared variable type drives the generic lookup. A view with this ID that is not an
      // ExpandListView fails with ClassCastException rather than the missing-view error.
      ExpandListView zukerAddList = ViewBindings.findChildViewById(rootView, id);
      if (zukerAddList == null) {
        break missingId;
      }

      id = R.id.zuker_add_list_scroll;
      ScrollView zukerAddListScroll = ViewBindings.findChildViewById(rootView, id);
      if (zukerAddListScroll == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views; the arguments follow the
      // constructor's parameter order.
      return new ActivityRoomlinkCreateBinding((LinearLayout) rootView, btnDelete, btnEnter,
          titleBar, zukerAddList, zukerAddListScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
