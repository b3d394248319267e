/*
 * Binds the activity_setting layout to eighteen typed final references: the LinearLayout root and
 * seventeen required children. bind does the work for both inflate overloads, finding each child
 * by id in a fixed order. It throws a NullPointerException that names the first id it cannot find.
 * The constructor only stores what bind hands it and nothing is reassigned afterwards, so each
 * field refers to the same view for the life of the instance.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView phoneBindtx;

  @NonNull
  public final RelativeLayout settingAboutusRl;

  @NonNull
  public final TextView settingBtnAdvice;

  @NonNull
  public final TextView settingBtnLogout;

  @NonNull
  public final RelativeLayout settingBtnPhoneBind;

  @NonNull
  public final TextView settingBtnRecoverLetter;

  @NonNull
  public final TextView settingBtnShare;

  @NonNull
  public final LinearLayout settingBtnUserIssue;

  @NonNull
  public final RelativeLayout settingBtnWechatBind;

  @NonNull
  public final TextView settingCacheVolume;

  @NonNull
  public final RelativeLayout settingClearCacheRl;

  @NonNull
  public final TextView settingMessage;

  @NonNull
  public final TextView settingUnregister;

  @NonNull
  public final TextView settingUserIssuetx;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final TextView wechatBindtx;

  /**
   * Eleven of the parameters are TextViews and four are RelativeLayouts, so the compiler cannot
   * catch two of them passed in swapped positions; the argument list in bind keeps the same order
   * as these parameters.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView phoneBindtx,
      @NonNull RelativeLayout settingAboutusRl, @NonNull TextView settingBtnAdvice,
      @NonNull TextView settingBtnLogout, @NonNull RelativeLayout settingBtnPhoneBind,
      @NonNull TextView settingBtnRecoverLetter, @NonNull TextView settingBtnShare,
      @NonNull LinearLayout settingBtnUserIssue, @NonNull RelativeLayout settingBtnWechatBind,
      @NonNull TextView settingCacheVolume, @NonNull RelativeLayout settingClearCacheRl,
      @NonNull TextView settingMessage, @NonNull TextView settingUnregister,
      @NonNull TextView settingUserIssuetx, @NonNull TitleBar titleBar,
      @NonNull TextView versionName, @NonNull TextView wechatBindtx) {
    // Values are stored unchecked; @NonNull is only an annotation, and bind is the path that
    // ensures each one was found.
    this.rootView = rootView;
    this.phoneBindtx = phoneBindtx;
    this.settingAboutusRl = settingAboutusRl;
    this.settingBtnAdvice = settingBtnAdvice;
    this.settingBtnLogout = settingBtnLogout;
    this.settingBtnPhoneBind = settingBtnPhoneBind;
    this.settingBtnRecoverLetter = settingBtnRecoverLetter;
    this.settingBtnShare = settingBtnShare;
    this.settingBtnUserIssue = settingBtnUserIssue;
    this.settingBtnWechatBind = settingBtnWechatBind;
    this.settingCacheVolume = settingCacheVolume;
    this.settingClearCacheRl = settingClearCacheRl;
    this.settingMessage = settingMessage;
    this.settingUnregister = settingUnregister;
    this.settingUserIssuetx = settingUserIssuetx;
    this.titleBar = titleBar;
    this.versionName = versionName;
    this.wechatBindtx = wechatBindtx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was passed to bind, so it is the view to show or to add to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, leaving the root without layout params from its
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater uses parent just for layout params and
    // never attaches; that choice is made below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Breaking out of this block skips the constructor call and leaves id at the lookup that
    // failed, which the lines after the block turn into the message.
    missingId: {
      // Ids are tried in alphabetical order of their names, from phone_bindtx to wechat_bindtx;
      // the first absent one in that order is the one reported.
      id = R.id.phone_bindtx;
      // The assigned variable's type fixes what findChildViewById returns, so a view of another
      // class under this id throws ClassCastException rather than the missing-view error.
      TextView phoneBindtx = ViewBindings.findChildViewById(rootView, id);
      if (phoneBindtx == null) {
        break missingId;
      }

      id = R.id.setting_aboutus_rl;
      RelativeLayout settingAboutusRl = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutusRl == null) {
        break missingId;
      }

      id = R.id.setting_btn_advice;
      TextView settingBtnAdvice = ViewBindings.findChildViewById(rootView, id);
      if (settingBtnAdvice == null) {
        break missingId;
      }

      id = R.id.setting_btn_logout;
      TextView settingBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingBtnLogout == null) {
        break missingId;
      }

      id = R.id.setting_btn_phone_bind;
      RelativeLayout settingBtnPhoneBind = ViewBindings.findChildViewById(rootView, id);
      if (settingBtnPhoneBind == null) {
        break missingId;
      }

      id = R.id.setting_btn_recover_letter;
      TextView settingBtnRecoverLetter = ViewBindings.findChildViewById(rootView, id);
      if (settingBtnRecoverLetter == null) {
        break missingId;
      }

      id = R.id.setting_btn_share;
      TextView settingBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (settingBtnShare == null) {
        break missingId;
      }

      id = R.id.setting_btn_user_issue;
      LinearLayout settingBtnUserIssue = ViewBindings.findChildViewById(rootView, id);
      if (settingBtnUserIssue == null) {
        break missingId;
      }

      id = R.id.setting_btn_wechat_bind;
      RelativeLayout settingBtnWechatBind = ViewBindings.findChildViewById(rootView, id);
      if (settingBtnWechatBind == null) {
        break missingId;
      }

      id = R.id.setting_cache_volume;
      TextView settingCacheVolume = ViewBindings.findChildViewById(rootView, id);
      if (settingCacheVolume == null) {
        break missingId;
      }

      id = R.id.setting_clear_cache_rl;
      RelativeLayout settingClearCacheRl = ViewBindings.findChildViewById(rootView, id);
      if (settingClearCacheRl == null) {
        break missingId;
      }

      id = R.id.setting_message;
      TextView settingMessage = ViewBindings.findChildViewById(rootView, id);
      if (settingMessage == null) {
        break missingId;
      }

      id = R.id.setting_unregister;
      TextView settingUnregister = ViewBindings.findChildViewById(rootView, id);
      if (settingUnregister == null) {
        break missingId;
      }

      id = R.id.setting_user_issuetx;
      TextView settingUserIssuetx = ViewBindings.findChildViewById(rootView, id);
      if (settingUserIssuetx == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.wechat_bindtx;
      TextView wechatBindtx = ViewBindings.findChildViewById(rootView, id);
      if (wechatBindtx == null) {
        break missingId;
      }

      // All seventeen lookups succeeded to get here; casting the root to LinearLayout throws
      // ClassCastException if the layout's top element is of any other class.
      return new ActivitySettingBinding((LinearLayout) rootView, phoneBindtx, settingAboutusRl,
          settingBtnAdvice, settingBtnLogout, settingBtnPhoneBind, settingBtnRecoverLetter,
          settingBtnShare, settingBtnUserIssue, settingBtnWechatBind, settingCacheVolume,
          settingClearCacheRl, settingMessage, settingUnregister, settingUserIssuetx, titleBar,
          versionName, wechatBindtx);
    }
    // Worked case: with every view present except setting_unregister, the block is left with id =
    // R.id.setting_unregister and the message ends in id/setting_unregister.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
