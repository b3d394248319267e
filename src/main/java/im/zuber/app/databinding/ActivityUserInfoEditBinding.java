/*
 * Binds the activity_user_info_edit layout, whose root is a RelativeLayout rather than a
 * LinearLayout. The root holds an ImageView, a TextView, a QuickInputLayout, a TitleBar and an
 * EditText. Both inflate methods hand the layout root to bind, which checks the five children in
 * order and throws, naming the first one that is absent.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.widget.QuickInputLayout;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityUserInfoEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView editDesc;

  @NonNull
  public final QuickInputLayout quickInputLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText userInfoEditText;

  public ActivityUserInfoEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteButton, @NonNull TextView editDesc,
      @NonNull QuickInputLayout quickInputLayout, @NonNull TitleBar titleBar,
      @NonNull EditText userInfoEditText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editDesc = editDesc;
    this.quickInputLayout = quickInputLayout;
    this.titleBar = titleBar;
    this.userInfoEditText = userInfoEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // its XML through the parent, while still returning the layout root for bind.
    View root = inflater.inflate(R.layout.activity_user_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // btn_delete is checked first, so if the layout has none of the five views, the error names
      // btn_delete.
      id = R.id.btn_delete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_desc;
      TextView editDesc = ViewBindings.findChildViewById(rootView, id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.quick_input_layout;
      QuickInputLayout quickInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickInputLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_info_edit_text;
      EditText userInfoEditText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditText == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; a LinearLayout root holding all five children would pass
      // every lookup and then throw ClassCastException here.
      return new ActivityUserInfoEditBinding((RelativeLayout) rootView, deleteButton, editDesc,
          quickInputLayout, titleBar, userInfoEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
