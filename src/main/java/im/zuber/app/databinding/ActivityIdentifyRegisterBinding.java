/*
 * Gives typed access to the root and five named children of the activity_identify_register layout,
 * including the two EditText fields. Inflating goes through bind, which looks each child up once
 * and fails fast on the first absent one, so a binding built by bind carries every reference.
 * Nothing is kept beyond the final fields.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityIdentifyRegisterBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout to match the cast in bind; the layout's root must be that class or
   * binding fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final LinearLayout identityAuthBottomButtonLayout;

  @NonNull
  public final EditText identityEditName;

  @NonNull
  public final EditText identityEditNum;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the references as given without null checks; the NonNull annotations are the only guard
   * when code builds a binding here instead of through bind.
   */
  public ActivityIdentifyRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEnter,
      @NonNull LinearLayout identityAuthBottomButtonLayout, @NonNull EditText identityEditName,
      @NonNull EditText identityEditNum, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.identityAuthBottomButtonLayout = identityAuthBottomButtonLayout;
    this.identityEditName = identityEditName;
    this.identityEditNum = identityEditNum;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which is
    // the view bind needs; attaching is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_identify_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifyRegisterBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so on any break it holds the id that was being
    // searched for; lookups run in alphabetical order of the id names.
    missingId: {
      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.identity_auth_bottom_button_layout;
      LinearLayout identityAuthBottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (identityAuthBottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.identity_edit_name;
      EditText identityEditName = ViewBindings.findChildViewById(rootView, id);
      if (identityEditName == null) {
        break missingId;
      }

      id = R.id.identity_edit_num;
      EditText identityEditNum = ViewBindings.findChildViewById(rootView, id);
      if (identityEditNum == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Only reached after all five lookups succeeded; the root cast is the last step that can
      // fail.
      return new ActivityIdentifyRegisterBinding((RelativeLayout) rootView, btnEnter,
          identityAuthBottomButtonLayout, identityEditName, identityEditNum, titleBar);
    }
    // Example: with btn_enter present and identity_edit_name absent, the break leaves id at
    // R.id.identity_edit_name, and getResourceName turns that into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
