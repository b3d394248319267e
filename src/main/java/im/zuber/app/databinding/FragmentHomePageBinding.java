/*
 * Binds the fragment_home_page layout, rooted at a LinearLayout, to a title bar, a tab indicator
 * and a pager. The inflate overloads build the tree and pass it to bind, and bind can also be
 * given a tree that already exists. An instance is built only when all three views are found, so
 * its final fields are never null.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.AppViewPager;
import im.zuber.app.R;
import im.zuber.app.view.HomePageTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomePageTitleBar homeTitleBar;

  /**
   * Holds a MagicIndicator, not a tab widget from the platform, despite the name tabLayout.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final AppViewPager viewpager;

  /**
   * Keeps the given references unchecked; bind does the null checks before calling this.
   */
  public FragmentHomePageBinding(@NonNull LinearLayout rootView,
      @NonNull HomePageTitleBar homeTitleBar, @NonNull MagicIndicator tabLayout,
      @NonNull AppViewPager viewpager) {
    this.rootView = rootView;
    this.homeTitleBar = homeTitleBar;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and the explicit addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    // addView on a null parent fails, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is home_title_bar, tab_layout, viewpager; if home_title_bar is missing, the
      // other two are never looked up.
      id = R.id.home_title_bar;
      HomePageTitleBar homeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      AppViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout.
      return new FragmentHomePageBinding((LinearLayout) rootView, homeTitleBar, tabLayout,
          viewpager);
    }
    // Names the first missing id in the exception message instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
