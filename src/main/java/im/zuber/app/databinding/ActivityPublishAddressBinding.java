/*
 * View binding for the address publishing screen: it holds the root and eleven child views of that
 * layout in final fields, so callers reach them without repeated findViewById. Callers either use
 * inflate, which creates the view tree, or pass an existing tree to bind; both paths end in bind.
 * Bind looks up every required child and either builds the binding or throws, naming the first id
 * it could not find. The instance only carries references and sets no listeners, text or state.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityPublishAddressBinding implements ViewBinding {
  /**
   * Top view of the inflated layout and the value getRoot returns. Bind casts the tree root to
   * RelativeLayout, so the layout must keep that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView publishAddressBtnAdd;

  @NonNull
  public final TextView publishAddressEmtpyBtnAdd;

  @NonNull
  public final TextView publishAddressListBtnSearch;

  @NonNull
  public final EditText publishAddressListSearch;

  @NonNull
  public final View publishAddressListSearchBg;

  @NonNull
  public final LinearLayout publishAddressListSearchLayout;

  @NonNull
  public final RelativeLayout publishAddressListTitle;

  @NonNull
  public final LinearLayout publishEmptyView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores each argument as given. Several parameters share a type, such as the four TextViews, so
   * two swapped arguments in bind would still compile and bind the wrong views.
   */
  public ActivityPublishAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull ListView listView,
      @NonNull TextView publishAddressBtnAdd, @NonNull TextView publishAddressEmtpyBtnAdd,
      @NonNull TextView publishAddressListBtnSearch, @NonNull EditText publishAddressListSearch,
      @NonNull View publishAddressListSearchBg,
      @NonNull LinearLayout publishAddressListSearchLayout,
      @NonNull RelativeLayout publishAddressListTitle, @NonNull LinearLayout publishEmptyView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.listView = listView;
    this.publishAddressBtnAdd = publishAddressBtnAdd;
    this.publishAddressEmtpyBtnAdd = publishAddressEmtpyBtnAdd;
    this.publishAddressListBtnSearch = publishAddressListBtnSearch;
    this.publishAddressListSearch = publishAddressListSearch;
    this.publishAddressListSearchBg = publishAddressListSearchBg;
    this.publishAddressListSearchLayout = publishAddressListSearchLayout;
    this.publishAddressListTitle = publishAddressListTitle;
    this.publishEmptyView = publishEmptyView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the tree is created detached, and the caller attaches it, e.g.
    // through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. That way the parent still supplies
    // layout params, but the inflater returns the new root rather than the parent, and the root is
    // then added by hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_publish_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishAddressBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing.
    int id;
    // Every lookup breaks out of this labelled block on null. The return inside runs only when all
    // eleven children were found.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches below rootView, so a required view may sit at any depth in the
      // layout.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.publish_address_btn_add;
      TextView publishAddressBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressBtnAdd == null) {
        break missingId;
      }

      id = R.id.publish_address_emtpy_btn_add;
      TextView publishAddressEmtpyBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressEmtpyBtnAdd == null) {
        break missingId;
      }

      id = R.id.publish_address_list_btn_search;
      TextView publishAddressListBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressListBtnSearch == null) {
        break missingId;
      }

      id = R.id.publish_address_list_search;
      EditText publishAddressListSearch = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressListSearch == null) {
        break missingId;
      }

      id = R.id.publish_address_list_search_bg;
      View publishAddressListSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressListSearchBg == null) {
        break missingId;
      }

      id = R.id.publish_address_list_search_layout;
      LinearLayout publishAddressListSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressListSearchLayout == null) {
        break missingId;
      }

      id = R.id.publish_address_list_title;
      RelativeLayout publishAddressListTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishAddressListTitle == null) {
        break missingId;
      }

      id = R.id.publish_empty_view;
      LinearLayout publishEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (publishEmptyView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the top view of the layout to be a RelativeLayout. Arguments are passed
      // in field order.
      return new ActivityPublishAddressBinding((RelativeLayout) rootView, btnCancel, listView,
          publishAddressBtnAdd, publishAddressEmtpyBtnAdd, publishAddressListBtnSearch,
          publishAddressListSearch, publishAddressListSearchBg, publishAddressListSearchLayout,
          publishAddressListTitle, publishEmptyView, titleBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, e.g. one ending in id/list_view when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
