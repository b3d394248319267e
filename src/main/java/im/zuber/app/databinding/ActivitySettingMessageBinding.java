/*
 * Wraps the inflated activity_setting_message layout, holding typed references to its LinearLayout
 * root, a title bar, three SwitchCompat toggles and the LinearLayout around the SMS toggle.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated view to bind. Both routes end in bind, which looks up each child by id and builds the
 * binding only when all five are found. The fields are final and set once in the constructor, so a
 * binding always refers to one fixed view tree.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivitySettingMessageBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind casts the view it is given to LinearLayout, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat shockSwitchbutton;

  @NonNull
  public final SwitchCompat smsSwitchbutton;

  @NonNull
  public final LinearLayout smsSwitchbuttonRl;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SwitchCompat voiceSwitchbutton;

  public ActivitySettingMessageBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat shockSwitchbutton, @NonNull SwitchCompat smsSwitchbutton,
      @NonNull LinearLayout smsSwitchbuttonRl, @NonNull TitleBar titleBar,
      @NonNull SwitchCompat voiceSwitchbutton) {
    this.rootView = rootView;
    this.shockSwitchbutton = shockSwitchbutton;
    this.smsSwitchbutton = smsSwitchbutton;
    this.smsSwitchbuttonRl = smsSwitchbuttonRl;
    this.titleBar = titleBar;
    this.voiceSwitchbutton = voiceSwitchbutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach always false lets the inflater build layout params from it
    // while leaving the attach decision to the next step; attachToParent true with a null parent
    // reaches parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingMessageBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if both sms_switchbutton and
      // title_bar are absent, the error names sms_switchbutton.
      id = R.id.shock_switchbutton;
      SwitchCompat shockSwitchbutton = ViewBindings.findChildViewById(rootView, id);
      if (shockSwitchbutton == null) {
        break missingId;
      }

      id = R.id.sms_switchbutton;
      SwitchCompat smsSwitchbutton = ViewBindings.findChildViewById(rootView, id);
      if (smsSwitchbutton == null) {
        break missingId;
      }

      id = R.id.sms_switchbutton_rl;
      LinearLayout smsSwitchbuttonRl = ViewBindings.findChildViewById(rootView, id);
      if (smsSwitchbuttonRl == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.voice_switchbutton;
      SwitchCompat voiceSwitchbutton = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitchbutton == null) {
        break missingId;
      }

      return new ActivitySettingMessageBinding((LinearLayout) rootView, shockSwitchbutton,
          smsSwitchbutton, smsSwitchbuttonRl, titleBar, voiceSwitchbutton);
    }
    // Turns the numeric id into its resource name so the exception message identifies the layout
    // element that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
