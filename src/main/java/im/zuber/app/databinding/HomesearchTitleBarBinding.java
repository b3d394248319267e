/*
 * Binds the homesearch_title_bar layout, whose top view is a LinearLayout, to typed fields.
 * inflate builds the tree and passes it to bind, which resolves four child views by id in a fixed
 * order. One of them is a RelativeLayout that sits inside the tree. bind throws naming the first
 * view it cannot find, so a returned binding has every field set, each referring into that one
 * tree.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class HomesearchTitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView searchEditBtnDelete;

  @NonNull
  public final TextView searchEditText;

  @NonNull
  public final RelativeLayout searchEditTextLayout;

  @NonNull
  public final TextView titleBarBtnBack;

  /**
   * Takes the views as given; bind is the path that checks each was actually found.
   */
  public HomesearchTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchEditBtnDelete, @NonNull TextView searchEditText,
      @NonNull RelativeLayout searchEditTextLayout, @NonNull TextView titleBarBtnBack) {
    this.rootView = rootView;
    this.searchEditBtnDelete = searchEditBtnDelete;
    this.searchEditText = searchEditText;
    this.searchEditTextLayout = searchEditTextLayout;
    this.titleBarBtnBack = titleBarBtnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomesearchTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomesearchTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.homesearch_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomesearchTitleBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order is search_edit_btn_delete, search_edit_text, search_edit_text_layout,
    // title_bar_btn_back. Views are matched at any depth below rootView, so views nested inside
    // search_edit_text_layout are still found, and a missing one is named ahead of any later
    // absent view.
    missingId: {
      id = R.id.search_edit_btn_delete;
      ImageView searchEditBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchEditBtnDelete == null) {
        break missingId;
      }

      // The field is typed TextView, so the view with this id must be a TextView or a subclass of
      // it.
      id = R.id.search_edit_text;
      TextView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_edit_text_layout;
      RelativeLayout searchEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchEditTextLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_btn_back;
      TextView titleBarBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBtnBack == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, not the RelativeLayout found
      // inside it.
      return new HomesearchTitleBarBinding((LinearLayout) rootView, searchEditBtnDelete,
          searchEditText, searchEditTextLayout, titleBarBtnBack);
    }
    // Runs only after a break, with id still naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
