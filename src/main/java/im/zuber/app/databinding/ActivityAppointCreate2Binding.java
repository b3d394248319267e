/*
 * Binds the second appointment-creation screen's layout to typed fields: a city row, work-place
 * rows with delete icons and an add entry, enter and skip buttons, and the title bar. bind looks
 * up all twelve child ids in order inside a labeled block. It either returns a fully populated
 * binding or throws a NullPointerException naming the first id not found. Both inflate overloads
 * go through bind, so every binding passes the same check.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityAppointCreate2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from activity_demand_create_city. Field names do not follow the ids one to one, so bind
   * is where to check which id feeds which field.
   */
  @NonNull
  public final TextView cityText;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView workText;

  /**
   * work1Text and work1DeleteImage come from demand_work1 and demand_work1_delete_img. They are
   * separate from workDeleteImage1 and workDeleteImage2, which come from demand_work_delete_image1
   * and demand_work_delete_image2.
   */
  @NonNull
  public final TextView work1Text;

  @NonNull
  public final ImageView work1DeleteImage;

  @NonNull
  public final TextView workAddText;

  @NonNull
  public final ImageView workDeleteImage1;

  @NonNull
  public final ImageView workDeleteImage2;

  /**
   * cityLayout and workLayout come from rent_int_city_layout and rent_int_work_layout and are
   * distinct views from cityText and workText.
   */
  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final LinearLayout workLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so bind is the only way an instance is created, and only after all twelve lookups
   * have succeeded.
   */
  private ActivityAppointCreate2Binding(@NonNull LinearLayout rootView, @NonNull TextView cityText,
      @NonNull Button enterButton, @NonNull Button skipButton, @NonNull TextView workText,
      @NonNull TextView work1Text, @NonNull ImageView work1DeleteImage,
      @NonNull TextView workAddText, @NonNull ImageView workDeleteImage1,
      @NonNull ImageView workDeleteImage2, @NonNull LinearLayout cityLayout,
      @NonNull LinearLayout workLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.cityText = cityText;
    this.enterButton = enterButton;
    this.skipButton = skipButton;
    this.workText = workText;
    this.work1Text = work1Text;
    this.work1DeleteImage = work1DeleteImage;
    this.workAddText = workAddText;
    this.workDeleteImage1 = workDeleteImage1;
    this.workDeleteImage2 = workDeleteImage2;
    this.cityLayout = cityLayout;
    this.workLayout = workLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointCreate2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointCreate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent only supplies layout params; attaching is done by the addView
    // below, so attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_appoint_create2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointCreate2Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Lookups run in the order the fields are declared and stop at the first missing view. For
    // example, if btn_skip and title_bar are both absent, the exception names btn_skip.
    missingId: {
      id = R.id.activity_demand_create_city;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.demand_work;
      TextView workText = ViewBindings.findChildViewById(rootView, id);
      if (workText == null) {
        break missingId;
      }

      id = R.id.demand_work1;
      TextView work1Text = ViewBindings.findChildViewById(rootView, id);
      if (work1Text == null) {
        break missingId;
      }

      id = R.id.demand_work1_delete_img;
      ImageView work1DeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (work1DeleteImage == null) {
        break missingId;
      }

      id = R.id.demand_work_add;
      TextView workAddText = ViewBindings.findChildViewById(rootView, id);
      if (workAddText == null) {
        break missingId;
      }

      id = R.id.demand_work_delete_image1;
      ImageView workDeleteImage1 = ViewBindings.findChildViewById(rootView, id);
      if (workDeleteImage1 == null) {
        break missingId;
      }

      id = R.id.demand_work_delete_image2;
      ImageView workDeleteImage2 = ViewBindings.findChildViewById(rootView, id);
      if (workDeleteImage2 == null) {
        break missingId;
      }

      id = R.id.rent_int_city_layout;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.rent_int_work_layout;
      LinearLayout workLayout = ViewBindings.findChildViewById(rootView, id);
      if (workLayout == null) {
        break missingId;
      }

      // The same title_bar id is used by the other appointment bindings, so each layout must
      // define its own view with it.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException before a binding is returned.
      return new ActivityAppointCreate2Binding((LinearLayout) rootView, cityText, enterButton,
          skipButton, workText, work1Text, work1DeleteImage, workAddText, workDeleteImage1,
          workDeleteImage2, cityLayout, workLayout, titleBar);
    }
    // Reached only after a break, so id holds the first missing view, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
