/*
 * Binds the activity_users_demand layout, exposing its title bar, scroll view, notice editor and
 * add-city text view as typed fields. inflate builds the tree and passes the root to bind, which
 * looks up the four required children in order and throws naming the first absent one.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityUsersDemandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as TextView and bound from add_city_btn; since the generic lookup result is cast on
   * assignment, a view of an incompatible class at that id fails with ClassCastException.
   */
  @NonNull
  public final TextView addCityButton;

  @NonNull
  public final EditText noticeContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityUsersDemandBinding(@NonNull LinearLayout rootView, @NonNull TextView addCityButton,
      @NonNull EditText noticeContent, @NonNull ScrollView scrollView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addCityButton = addCityButton;
    this.noticeContent = noticeContent;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsersDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added manually only when attachToParent is true, which
   * then requires parent to be non-null.
   */
  @NonNull
  public static ActivityUsersDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_users_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsersDemandBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; setting id before each one leaves it on the failed view when the
    // block is exited, e.g. with scroll_view missing id equals R.id.scroll_view and title_bar is
    // never searched.
    missingId: {
      id = R.id.add_city_btn;
      TextView addCityButton = ViewBindings.findChildViewById(rootView, id);
      if (addCityButton == null) {
        break missingId;
      }

      id = R.id.notice_content;
      EditText noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityUsersDemandBinding((LinearLayout) rootView, addCityButton, noticeContent,
          scrollView, titleBar);
    }
    // Converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
