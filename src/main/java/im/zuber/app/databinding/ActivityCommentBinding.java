/*
 * Binds the activity_comment layout, which holds a pager, a tab indicator and a title bar. inflate
 * builds the tree and hands it to bind, which finds the three views by ID and returns a holder
 * only when all exist. When one is missing, bind throws a NullPointerException that names it.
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
import im.zuber.common.widget.titlebar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppViewPager fragmentViewpager;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Keeps the views exactly as passed; presence is checked only in bind.
   */
  public ActivityCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AppViewPager fragmentViewpager, @NonNull MagicIndicator tabLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.fragmentViewpager = fragmentViewpager;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attaching off; the parent is used for layout params only, and
    // attaching happens below on request.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of the block, and the value left in id is the one
    // reported.
    missingId: {
      id = R.id.fragment_viewpager;
      AppViewPager fragmentViewpager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewpager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The indicator is found the same way as the platform views; the variable's type decides the
      // class the found view must have.
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout or the cast throws.
      return new ActivityCommentBinding((LinearLayout) rootView, fragmentViewpager, tabLayout,
          titleBar);
    }
    // The message carries the resource name, for example one ending in "id/tab_layout" when the
    // indicator is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
