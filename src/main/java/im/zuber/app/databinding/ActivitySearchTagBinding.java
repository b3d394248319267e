/*
 * Binds the activity_search_tag layout to typed references to its views. The layout has the same
 * ids as the text-sale search binding, except that refresh_layout takes the place of
 * quick_input_layout. inflate creates the tree and passes its root to bind. bind resolves seven
 * children in a fixed order and builds the object only when each one exists, then getRoot exposes
 * the LinearLayout root.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.base.views.SwipeHideKeyboardListView;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivitySearchTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to id loading_layout2, not loading_layout.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * SmartRefreshLayout from the scwang refresh library. It is looked up second, so when both it
   * and loading_layout2 are missing, the error names loading_layout2.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView searchEditBtnDelete;

  /**
   * Declared as AppCompatEditText, where ActivitySearchByTextSaleBinding uses EditText. The view
   * at search_edit_text must be of this type, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final RelativeLayout searchEditTextLayout;

  @NonNull
  public final SwipeHideKeyboardListView swipeHideKeyboardListView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Assigns the arguments as given without validating them. Only bind guarantees that none of them
   * is null.
   */
  public ActivitySearchTagBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView searchEditBtnDelete, @NonNull AppCompatEditText searchEditText,
      @NonNull RelativeLayout searchEditTextLayout,
      @NonNull SwipeHideKeyboardListView swipeHideKeyboardListView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.searchEditBtnDelete = searchEditBtnDelete;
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
  public static ActivitySearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root, not the parent, comes back and
    // reaches bind. Attachment, when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTagBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Leaving this block by break skips the return, and id still names the failed lookup. For
    // example, if refresh_layout is missing, id equals R.id.refresh_layout, and
    // search_edit_btn_delete and the later ids are never queried.
    missingId: {
      id = R.id.loading_layout2;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_edit_btn_delete;
      ImageView searchEditBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchEditBtnDelete == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all seven lookups returned non-null. The cast requires the layout root
      // to be a LinearLayout.
      return new ActivitySearchTagBinding((LinearLayout) rootView, loadingLayout, refreshLayout,
          searchEditBtnDelete, searchEditText, searchEditTextLayout, swipeHideKeyboardListView,
          titleBar);
    }
    // Resolving the name requires id to exist in the resources of rootView. The failure surfaces
    // as a NullPointerException that carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
