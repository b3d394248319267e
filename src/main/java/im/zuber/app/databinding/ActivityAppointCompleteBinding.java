/*
 * Binds the appointment-complete activity layout to typed fields: a LinearLayout root holding
 * complete and continue buttons, a hint text and image, a sub-hint and a title bar. Either inflate
 * overload creates the view tree and hands it to bind. bind throws a NullPointerException naming
 * the first absent id, so callers never receive a partly filled binding.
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

public final class ActivityAppointCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both action buttons are typed as TextView rather than Button, which matches the widgets bind
   * finds for their ids.
   */
  @NonNull
  public final TextView completeButton;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView hintImage;

  @NonNull
  public final TextView subHintText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityAppointCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView completeButton, @NonNull TextView continueButton,
      @NonNull TextView hintText, @NonNull ImageView hintImage, @NonNull TextView subHintText,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.continueButton = continueButton;
    this.hintText = hintText;
    this.hintImage = hintImage;
    this.subHintText = subHintText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView only when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_appoint_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointCompleteBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id still set to that view's id. For example, a missing
    // room_complete_hintimg is reported even if title_bar, checked later, is also missing.
    missingId: {
      id = R.id.appoint_create_complete_btn;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.appoint_create_continue_btn;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.room_complete_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.room_complete_hintimg;
      ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      id = R.id.room_complete_sub_hint;
      TextView subHintText = ViewBindings.findChildViewById(rootView, id);
      if (subHintText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityAppointCompleteBinding((LinearLayout) rootView, completeButton,
          continueButton, hintText, hintImage, subHintText, titleBar);
    }
    // Reached only through a break, and builds the message from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
