/*
 * Turns a small screen layout into a holder of typed view references: a root RelativeLayout, a
 * bottom LinearLayout, three buttons and a title bar. inflate builds the tree from the layout
 * resource and passes it to bind. bind resolves each child by id and fails fast, naming the first
 * one that is missing.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * Immutable holder; the three Button fields are separate references and nothing here links their
 * behaviour.
 */
public final class ActivityUserAuthRemarkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final Button btnAboutUs;

  public ActivityUserAuthRemarkBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnCancel, @NonNull Button btnEnter,
      @NonNull TitleBar titleBar, @NonNull Button btnAboutUs) {
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.btnCancel = btnCancel;
    this.btnEnter = btnEnter;
    this.titleBar = titleBar;
    this.btnAboutUs = btnAboutUs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUserAuthRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAuthRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater, so a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_user_auth_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAuthRemarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in this order; if both bottom_layout and btn_cancel are missing, only
      // bottom_layout is reported, because the block exits at the first null.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_auth_remark_btn_about_us;
      Button btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      // The root is narrowed here only after every child was found, so a wrong root type surfaces
      // as ClassCastException, not as the missing-view error.
      return new ActivityUserAuthRemarkBinding((RelativeLayout) rootView, bottomLayout, btnCancel,
          btnEnter, titleBar, btnAboutUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
