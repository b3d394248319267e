/*
 * Inflates the activity_demand_step_complete layout and binds five views beneath its LinearLayout
 * root into public final fields: three TextViews, an ImageView and a TitleBar. inflate delegates
 * to bind. bind checks the five ids in order and either returns a complete instance or throws
 * naming the first absent id.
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
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityDemandStepCompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView roomCompleteHint;

  @NonNull
  public final ImageView roomCompleteHintimg;

  @NonNull
  public final TextView roomCompleteSubHint;

  /**
   * Declared as TextView, so bind accepts any TextView subclass under room_create_complete_btn,
   * Button included.
   */
  @NonNull
  public final TextView roomCreateCompleteBtn;

  @NonNull
  public final TitleBar titleBar;

  /**
   * References are stored unchecked; only bind guarantees none of the six is null.
   */
  public ActivityDemandStepCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView roomCompleteHint, @NonNull ImageView roomCompleteHintimg,
      @NonNull TextView roomCompleteSubHint, @NonNull TextView roomCreateCompleteBtn,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.roomCompleteHint = roomCompleteHint;
    this.roomCompleteHintimg = roomCompleteHintimg;
    this.roomCompleteSubHint = roomCompleteSubHint;
    this.roomCreateCompleteBtn = roomCreateCompleteBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemandStepCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandStepCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own root; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_demand_step_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemandStepCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.room_complete_hint;
      TextView roomCompleteHint = ViewBindings.findChildViewById(rootView, id);
      if (roomCompleteHint == null) {
        break missingId;
      }

      id = R.id.room_complete_hintimg;
      ImageView roomCompleteHintimg = ViewBindings.findChildViewById(rootView, id);
      if (roomCompleteHintimg == null) {
        break missingId;
      }

      id = R.id.room_complete_sub_hint;
      TextView roomCompleteSubHint = ViewBindings.findChildViewById(rootView, id);
      if (roomCompleteSubHint == null) {
        break missingId;
      }

      id = R.id.room_create_complete_btn;
      TextView roomCreateCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (roomCreateCompleteBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all five ids resolve; the root must be a LinearLayout or this cast
      // throws.
      return new ActivityDemandStepCompleteBinding((LinearLayout) rootView, roomCompleteHint,
          roomCompleteHintimg, roomCompleteSubHint, roomCreateCompleteBtn, titleBar);
    }
    // Example: if room_complete_sub_hint is absent, the third check breaks out and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
