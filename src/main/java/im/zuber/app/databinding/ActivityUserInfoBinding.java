/*
 * Binds the activity_user_info layout, a LinearLayout root with an AvatarView, a TitleBar and a
 * set of entries. Most entries have two fields: a LinearLayout container named with Button and a
 * TextView named with Text. The exceptions are myHomeButton, which is a TextView, and the avatar
 * entry, whose container is a RelativeLayout beside an ImageView. inflate always ends in bind,
 * which checks all 21 children one by one and builds the holder only when none is missing.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.views.AvatarView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView avatarArrowImage;

  /**
   * A RelativeLayout, unlike the LinearLayout used by the other container fields, so code that
   * handles all containers as LinearLayout must treat this one separately.
   */
  @NonNull
  public final RelativeLayout avatarButton;

  @NonNull
  public final LinearLayout cityButton;

  @NonNull
  public final LinearLayout constellationButton;

  @NonNull
  public final LinearLayout customerNickButton;

  @NonNull
  public final LinearLayout identifyButton;

  /**
   * Unlike the other Button-named fields, this is a TextView, so it has text methods but cannot
   * hold child views.
   */
  @NonNull
  public final TextView myHomeButton;

  @NonNull
  public final LinearLayout nickButton;

  @NonNull
  public final LinearLayout professionButton;

  @NonNull
  public final LinearLayout sexButton;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView constellationText;

  @NonNull
  public final TextView customerNickText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView identifyText;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final TextView professionText;

  @NonNull
  public final TextView sexText;

  /**
   * Container for the description entry. It is the last id checked in bind and comes last among
   * the constructor's parameters, away from descriptionText.
   */
  @NonNull
  public final LinearLayout infoButtonDescription;

  /**
   * Parameter order follows the lookup order in bind. Because nearly every argument is a TextView
   * or a LinearLayout, swapping two of the same type still compiles but wires the wrong views to
   * the fields.
   */
  public ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
      @NonNull TitleBar titleBar, @NonNull ImageView avatarArrowImage,
      @NonNull RelativeLayout avatarButton, @NonNull LinearLayout cityButton,
      @NonNull LinearLayout constellationButton, @NonNull LinearLayout customerNickButton,
      @NonNull LinearLayout identifyButton, @NonNull TextView myHomeButton,
      @NonNull LinearLayout nickButton, @NonNull LinearLayout professionButton,
      @NonNull LinearLayout sexButton, @NonNull TextView cityText,
      @NonNull TextView constellationText, @NonNull TextView customerNickText,
      @NonNull TextView descriptionText, @NonNull TextView identifyText,
      @NonNull TextView nickText, @NonNull TextView professionText, @NonNull TextView sexText,
      @NonNull LinearLayout infoButtonDescription) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.titleBar = titleBar;
    this.avatarArrowImage = avatarArrowImage;
    this.avatarButton = avatarButton;
    this.cityButton = cityButton;
    this.constellationButton = constellationButton;
    this.customerNickButton = customerNickButton;
    this.identifyButton = identifyButton;
    this.myHomeButton = myHomeButton;
    this.nickButton = nickButton;
    this.professionButton = professionButton;
    this.sexButton = sexButton;
    this.cityText = cityText;
    this.constellationText = constellationText;
    this.customerNickText = customerNickText;
    this.descriptionText = descriptionText;
    this.identifyText = identifyText;
    this.nickText = nickText;
    this.professionText = professionText;
    this.sexText = sexText;
    this.infoButtonDescription = infoButtonDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to the next step, so
    // the inflater returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each of the 21 lookups uses findChildViewById, which searches the subtrees under rootView's
    // children. A rootView that is not a ViewGroup yields null for every id, so the error then
    // names avatar_view.
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_info_avatar_arrow_image;
      ImageView avatarArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarArrowImage == null) {
        break missingId;
      }

      id = R.id.user_info_btn_avatar;
      RelativeLayout avatarButton = ViewBindings.findChildViewById(rootView, id);
      if (avatarButton == null) {
        break missingId;
      }

      id = R.id.user_info_btn_city;
      LinearLayout cityButton = ViewBindings.findChildViewById(rootView, id);
      if (cityButton == null) {
        break missingId;
      }

      id = R.id.user_info_btn_constellation;
      LinearLayout constellationButton = ViewBindings.findChildViewById(rootView, id);
      if (constellationButton == null) {
        break missingId;
      }

      id = R.id.user_info_btn_customer_nick;
      LinearLayout customerNickButton = ViewBindings.findChildViewById(rootView, id);
      if (customerNickButton == null) {
        break missingId;
      }

      id = R.id.user_info_btn_identify;
      LinearLayout identifyButton = ViewBindings.findChildViewById(rootView, id);
      if (identifyButton == null) {
        break missingId;
      }

      // This id is found as a TextView; if the layout holds some other view type at this id, the
      // assignment throws ClassCastException instead of the missing-view error.
      id = R.id.user_info_btn_my_home;
      TextView myHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (myHomeButton == null) {
        break missingId;
      }

      id = R.id.user_info_btn_nick;
      LinearLayout nickButton = ViewBindings.findChildViewById(rootView, id);
      if (nickButton == null) {
        break missingId;
      }

      id = R.id.user_info_btn_profession;
      LinearLayout professionButton = ViewBindings.findChildViewById(rootView, id);
      if (professionButton == null) {
        break missingId;
      }

      id = R.id.user_info_btn_sex;
      LinearLayout sexButton = ViewBindings.findChildViewById(rootView, id);
      if (sexButton == null) {
        break missingId;
      }

      id = R.id.user_info_city;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.user_info_constellation;
      TextView constellationText = ViewBindings.findChildViewById(rootView, id);
      if (constellationText == null) {
        break missingId;
      }

      id = R.id.user_info_customer_nick;
      TextView customerNickText = ViewBindings.findChildViewById(rootView, id);
      if (customerNickText == null) {
        break missingId;
      }

      id = R.id.user_info_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.user_info_identify;
      TextView identifyText = ViewBindings.findChildViewById(rootView, id);
      if (identifyText == null) {
        break missingId;
      }

      id = R.id.user_info_nick;
      TextView nickText = ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      id = R.id.user_info_profession;
      TextView professionText = ViewBindings.findChildViewById(rootView, id);
      if (professionText == null) {
        break missingId;
      }

      id = R.id.user_info_sex;
      TextView sexText = ViewBindings.findChildViewById(rootView, id);
      if (sexText == null) {
        break missingId;
      }

      // Checked last, so this view is reported missing only when all 20 earlier views were found.
      id = R.id.user_infobtn_description;
      LinearLayout infoButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonDescription == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityUserInfoBinding((LinearLayout) rootView, avatarView, titleBar,
          avatarArrowImage, avatarButton, cityButton, constellationButton, customerNickButton,
          identifyButton, myHomeButton, nickButton, professionButton, sexButton, cityText,
          constellationText, customerNickText, descriptionText, identifyText, nickText,
          professionText, sexText, infoButtonDescription);
    }
    // For example, a layout lacking both user_info_city and user_info_sex fails at user_info_city
    // because it is checked first. The message is the fixed prefix plus that id's resource name,
    // in package:id/user_info_city form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
