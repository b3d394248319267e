/*
 * Holds typed references to the views of the publish-limit dialog layout: a confirm title bar, ten
 * buttons in baby, people-number, pet and sex groups, and the linear layout of the people-number
 * group. An instance comes from inflating the layout with one of the inflate methods or from
 * binding an existing view. Both paths go through bind, which resolves all twelve children in a
 * fixed order and stops at the first one it cannot find. The object only carries these final
 * references and adds no behaviour beyond returning the root.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.DialogConfirmTitleBar;

public final class DialogPublishLimitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DialogConfirmTitleBar titleBar;

  @NonNull
  public final Button babyButton1;

  @NonNull
  public final Button babyButton2;

  @NonNull
  public final Button peopleNumberButton0;

  @NonNull
  public final Button peopleNumberButton1;

  @NonNull
  public final Button peopleNumberButton2;

  /**
   * A container view rather than a button; it is still required, so a layout without it fails bind
   * like a missing button would.
   */
  @NonNull
  public final LinearLayout peopleNumberLayout;

  @NonNull
  public final Button petButton1;

  @NonNull
  public final Button petButton2;

  @NonNull
  public final Button sexButton0;

  @NonNull
  public final Button sexButton1;

  @NonNull
  public final Button sexButton2;

  /**
   * Stores the views as given without checking them; bind is the path that verifies each one
   * exists before calling this constructor.
   */
  public DialogPublishLimitBinding(@NonNull LinearLayout rootView,
      @NonNull DialogConfirmTitleBar titleBar, @NonNull Button babyButton1,
      @NonNull Button babyButton2, @NonNull Button peopleNumberButton0,
      @NonNull Button peopleNumberButton1, @NonNull Button peopleNumberButton2,
      @NonNull LinearLayout peopleNumberLayout, @NonNull Button petButton1,
      @NonNull Button petButton2, @NonNull Button sexButton0, @NonNull Button sexButton1,
      @NonNull Button sexButton2) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.babyButton1 = babyButton1;
    this.babyButton2 = babyButton2;
    this.peopleNumberButton0 = peopleNumberButton0;
    this.peopleNumberButton1 = peopleNumberButton1;
    this.peopleNumberButton2 = peopleNumberButton2;
    this.peopleNumberLayout = peopleNumberLayout;
    this.petButton1 = petButton1;
    this.petButton2 = petButton2;
    this.sexButton0 = sexButton0;
    this.sexButton1 = sexButton1;
    this.sexButton2 = sexButton2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is left detached, for
    // callers such as dialogs that set the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false even when the caller asks to attach,
    // because an attaching inflate would return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.dialog_publish_limit, parent, false);
    if (attachToParent) {
      // Adding the view here keeps the returned root the layout's own LinearLayout, which bind
      // needs for its lookups and its cast.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishLimitBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the view that was not found, so the code after
    // the block can report it.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // first in this sequence, starting with the title bar.
      id = R.id.dialog_confirm_title_bar;
      DialogConfirmTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.dialog_publish_limit_baby_1;
      Button babyButton1 = ViewBindings.findChildViewById(rootView, id);
      if (babyButton1 == null) {
        break missingId;
      }

      id = R.id.dialog_publish_limit_baby_2;
      Button babyButton2 = ViewBindings.findChildViewById(rootView, id);
      if (babyButton2 == null) {
        break missingId;
      }

      id = R.id.dialog_publish_limit_people_number_0;
      Button peopleNumberButton0 = ViewBindings.findChildViewById(rootView, id);
      if (peopleNumberButton0 == null) {
        break missingId;
      }

      id = R.id.dialog_publish_limit_people_number_1;
      Button peopleNumberButton1 = ViewBindings.findChildViewById(rootView, id);
      if (peopleNumberButton1 == null) {
        break missingId;
      }

      id = R.id.dialog_publish_limit_people_number_2;
      Button peopleNumberButton2 = ViewBindings.findChildViewById(rootView, id);
      if (peopleNumberButton2 == null) {
        break missingId;
      }

      // findChildViewById searches the views below the root, so this layout is found wherever it
      // sits in the hierarchy, like the buttons.
      id = R.id.dialog_publish_limit_people_number_layout;
      LinearLayout peopleNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleNumberLayout == null) {
        break missingId;
      }

      id = R.id.dialog_publish_limit_pet_1;
      Button petButton1 = ViewBindings.findChildViewById(rootView, id);
      if (petButton1 == null) {
        break missingId;
      }

      id = R.id.dialog_publish_limit_pet_2;
      Button petButton2 = ViewBindings.findChildViewById(rootView, id);
      if (petButton2 == null) {
        break missingId;
      }

      id = R.id.dialog_publish_limit_sex_0;
      Button sexButton0 = ViewBindings.findChildViewById(rootView, id);
      if (sexButton0 == null) {
        break missingId;
      }

      id = R.id.dialog_publish_limit_sex_1;
      Button sexButton1 = ViewBindings.findChildViewById(rootView, id);
      if (sexButton1 == null) {
        break missingId;
      }

      id = R.id.dialog_publish_limit_sex_2;
      Button sexButton2 = ViewBindings.findChildViewById(rootView, id);
      if (sexButton2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; a root that is not a LinearLayout fails this
      // cast with a ClassCastException.
      return new DialogPublishLimitBinding((LinearLayout) rootView, titleBar, babyButton1,
          babyButton2, peopleNumberButton0, peopleNumberButton1, peopleNumberButton2,
          peopleNumberLayout, petButton1, petButton2, sexButton0, sexButton1, sexButton2);
    }
    // The id left by the failing break is turned into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
