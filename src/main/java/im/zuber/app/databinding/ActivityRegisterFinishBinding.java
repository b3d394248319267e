/*
 * Gives typed access to the views of the registration finish layout, whose root is a ScrollView.
 * The inflate overloads build the tree and pass its root to bind, which finds four child ids in
 * order. Bind constructs the binding only when none is missing; a missing one ends in a
 * NullPointerException naming it. Three of the four fields are typed LinearLayout and one
 * TextView, so the layout must keep those ids on views of those types or the assignment in bind
 * fails with a ClassCastException.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ActivityRegisterFinishBinding implements ViewBinding {
  /**
   * Unlike most bindings here the root is a ScrollView, and getRoot returns that type.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final LinearLayout rentInButton;

  @NonNull
  public final LinearLayout rentOutButton;

  @NonNull
  public final LinearLayout saleButton;

  public ActivityRegisterFinishBinding(@NonNull ScrollView rootView,
      @NonNull TextView continueButton, @NonNull LinearLayout rentInButton,
      @NonNull LinearLayout rentOutButton, @NonNull LinearLayout saleButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.rentInButton = rentInButton;
    this.rentOutButton = rentOutButton;
    this.saleButton = saleButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if register_finish_btn_rent_in and register_finish_btn_sale are both absent, the
      // rent_in lookup fails first and the thrown message names only that id.
      id = R.id.register_finish_btn_continue;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.register_finish_btn_rent_in;
      LinearLayout rentInButton = ViewBindings.findChildViewById(rootView, id);
      if (rentInButton == null) {
        break missingId;
      }

      id = R.id.register_finish_btn_rent_out;
      LinearLayout rentOutButton = ViewBindings.findChildViewById(rootView, id);
      if (rentOutButton == null) {
        break missingId;
      }

      id = R.id.register_finish_btn_sale;
      LinearLayout saleButton = ViewBindings.findChildViewById(rootView, id);
      if (saleButton == null) {
        break missingId;
      }

      return new ActivityRegisterFinishBinding((ScrollView) rootView, continueButton, rentInButton,
          rentOutButton, saleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
