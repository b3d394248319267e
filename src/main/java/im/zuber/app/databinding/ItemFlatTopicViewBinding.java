/*
 * Holds final, typed references to the LinearLayout root and seventeen child views of the
 * item_flat_topic_view layout, several of them the app's own view classes. inflate builds the tree
 * and passes it to bind. bind resolves each child by ID in a fixed order and constructs the object
 * only once all seventeen are found, throwing otherwise. The fields never change after
 * construction.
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
import im.zuber.app.controller.views.DemandHintView;
import im.zuber.app.view.GridVideoPhotoTopicView;
import im.zuber.app.view.ListMoreTextView;
import im.zuber.common.views.flowlayout.TagFlowLayout;

public final class ItemFlatTopicViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final TextView comment;

  /**
   * The DemandHintView, TagFlowLayout, ListMoreTextView and GridVideoPhotoTopicView fields require
   * the layout to use those classes or subclasses under their IDs. bind casts each lookup result
   * to the field type.
   */
  @NonNull
  public final DemandHintView demandHintView;

  @NonNull
  public final IMAvatar imAvatarView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView like;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView showNumberTx;

  @NonNull
  public final TagFlowLayout tagflowlayout;

  @NonNull
  public final ListMoreTextView topicContent;

  @NonNull
  public final TextView topicDate;

  @NonNull
  public final GridVideoPhotoTopicView topicGridView;

  @NonNull
  public final View topline;

  @NonNull
  public final TextView usernameView;

  @NonNull
  public final TextView viewUserNameTagTx;

  /**
   * Assigns all eighteen fields from its arguments and does no checking; bind is the path that
   * guarantees none is null.
   */
  public ItemFlatTopicViewBinding(@NonNull LinearLayout rootView, @NonNull View bottom,
      @NonNull TextView comment, @NonNull DemandHintView demandHintView,
      @NonNull IMAvatar imAvatarView, @NonNull LinearLayout itemLayout, @NonNull TextView like,
      @NonNull TextView location, @NonNull ImageView moreBtn, @NonNull TextView share,
      @NonNull TextView showNumberTx, @NonNull TagFlowLayout tagflowlayout,
      @NonNull ListMoreTextView topicContent, @NonNull TextView topicDate,
      @NonNull GridVideoPhotoTopicView topicGridView, @NonNull View topline,
      @NonNull TextView usernameView, @NonNull TextView viewUserNameTagTx) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.comment = comment;
    this.demandHintView = demandHintView;
    this.imAvatarView = imAvatarView;
    this.itemLayout = itemLayout;
    this.like = like;
    this.location = location;
    this.moreBtn = moreBtn;
    this.share = share;
    this.showNumberTx = showNumberTx;
    this.tagflowlayout = tagflowlayout;
    this.topicContent = topicContent;
    this.topicDate = topicDate;
    this.topicGridView = topicGridView;
    this.topline = topline;
    this.usernameView = usernameView;
    this.viewUserNameTagTx = viewUserNameTagTx;
  }

  /**
   * Returns the LinearLayout root that bind received, which inflate has already added to parent
   * when asked.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ItemFlatTopicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlatTopicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item's own root for bind; parent, if given,
    // only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.item_flat_topic_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlatTopicViewBinding bind(@NonNull View rootView) {
    // The labelled block doubles as error handling: id is updated before each lookup, and any null
    // result breaks out with id still naming the view that was not found. For example, if
    // tagflowlayout is absent, the first ten lookups succeed, the eleventh breaks out with id
    // equal to R.id.tagflowlayout, and the remaining six are skipped.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.demand_hint_view;
      DemandHintView demandHintView = ViewBindings.findChildViewById(rootView, id);
      if (demandHintView == null) {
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

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.show_number_tx;
      TextView showNumberTx = ViewBindings.findChildViewById(rootView, id);
      if (showNumberTx == null) {
        break missingId;
      }

      id = R.id.tagflowlayout;
      TagFlowLayout tagflowlayout = ViewBindings.findChildViewById(rootView, id);
      if (tagflowlayout == null) {
        break missingId;
      }

      id = R.id.topic_content;
      ListMoreTextView topicContent = ViewBindings.findChildViewById(rootView, id);
      if (topicContent == null) {
        break missingId;
      }

      id = R.id.topic_date;
      TextView topicDate = ViewBindings.findChildViewById(rootView, id);
      if (topicDate == null) {
        break missingId;
      }

      id = R.id.topic_grid_view;
      GridVideoPhotoTopicView topicGridView = ViewBindings.findChildViewById(rootView, id);
      if (topicGridView == null) {
        break missingId;
      }

      id = R.id.topline;
      View topline = ViewBindings.findChildViewById(rootView, id);
      if (topline == null) {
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

      // All seventeen children were found; the only remaining failure is ClassCastException if the
      // top view is not a LinearLayout.
      return new ItemFlatTopicViewBinding((LinearLayout) rootView, bottom, comment, demandHintView,
          imAvatarView, itemLayout, like, location, moreBtn, share, showNumberTx, tagflowlayout,
          topicContent, topicDate, topicGridView, topline, usernameView, viewUserNameTagTx);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
