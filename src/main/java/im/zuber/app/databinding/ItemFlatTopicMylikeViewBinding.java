/*
 * Binds the item_flat_topic_mylike_view layout: its LinearLayout root and nine child views, held
 * in final fields. The inflate overloads create the tree and forward it to bind, which resolves
 * every child by ID and constructs the object only when none is missing. Compared with
 * ItemFlatTopicMycommentViewBinding it has no deleteBtn, like, replyBtn or viewUserNameTagTx
 * fields, so bind never looks up those IDs.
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

import im.zuber.android.imkit.view.IMAvatar;
import im.zuber.app.R;

public final class ItemFlatTopicMylikeViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final IMAvatar imAvatarView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView likeDot;

  @NonNull
  public final TextView topicContent;

  @NonNull
  public final TextView topicDate;

  @NonNull
  public final TextView topicRawContent;

  @NonNull
  public final LinearLayout topicRawContentLl;

  @NonNull
  public final TextView usernameView;

  /**
   * Only assigns fields; all view resolution happens in bind before this runs.
   */
  public ItemFlatTopicMylikeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverImg, @NonNull IMAvatar imAvatarView,
      @NonNull LinearLayout itemLayout, @NonNull TextView likeDot, @NonNull TextView topicContent,
      @NonNull TextView topicDate, @NonNull TextView topicRawContent,
      @NonNull LinearLayout topicRawContentLl, @NonNull TextView usernameView) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.imAvatarView = imAvatarView;
    this.itemLayout = itemLayout;
    this.likeDot = likeDot;
    this.topicContent = topicContent;
    this.topicDate = topicDate;
    this.topicRawContent = topicRawContent;
    this.topicRawContentLl = topicRawContentLl;
    this.usernameView = usernameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and attachToParent false, leaving the
   * tree unattached.
   */
  @NonNull
  public static ItemFlatTopicMylikeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlatTopicMylikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToRoot false it returns the item root, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_flat_topic_mylike_view, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so on the first failed lookup the labelled block is left with id
   * naming that view. For example, a layout lacking like_dot exits after item_layout is found, and
   * topic_content and the later IDs are never looked up.
   */
  @NonNull
  public static ItemFlatTopicMylikeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.im_avatar_view;
      IMAvatar imAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (imAvatarView == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.like_dot;
      TextView likeDot = ViewBindings.findChildViewById(rootView, id);
      if (likeDot == null) {
        break missingId;
      }

      id = R.id.topic_content;
      TextView topicContent = ViewBindings.findChildViewById(rootView, id);
      if (topicContent == null) {
        break missingId;
      }

      id = R.id.topic_date;
      TextView topicDate = ViewBindings.findChildViewById(rootView, id);
      if (topicDate == null) {
        break missingId;
      }

      id = R.id.topic_raw_content;
      TextView topicRawContent = ViewBindings.findChildViewById(rootView, id);
      if (topicRawContent == null) {
        break missingId;
      }

      id = R.id.topic_raw_content_ll;
      LinearLayout topicRawContentLl = ViewBindings.findChildViewById(rootView, id);
      if (topicRawContentLl == null) {
        break missingId;
      }

      id = R.id.username_view;
      TextView usernameView = ViewBindings.findChildViewById(rootView, id);
      if (usernameView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's top view is some other
      // class.
      return new ItemFlatTopicMylikeViewBinding((LinearLayout) rootView, coverImg, imAvatarView,
          itemLayout, likeDot, topicContent, topicDate, topicRawContent, topicRawContentLl,
          usernameView);
    }
    // Converts the ID to its resource name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
