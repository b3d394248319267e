/*
 * Binds the activity_search_by_text_sale layout to typed references to its views. inflate builds
 * the view tree, optionally adds it to a parent, and hands the layout's root to bind. bind looks
 * up seven required children by id and calls the constructor only when all of them are found. The
 * object then holds those views in final fields, and getRoot returns the LinearLayout root.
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

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.base.views.SwipeHideKeyboardListView;
import im.zuber.app.R;
import im.zuber.app.controller.widget.CommonQuickInputLayout;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivitySearchByTextSaleBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout only after every
   * lookup succeeds, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the child whose id is loading_layout2, so the field name and the id differ.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final CommonQuickInputLayout quickInputLayout;

  @NonNull
  public final ImageView searchEditBtnDelete;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RelativeLayout searchEditTextLayout;

  @NonNull
  public final SwipeHideKeyboardListView swipeHideKeyboardListView;

  @NonNull
  public final TitleBar titleBar;

  public ActivitySearchByTextSaleBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull CommonQuickInputLayout quickInputLayout,
      @NonNull ImageView searchEditBtnDelete, @NonNull EditText searchEditText,
      @NonNull RelativeLayout searchEditTextLayout,
      @NonNull SwipeHideKeyboardListView swipeHideKeyboardListView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.quickInputLayout = quickInputLayout;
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
  public static ActivitySearchByTextSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams from a container for the root, so
    // layout_ attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchByTextSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // still returning the layout's own root, which is what bind needs. A true attachToParent
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_search_by_text_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchByTextSaleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup sets id before searching, so after a break id holds the view that was not found.
    // For example, if loading_layout2 is found but quick_input_layout is absent, the block exits
    // at the second check and the later ids are never searched.
    missingId: {
      id = R.id.loading_layout2;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.quick_input_layout;
      CommonQuickInputLayout quickInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickInputLayout == null) {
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

      return new ActivitySearchByTextSaleBinding((LinearLayout) rootView, loadingLayout,
          quickInputLayout, searchEditBtnDelete, searchEditText, searchEditTextLayout,
          swipeHideKeyboardListView, titleBar);
    }
    // getResourceName gives the full package:type/entry name, ending for example in
    // id/quick_input_layout. No partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
