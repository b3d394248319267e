/*
 * Binds the activity_search_topic layout to typed references to its views. Unlike the other search
 * bindings, it has no title bar and holds both a SwipeHideKeyboardListView and a RecyclerView,
 * plus a ScrollView and separate cancel, search and clear controls. inflate creates the tree and
 * passes its root to bind. bind resolves eleven children in a fixed order, building the object
 * only when every one is present, and getRoot returns the LinearLayout root.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.base.views.SwipeHideKeyboardListView;
import im.zuber.app.R;

public final class ActivitySearchTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An ImageView with the activity_search_clear_img id, separate from searchEditBtnDelete. Both
   * are required, and this one is checked first.
   */
  @NonNull
  public final ImageView activitySearchClearImg;

  /**
   * btnCancel is an ImageView and btnSearch is a TextView. Neither is a Button subclass, and this
   * class attaches no click handling to either.
   */
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnSearch;

  /**
   * Bound to id list_view. The other search bindings use swipe_hide_keyboard_list_view for the
   * same view type.
   */
  @NonNull
  public final SwipeHideKeyboardListView listView;

  /**
   * Bound to id loading_layout, whereas the other bindings here map the same field name to
   * loading_layout2.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * RecyclerView and listView are separate required views. The binding holds both, and which one
   * shows data is decided outside this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Required like every other field. A layout variant without scroll_view fails in bind before the
   * constructor runs.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView searchEditBtnDelete;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RelativeLayout searchEditTextLayout;

  /**
   * Stores the twelve references as given, with no validation. Only objects built by bind are
   * certain to have no null fields.
   */
  public ActivitySearchTopicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activitySearchClearImg, @NonNull ImageView btnCancel,
      @NonNull TextView btnSearch, @NonNull SwipeHideKeyboardListView listView,
      @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ScrollView scrollView,
      @NonNull ImageView searchEditBtnDelete, @NonNull EditText searchEditText,
      @NonNull RelativeLayout searchEditTextLayout) {
    this.rootView = rootView;
    this.activitySearchClearImg = activitySearchClearImg;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.searchEditBtnDelete = searchEditBtnDelete;
    this.searchEditText = searchEditText;
    this.searchEditTextLayout = searchEditTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller chooses where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout's root, which bind needs,
    // rather than the parent. addView on a null parent fails when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTopicBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run from activity_search_clear_img to search_edit_text_layout, each setting id
    // before the search. For example, if recycler_view is missing, the five earlier lookups
    // succeed, the sixth breaks out with id equal to R.id.recycler_view, and refresh_layout and
    // the later ids are never searched.
    missingId: {
      id = R.id.activity_search_clear_img;
      ImageView activitySearchClearImg = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchClearImg == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.list_view;
      SwipeHideKeyboardListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_edit_btn_delete;
      ImageView searchEditBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchEditBtnDelete == null) {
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

      // Runs only after all eleven lookups returned non-null. The cast requires the inflated root
      // to be a LinearLayout.
      return new ActivitySearchTopicBinding((LinearLayout) rootView, activitySearchClearImg,
          btnCancel, btnSearch, listView, loadingLayout, recyclerView, refreshLayout, scrollView,
          searchEditBtnDelete, searchEditText, searchEditTextLayout);
    }
    // The name resolves through the root's Resources, so id must exist there. The message carries
    // the full package:type/entry name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
