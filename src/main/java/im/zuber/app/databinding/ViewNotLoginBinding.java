/*
 * Gives typed access to four child views of the view_not_login layout under a RelativeLayout root.
 * inflate builds the layout and hands its root to bind. bind resolves loginBtn, loginDesc,
 * nodataContainer and viewNotLoginLoadding in that order and throws if any is absent; the
 * resulting fields are final.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewNotLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView loginDesc;

  /**
   * nodataContainer and viewNotLoginLoadding are RelativeLayouts found below the root, distinct
   * from rootView itself.
   */
  @NonNull
  public final RelativeLayout nodataContainer;

  @NonNull
  public final RelativeLayout viewNotLoginLoadding;

  public ViewNotLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView loginBtn,
      @NonNull TextView loginDesc, @NonNull RelativeLayout nodataContainer,
      @NonNull RelativeLayout viewNotLoginLoadding) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.loginDesc = loginDesc;
    this.nodataContainer = nodataContainer;
    this.viewNotLoginLoadding = viewNotLoginLoadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root; parent only lends layout
    // params here, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_not_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order is login_btn, login_desc, nodata_container, view_not_login_loadding; when
      // several are missing, the earliest in this order is the one named in the exception.
      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_desc;
      TextView loginDesc = ViewBindings.findChildViewById(rootView, id);
      if (loginDesc == null) {
        break missingId;
      }

      id = R.id.nodata_container;
      RelativeLayout nodataContainer = ViewBindings.findChildViewById(rootView, id);
      if (nodataContainer == null) {
        break missingId;
      }

      id = R.id.view_not_login_loadding;
      RelativeLayout viewNotLoginLoadding = ViewBindings.findChildViewById(rootView, id);
      if (viewNotLoginLoadding == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind must be given this layout's root, not one of
      // its children or a view from another layout.
      return new ViewNotLoginBinding((RelativeLayout) rootView, loginBtn, loginDesc,
          nodataContainer, viewNotLoginLoadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
