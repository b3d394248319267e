/*
 * Binds the home_biz_title_bar layout, whose top view is a FrameLayout, to typed fields. inflate
 * builds the tree and passes it to bind. bind looks up the city text view by id below the root and
 * throws naming that id if it is absent, so a returned binding has both fields set.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class HomeBizTitleBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView homeTitleBarBtnCity;

  /**
   * Stores the references unchecked; bind is where the city view is confirmed to exist.
   */
  public HomeBizTitleBarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView homeTitleBarBtnCity) {
    this.rootView = rootView;
    this.homeTitleBarBtnCity = homeTitleBarBtnCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBizTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBizTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_biz_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBizTitleBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The same id also appears in the homepage_title_bar layout, but each binding searches only
      // below its own root, so the two never clash.
      id = R.id.home_title_bar_btn_city;
      TextView homeTitleBarBtnCity = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleBarBtnCity == null) {
        break missingId;
      }

      // Unlike most layouts here, the top view must be a FrameLayout for this cast to succeed.
      return new HomeBizTitleBarBinding((FrameLayout) rootView, homeTitleBarBtnCity);
    }
    // Runs only when the city view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
