/*
 * Gives typed, final references to the thirteen child views of the item_flat_topic_mycomment_view
 * layout and to its LinearLayout root. Both inflate overloads build the view tree and pass it to
 * bind. bind looks each child up by ID in a fixed order and calls the constructor only once every
 * lookup has succeeded. Code that already holds an inflated tree can skip inflation and call bind
 * directly. Either way, one instance keeps pointing at the same views for its whole life.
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

public final class ItemFlatTopicMycommentViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final IMAvatar imAvatarView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView like;

  @NonNull
  public final TextView likeDot;

  @NonNull
  public final TextView replyBtn;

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

  @NonNull
  public final TextView viewUserNameTagTx;

  public ItemFlatTopicMycommentViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverImg, @NonNull TextView deleteBtn, @NonNull IMAvatar imAvatarView,
      @NonNull LinearLayout itemLayout, @NonNull TextView like, @NonNull TextView likeDot,
      @NonNull TextView replyBtn, @NonNull TextView topicContent, @NonNull TextView topicDate,
      @NonNull TextView topicRawContent, @NonNull LinearLayout topicRawContentLl,
      @NonNull TextView usernameView, @NonNull TextView viewUserNameTagTx) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.deleteBtn = deleteBtn;
    this.imAvatarView = imAvatarView;
    this.itemLayout = itemLayout;
    this.like = like;
    this.likeDot = likeDot;
    this.replyBtn = replyBtn;
    this.topicContent = topicContent;
    this.topicDate = topicDate;
    this.topicRawContent = topicRawContent;
    this.topicRawContentLl = topicRawContentLl;
    this.usernameView = usernameView;
    this.viewUserNameTagTx = viewUserNameTagTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree comes back detached, with no container to derive
   * its root layout parameters from.
   */
  @NonNull
  public static ItemFlatTopicMycommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlatTopicMycommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater uses parent only to build the root's layout
    // parameters and returns the item root itself. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_flat_topic_mycomment_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes its ID into id before searching, so when a lookup fails and the labelled
   * block is left early, id still holds the missing view's ID. Only the first missing view in this
   * order is reported. For example, if cover_img is found but delete_btn is not, the block breaks
   * with id equal to R.id.delete_btn and the eleven later IDs are never checked.
   */
  @NonNull
  public static ItemFlatTopicMycommentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover_img;
      // findChildViewById searches beneath rootView and its result is cast to the declared type. A
      // view with this ID but of another class therefore throws ClassCastException rather than
      // leaving null.
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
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

      id = R.id.like;
      TextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_dot;
      TextView likeDot = ViewBindings.findChildViewById(rootView, id);
      if (likeDot == null) {
        break missingId;
      }

      id = R.id.reply_btn;
      TextView replyBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyBtn == null) {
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

      id = R.id.view_user_name_tag_tx;
      TextView viewUserNameTagTx = ViewBindings.findChildViewById(rootView, id);
      if (viewUserNameTagTx == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast also requires the layout's top
      // view to be a LinearLayout.
      return new ItemFlatTopicMycommentViewBinding((LinearLayout) rootView, coverImg, deleteBtn,
          imAvatarView, itemLayout, like, likeDot, replyBtn, topicContent, topicDate,
          topicRawContent, topicRawContentLl, usernameView, viewUserNameTagTx);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message points at
    // the layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
