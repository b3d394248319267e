/*
 * Collects the views of activity_room_select: a LinearLayout root containing a LoadingLayout, a
 * ListView, a search-related RelativeLayout, TextView and ImageView, plus a TitleBar. The static
 * inflate overloads and bind are the ways to obtain an instance; bind checks the six ids in order
 * and throws on the first absent one, so it only returns bindings with all fields resolved.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityRoomSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ListView roombedListview;

  @NonNull
  public final ImageView searchEditBtnDelete;

  /**
   * Declared as TextView, so the lookup below also accepts any TextView subclass under
   * search_edit_text, such as an EditText.
   */
  @NonNull
  public final TextView searchEditText;

  @NonNull
  public final RelativeLayout searchEditTextLayout;

  @NonNull
  public final TitleBar titleBar;

  public ActivityRoomSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull ListView roombedListview,
      @NonNull ImageView searchEditBtnDelete, @NonNull TextView searchEditText,
      @NonNull RelativeLayout searchEditTextLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.roombedListview = roombedListview;
    this.searchEditBtnDelete = searchEditBtnDelete;
    this.searchEditText = searchEditText;
    this.searchEditTextLayout = searchEditTextLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only supplies layout params, and attaching is done by addView
    // below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_room_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before the null test, so a break leaves id at the first missing
    // view, e.g. search_edit_btn_delete when loading_layout and roombed_listview were found but
    // the delete button is absent.
    missingId: {
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id = R.id.loading_layout);
      if (loadingLayout == null) {
        break missingId;
      }

      ListView roombedListview = ViewBindings.findChildViewById(rootView, id = R.id.roombed_listview);
      if (roombedListview == null) {
        break missingId;
      }

      ImageView searchEditBtnDelete = ViewBindings.findChildViewById(rootView, id = R.id.search_edit_btn_delete);
      if (searchEditBtnDelete == null) {
        break missingId;
      }

      TextView searchEditText = ViewBindings.findChildViewById(rootView, id = R.id.search_edit_text);
      if (searchEditText == null) {
        break missingId;
      }

      RelativeLayout searchEditTextLayout = ViewBindings.findChildViewById(rootView, id = R.id.search_edit_text_layout);
      if (searchEditTextLayout == null) {
        break missingId;
      }

      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id = R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityRoomSelectBinding((LinearLayout) rootView, loadingLayout, roombedListview,
          searchEditBtnDelete, searchEditText, searchEditTextLayout, titleBar);
    }
    // getResourceName yields the full resource name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
