/*
 * Connects the activity_search_by_text layout to its LinearLayout root and eight required
 * children: two LoadingLayouts, a SmartRefreshLayout, a search EditText with its RelativeLayout
 * and delete ImageView, a SwipeHideKeyboardListView and a TitleBar. inflate builds the tree,
 * optionally attaches it and hands the root to bind. bind resolves each child by ID in order and
 * either builds the binding or throws for the first missing one.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.base.views.SwipeHideKeyboardListView;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivitySearchByTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * A second LoadingLayout under its own ID, loading_layout2. Both it and loading_layout must be
   * present for bind to succeed.
   */
  @NonNull
  public final LoadingLayout loadingLayout2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound from R.id.search_edit_btn_delete, so the field name differs from the ID.
   */
  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RelativeLayout searchEditTextLayout;

  /**
   * Bound from R.id.swipe_hide_keyboard_list_view, not list_view as in ActivitySearchBinding, so
   * each layout must use its own ID.
   */
  @NonNull
  public final SwipeHideKeyboardListView swipeHideKeyboardListView;

  @NonNull
  public final TitleBar titleBar;

  public ActivitySearchByTextBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull LoadingLayout loadingLayout2,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView deleteButton,
      @NonNull EditText searchEditText, @NonNull RelativeLayout searchEditTextLayout,
      @NonNull SwipeHideKeyboardListView swipeHideKeyboardListView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.loadingLayout2 = loadingLayout2;
    this.refreshLayout = refreshLayout;
    this.deleteButton = deleteButton;
    this.searchEditText = searchEditText;
    this.searchEditTextLayout = searchEditTextLayout;
    this.swipeHideKeyboardListView = swipeHideKeyboardListView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchByTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and without a parent the root's own layout attributes are not applied
    // as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchByTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so that the inflated root, not parent, reaches bind. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_search_by_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchByTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported when several are absent. For example, a root
      // missing both loading_layout2 and title_bar reports loading_layout2.
      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout2;
      LoadingLayout loadingLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout2 == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_edit_btn_delete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_edit_text_layout;
      RelativeLayout searchEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchEditTextLayout == null) {
        break missingId;
      }

      id = R.id.swipe_hide_keyboard_list_view;
      SwipeHideKeyboardListView swipeHideKeyboardListView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHideKeyboardListView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast needs a LinearLayout root.
      return new ActivitySearchByTextBinding((LinearLayout) rootView, loadingLayout, loadingLayout2,
          refreshLayout, deleteButton, searchEditText, searchEditTextLayout,
          swipeHideKeyboardListView, titleBar);
    }
    // id holds the ID of the failed step, which getResourceName expands into a full name for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
