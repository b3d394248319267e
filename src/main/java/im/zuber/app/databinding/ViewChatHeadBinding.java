/*
 * Binds the view_chat_head layout: a LinearLayout root with a nested LinearLayout and four text
 * views whose ids start with im_btn. The inflate overloads inflate the layout and call bind. bind
 * looks the five children up in order and throws a NullPointerException naming the first absent
 * id, so it returns a binding only when all five are present.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewChatHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Bound to the clinet_funtion_ll id; the field name and the id differ, so search the layout by
   * that exact id.
   */
  @NonNull
  public final LinearLayout clientFunctionLayout;

  @NonNull
  public final TextView dealText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView seeText;

  @NonNull
  public final TextView wechatText;

  /**
   * Plain assignment with no checks; when built by bind, every view passed in has already been
   * found.
   */
  public ViewChatHeadBinding(@NonNull LinearLayout root, @NonNull LinearLayout clientFunctionLayout,
      @NonNull TextView dealText, @NonNull TextView phoneText, @NonNull TextView seeText,
      @NonNull TextView wechatText) {
    this.root = root;
    this.clientFunctionLayout = clientFunctionLayout;
    this.dealText = dealText;
    this.phoneText = phoneText;
    this.seeText = seeText;
    this.wechatText = wechatText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewChatHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. With attachToParent true the view is added below, so
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_chat_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clinet_funtion_ll;
      LinearLayout clientFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientFunctionLayout == null) {
        break missingId;
      }

      // The four im_btn ids are looked up as TextView. When several are missing, the order of
      // these lookups decides which id the failure reports.
      id = R.id.im_btn_deal;
      TextView dealText = ViewBindings.findChildViewById(rootView, id);
      if (dealText == null) {
        break missingId;
      }

      id = R.id.im_btn_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.im_btn_see;
      TextView seeText = ViewBindings.findChildViewById(rootView, id);
      if (seeText == null) {
        break missingId;
      }

      id = R.id.im_btn_wechat;
      TextView wechatText = ViewBindings.findChildViewById(rootView, id);
      if (wechatText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all lookups pass; another root type throws
      // ClassCastException.
      return new ViewChatHeadBinding((LinearLayout) rootView, clientFunctionLayout, dealText,
          phoneText, seeText, wechatText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
