/*
 * Binds the view_chat_list_user_name layout, holding its root LinearLayout plus two ImageViews and
 * two TextViews as final fields. inflate builds the tree and always hands it to bind, which looks
 * up the four children in a fixed order. bind either returns a filled binding or throws. Instances
 * share no state, and each call to bind does fresh lookups on the root it is given.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

/**
 * Fields are set once in the constructor and never replaced, so a re-inflated layout needs a new
 * bind call.
 */
public final class ViewChatListUserNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView viewChatListUserNameAuth;

  @NonNull
  public final ImageView viewChatListUserNameBiz;

  @NonNull
  public final TextView viewChatListUserNameCustomerService;

  @NonNull
  public final TextView viewChatListUserNameName;

  public ViewChatListUserNameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewChatListUserNameAuth, @NonNull ImageView viewChatListUserNameBiz,
      @NonNull TextView viewChatListUserNameCustomerService,
      @NonNull TextView viewChatListUserNameName) {
    this.rootView = rootView;
    this.viewChatListUserNameAuth = viewChatListUserNameAuth;
    this.viewChatListUserNameBiz = viewChatListUserNameBiz;
    this.viewChatListUserNameCustomerService = viewChatListUserNameCustomerService;
    this.viewChatListUserNameName = viewChatListUserNameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatListUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout attributes that depend on a
    // container; the three-argument overload supplies a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatListUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_list_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatListUserNameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run auth, biz, customer service, then name. The first null breaks out with id still
    // set to that lookup, so only the earliest missing view is reported even when several are
    // absent.
    missingId: {
      id = R.id.view_chat_list_user_name_auth;
      ImageView viewChatListUserNameAuth = ViewBindings.findChildViewById(rootView, id);
      if (viewChatListUserNameAuth == null) {
        break missingId;
      }

      id = R.id.view_chat_list_user_name_biz;
      ImageView viewChatListUserNameBiz = ViewBindings.findChildViewById(rootView, id);
      if (viewChatListUserNameBiz == null) {
        break missingId;
      }

      id = R.id.view_chat_list_user_name_customer_service;
      TextView viewChatListUserNameCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (viewChatListUserNameCustomerService == null) {
        break missingId;
      }

      id = R.id.view_chat_list_user_name_name;
      TextView viewChatListUserNameName = ViewBindings.findChildViewById(rootView, id);
      if (viewChatListUserNameName == null) {
        break missingId;
      }

      return new ViewChatListUserNameBinding((LinearLayout) rootView, viewChatListUserNameAuth,
          viewChatListUserNameBiz, viewChatListUserNameCustomerService, viewChatListUserNameName);
    }
    // getResourceName turns the int ID into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
