/*
 * Binds the views of the activity_publish_room_complete layout, whose root is a LinearLayout, to
 * final typed fields. inflate builds the tree and passes its root to bind. bind resolves seven
 * required children by id in a fixed order, then hands them with the root to the constructor. If
 * any is absent, the first missing one in that order is reported by resource name in a
 * NullPointerException, so a returned binding never holds a null field.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityPublishRoomCompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * step5Radio1 and step5Radio2 come from ids publish_room_step5_rb1 and publish_room_step5_rb2.
   * Nothing in this class groups them, so any exclusive selection between them is set up
   * elsewhere.
   */
  @NonNull
  public final AppCompatRadioButton step5Radio1;

  @NonNull
  public final AppCompatRadioButton step5Radio2;

  @NonNull
  public final TextView completeHint;

  @NonNull
  public final ImageView completeHintImage;

  @NonNull
  public final TextView completeSubHint;

  /**
   * Bound to room_create_complete_btn but typed TextView, so only TextView members are reachable
   * without a cast.
   */
  @NonNull
  public final TextView createCompleteButton;

  @NonNull
  public final TitleBar titleBar;

  public ActivityPublishRoomCompleteBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatRadioButton step5Radio1, @NonNull AppCompatRadioButton step5Radio2,
      @NonNull TextView completeHint, @NonNull ImageView completeHintImage,
      @NonNull TextView completeSubHint, @NonNull TextView createCompleteButton,
      @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.step5Radio1 = step5Radio1;
    this.step5Radio2 = step5Radio2;
    this.completeHint = completeHint;
    this.completeHintImage = completeHintImage;
    this.completeSubHint = completeSubHint;
    this.createCompleteButton = createCompleteButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPublishRoomCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishRoomCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView afterwards, so the
    // layout's root, not the parent, reaches bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_publish_room_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishRoomCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order. If both publish_room_step5_rb2 and title_bar were missing, the
      // exception would name publish_room_step5_rb2 because it is checked first.
      id = R.id.publish_room_step5_rb1;
      AppCompatRadioButton step5Radio1 = ViewBindings.findChildViewById(rootView, id);
      if (step5Radio1 == null) {
        break missingId;
      }

      id = R.id.publish_room_step5_rb2;
      AppCompatRadioButton step5Radio2 = ViewBindings.findChildViewById(rootView, id);
      if (step5Radio2 == null) {
        break missingId;
      }

      id = R.id.room_complete_hint;
      TextView completeHint = ViewBindings.findChildViewById(rootView, id);
      if (completeHint == null) {
        break missingId;
      }

      id = R.id.room_complete_hintimg;
      ImageView completeHintImage = ViewBindings.findChildViewById(rootView, id);
      if (completeHintImage == null) {
        break missingId;
      }

      id = R.id.room_complete_sub_hint;
      TextView completeSubHint = ViewBindings.findChildViewById(rootView, id);
      if (completeSubHint == null) {
        break missingId;
      }

      id = R.id.room_create_complete_btn;
      TextView createCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (createCompleteButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout. A view of another class passed to
      // bind throws ClassCastException here, after all children were found.
      return new ActivityPublishRoomCompleteBinding((LinearLayout) rootView, step5Radio1,
          step5Radio2, completeHint, completeHintImage, completeSubHint, createCompleteButton,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
