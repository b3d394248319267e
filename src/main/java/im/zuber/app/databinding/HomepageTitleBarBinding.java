/*
 * Binds the homepage_title_bar layout, whose top view is a RelativeLayout, to typed fields.
 * inflate produces the tree and hands it to bind, which looks up four child views by id in a fixed
 * order. bind throws naming the first absent view, so a returned binding never has a null field.
 * Every field points into the one tree the binding was made from.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class HomepageTitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final TextView homeTitleBarBtnCity;

  @NonNull
  public final TextView titleBarContent;

  /**
   * No checks are made here; callers outside bind must themselves pass views taken from the same
   * tree.
   */
  public HomepageTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAdd,
      @NonNull ImageView btnSearch, @NonNull TextView homeTitleBarBtnCity,
      @NonNull TextView titleBarContent) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSearch = btnSearch;
    this.homeTitleBarBtnCity = homeTitleBarBtnCity;
    this.titleBarContent = titleBarContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.homepage_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageTitleBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order is btn_add, btn_search, home_title_bar_btn_city, title_bar_content; the first null
    // ends the block, so at most one missing id is ever reported, even when several are absent.
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // This id is looked up only below this layout's root, so the view of the same id in
      // home_biz_title_bar does not interfere.
      id = R.id.home_title_bar_btn_city;
      TextView homeTitleBarBtnCity = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleBarBtnCity == null) {
        break missingId;
      }

      id = R.id.title_bar_content;
      TextView titleBarContent = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContent == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new HomepageTitleBarBinding((RelativeLayout) rootView, btnAdd, btnSearch,
          homeTitleBarBtnCity, titleBarContent);
    }
    // Reached only after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
