/*
 * Gives typed access to the views of R.layout.activity_menu_manager under a LinearLayout root. The
 * layout has two grid views, a back image, several text views and two inner LinearLayouts. inflate
 * builds the tree and delegates to bind. bind resolves nine children by id and reuses the root for
 * one more field. The instance exposes all views as public final fields; getRoot and rootCopy
 * refer to the same LinearLayout.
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
import im.zuber.app.controller.menu.view.DragGrid;
import im.zuber.app.controller.menu.view.OtherGridView;

public final class ActivityMenuManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout moreBanner;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView moreCategoryText;

  @NonNull
  public final TextView myCategoryText;

  @NonNull
  public final OtherGridView otherGridView;

  /**
   * Always holds the same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final LinearLayout rootCopy;

  @NonNull
  public final LinearLayout subscribeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final DragGrid userGridView;

  /**
   * Takes rootView and rootCopy separately, even though bind supplies one LinearLayout for both.
   */
  public ActivityMenuManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout moreBanner, @NonNull ImageView backButton,
      @NonNull TextView moreCategoryText, @NonNull TextView myCategoryText,
      @NonNull OtherGridView otherGridView, @NonNull LinearLayout rootCopy,
      @NonNull LinearLayout subscribeLayout, @NonNull TextView titleText,
      @NonNull TextView saveButton, @NonNull DragGrid userGridView) {
    this.rootView = rootView;
    this.moreBanner = moreBanner;
    this.backButton = backButton;
    this.moreCategoryText = moreCategoryText;
    this.myCategoryText = myCategoryText;
    this.otherGridView = otherGridView;
    this.rootCopy = rootCopy;
    this.subscribeLayout = subscribeLayout;
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.userGridView = userGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, and attaching is left to the addView below. A true
    // attachToParent with a null parent throws there.
    final View view = inflater.inflate(R.layout.activity_menu_manager, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityMenuManagerBinding bind(@NonNull View view) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup exits the block with id still holding the missing id, so the code after it
    // can name it in the exception.
    missingId: {
      id = R.id.activity_menu_manager_more_banner;
      LinearLayout moreBanner = ViewBindings.findChildViewById(view, id);
      if (moreBanner == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(view, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.more_category_text;
      TextView moreCategoryText = ViewBindings.findChildViewById(view, id);
      if (moreCategoryText == null) {
        break missingId;
      }

      id = R.id.my_category_text;
      TextView myCategoryText = ViewBindings.findChildViewById(view, id);
      if (myCategoryText == null) {
        break missingId;
      }

      // The ids otherGridView and userGridView are camelCase, unlike the other ids here, and must
      // match the layout exactly.
      id = R.id.otherGridView;
      OtherGridView otherGridView = ViewBindings.findChildViewById(view, id);
      if (otherGridView == null) {
        break missingId;
      }

      // The root layout is also bound under its own id.
      LinearLayout rootCopy = (LinearLayout) view;

      // Lookup resumes after the root cast. Because nothing breaks at the cast, a missing
      // subscribe_main_layout is still reported by name.
      id = R.id.subscribe_main_layout;
      LinearLayout subscribeLayout = ViewBindings.findChildViewById(view, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveButton = ViewBindings.findChildViewById(view, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.userGridView;
      DragGrid userGridView = ViewBindings.findChildViewById(view, id);
      if (userGridView == null) {
        break missingId;
      }

      // rootCopy fills both the rootView and rootCopy parameters, so getRoot and the rootCopy
      // field return one object.
      return new ActivityMenuManagerBinding(rootCopy, moreBanner, backButton,
          moreCategoryText, myCategoryText, otherGridView, rootCopy, subscribeLayout, titleText,
          saveButton, userGridView);
    }
    // Builds the message from a name of the form package:id/tv_save. Only the first id whose
    // lookup failed is reported.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
