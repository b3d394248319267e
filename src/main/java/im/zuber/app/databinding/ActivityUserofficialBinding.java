/*
 * Wraps the views of the activity_userofficial layout so callers reach them through typed fields
 * instead of repeated lookups. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind resolves each required child by id and either returns a filled
 * binding or throws on the first id it cannot find. The binding keeps only final references set
 * once in the constructor, so it describes exactly one inflated tree.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.views.AvatarView;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityUserofficialBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to LinearLayout, so a root of any
   * other type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final BottomButton enterButton;

  /**
   * Bound from the fragment_my_info_layout id, and the customer service text below from
   * im_item_chat_list_customer_service, so field names and ids differ here.
   */
  @NonNull
  public final RelativeLayout myInfoLayout;

  @NonNull
  public final TextView customerServiceText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView serviceContentText;

  public ActivityUserofficialBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
      @NonNull BottomButton enterButton, @NonNull RelativeLayout myInfoLayout,
      @NonNull TextView customerServiceText, @NonNull ScrollView scrollView,
      @NonNull TextView userNameText, @NonNull TitleBar titleBar,
      @NonNull TextView serviceContentText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.enterButton = enterButton;
    this.myInfoLayout = myInfoLayout;
    this.customerServiceText = customerServiceText;
    this.scrollView = scrollView;
    this.userNameText = userNameText;
    this.titleBar = titleBar;
    this.serviceContentText = serviceContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserofficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false so parent only supplies layout params, then adds
   * the root by hand when asked; a true attachToParent therefore needs a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static ActivityUserofficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_userofficial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserofficialBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so on any break id still names the view that was
    // missing; for example, with btn_enter absent the block exits right after that second lookup
    // and the remaining six are never searched.
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      BottomButton enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.fragment_my_info_layout;
      RelativeLayout myInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (myInfoLayout == null) {
        break missingId;
      }

      id = R.id.im_item_chat_list_customer_service;
      TextView customerServiceText = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceText == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userofficial_serivce_content;
      TextView serviceContentText = ViewBindings.findChildViewById(rootView, id);
      if (serviceContentText == null) {
        break missingId;
      }

      return new ActivityUserofficialBinding((LinearLayout) rootView, avatarView, enterButton,
          myInfoLayout, customerServiceText, scrollView, userNameText, titleBar,
          serviceContentText);
    }
    // getResourceName turns the int id into its package:type/name form so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
