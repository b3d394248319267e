/*
 * Binds the activity_city_select layout: a search field with its delete and cancel controls, two
 * list views, a side letter bar with an overlay text, and a title bar. inflate produces the view
 * tree and passes it to bind. bind resolves nine required children by ID in a fixed order and
 * returns a holder only when every one is present. The first absent ID ends the search and is
 * reported in a NullPointerException; a root that is not a LinearLayout fails the cast instead.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.PinnedSectionListView;
import im.zuber.app.R;
import im.zuber.app.view.SideLetterBar;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityCitySelectBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the screen and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView citySelectLetterOverlay;

  @NonNull
  public final ListView filterListview;

  @NonNull
  public final PinnedSectionListView pinnedsectionListview;

  @NonNull
  public final ImageView searchEditBtnDelete;

  @NonNull
  public final EditText searchEditText;

  /**
   * Looked up on its own ID, separately from searchEditText; the binding records nothing about how
   * the two views are nested.
   */
  @NonNull
  public final RelativeLayout searchEditTextLayout;

  @NonNull
  public final SideLetterBar sideLetterBar;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Arguments are matched by position. btnCancel and citySelectLetterOverlay are both TextView, so
   * swapping them in the call from bind would still compile but bind the wrong views.
   */
  public ActivityCitySelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView citySelectLetterOverlay, @NonNull ListView filterListview,
      @NonNull PinnedSectionListView pinnedsectionListview,
      @NonNull ImageView searchEditBtnDelete, @NonNull EditText searchEditText,
      @NonNull RelativeLayout searchEditTextLayout, @NonNull SideLetterBar sideLetterBar,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.citySelectLetterOverlay = citySelectLetterOverlay;
    this.filterListview = filterListview;
    this.pinnedsectionListview = pinnedsectionListview;
    this.searchEditBtnDelete = searchEditBtnDelete;
    this.searchEditText = searchEditText;
    this.searchEditTextLayout = searchEditTextLayout;
    this.sideLetterBar = sideLetterBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, if any, is used only to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_city_select, parent, false);
    if (attachToParent) {
      // Manual attach; attachToParent true with a null parent is not a supported combination.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitySelectBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks here, leaving id set to the ID that failed so the code
    // after the block can report it.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.city_select_letter_overlay;
      TextView citySelectLetterOverlay = ViewBindings.findChildViewById(rootView, id);
      if (citySelectLetterOverlay == null) {
        break missingId;
      }

      id = R.id.filter_listview;
      ListView filterListview = ViewBindings.findChildViewById(rootView, id);
      if (filterListview == null) {
        break missingId;
      }

      id = R.id.pinnedsection_listview;
      // findChildViewById is generic, so the declared variable type fixes the expected class; a
      // view of another type under this ID fails with ClassCastException at this assignment rather
      // than returning null.
      PinnedSectionListView pinnedsectionListview = ViewBindings.findChildViewById(rootView, id);
      if (pinnedsectionListview == null) {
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

      id = R.id.side_letter_bar;
      SideLetterBar sideLetterBar = ViewBindings.findChildViewById(rootView, id);
      if (sideLetterBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All nine lookups passed; the root is cast to LinearLayout, which throws if the layout's
      // root has another type.
      return new ActivityCitySelectBinding((LinearLayout) rootView, btnCancel,
          citySelectLetterOverlay, filterListview, pinnedsectionListview, searchEditBtnDelete,
          searchEditText, searchEditTextLayout, sideLetterBar, titleBar);
    }
    // Converts the failing ID to its resource name; for example, a missing side_letter_bar is
    // reported by name, and title_bar is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
