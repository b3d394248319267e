/*
 * Holds typed references to the views of the item_comment_send_rec_list layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass it to bind, which looks up
 * seven child views by id in a fixed order and hands them, with the root, to the constructor. If
 * any child is missing, bind throws a NullPointerException naming that id, so an instance returned
 * by bind has every field set.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.views.AvatarView;

/**
 * {@link ViewBinding} class for {@link im.zuber.app.R.layout#item_comment_send_rec_list}
 */
@SuppressWarnings("all")
public final class ItemCommentSendRecListBinding implements ViewBinding {
  /**
   * The layout root, cast from the View given to bind; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView huifu;

  @NonNull
  public final TextView pinglunDot;

  @NonNull
  public final RelativeLayout rightRl;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView userDetail;

  @NonNull
  public final AvatarView userImg;

  @NonNull
  public final TextView username;

  /**
   * Only stores the references. The existence checks happen in bind, so calling this directly with
   * nulls is not caught here.
   */
  public ItemCommentSendRecListBinding(@NonNull RelativeLayout rootView, @NonNull TextView huifu,
      @NonNull TextView pinglunDot, @NonNull RelativeLayout rightRl, @NonNull TextView startTime,
      @NonNull TextView userDetail, @NonNull AvatarView userImg, @NonNull TextView username) {
    this.rootView = rootView;
    this.huifu = huifu;
    this.pinglunDot = pinglunDot;
    this.rightRl = rightRl;
    this.startTime = startTime;
    this.userDetail = userDetail;
    this.userImg = userImg;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentSendRecListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentSendRecListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from parent without adding it. When attachToParent is true, addView below does the
    // attaching, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_comment_send_rec_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentSendRecListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up. A break out of this labeled block therefore leaves it
    // naming the first missing view in check order.
    missingId: {
      id = R.id.huifu;
      TextView huifu = ViewBindings.findChildViewById(rootView, id);
      if (huifu == null) {
        break missingId;
      }

      id = R.id.pinglun_dot;
      TextView pinglunDot = ViewBindings.findChildViewById(rootView, id);
      if (pinglunDot == null) {
        break missingId;
      }

      id = R.id.right_rl;
      RelativeLayout rightRl = ViewBindings.findChildViewById(rootView, id);
      if (rightRl == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.user_detail;
      TextView userDetail = ViewBindings.findChildViewById(rootView, id);
      if (userDetail == null) {
        break missingId;
      }

      id = R.id.user_img;
      AvatarView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all
      // seven children were found.
      return new ItemCommentSendRecListBinding((RelativeLayout) rootView, huifu, pinglunDot, rightRl,
          startTime, userDetail, userImg, username);
    }
    // Reached only through a break. getResourceName turns, for example, R.id.pinglun_dot into a
    // name of the form package:id/pinglun_dot for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
