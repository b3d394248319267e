/*
 * Binds the item_flat_topic_comment_view layout, a LinearLayout root with eleven children, to
 * typed final fields. The children are an IMAvatar from the imkit package, two LinearLayout
 * containers and eight TextViews, including the delete and like views. Callers get a binding from
 * either inflate overload, both of which end in bind, or by calling bind on an existing root. bind
 * resolves the eleven ids in a fixed order and stops at the first missing one, so a returned
 * binding holds twelve non-null views counting the root.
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

import im.zuber.android.imkit.view.IMAvatar;
import im.zuber.app.R;

public final class ItemFlatTopicCommentViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A TextView, not a Button, so the layout must declare delete_btn as a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView deleteBtn;

  /**
   * IMAvatar comes from the im.zuber.android.imkit.view package; the layout's im_avatar_view must
   * be that class.
   */
  @NonNull
  public final IMAvatar imAvatarView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView like;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView topicContent;

  @NonNull
  public final TextView topicDate;

  /**
   * Bound separately from topicRawContentLl, a LinearLayout with its own id; each lookup can fail
   * on its own.
   */
  @NonNull
  public final TextView topicRawContent;

  @NonNull
  public final LinearLayout topicRawContentLl;

  @NonNull
  public final TextView usernameView;

  @NonNull
  public final TextView viewUserNameTagTx;

  /**
   * Twelve parameters in the order bind passes them; swapping two TextView arguments still
   * compiles but puts the wrong views in the fields.
   */
  public ItemFlatTopicCommentViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteBtn, @NonNull IMAvatar imAvatarView,
      @NonNull LinearLayout itemLayout, @NonNull TextView like,
      @NonNull TextView titleView, @NonNull TextView topicContent,
      @NonNull TextView topicDate, @NonNull TextView topicRawContent,
      @NonNull LinearLayout topicRawContentLl, @NonNull TextView usernameView,
      @NonNull TextView viewUserNameTagTx) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.imAvatarView = imAvatarView;
    this.itemLayout = itemLayout;
    this.like = like;
    this.titleView = titleView;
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

  @NonNull
  public static ItemFlatTopicCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlatTopicCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attaching is done next only when asked,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.item_flat_topic_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlatTopicCommentViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.im_avatar_view;
      // The result is cast to IMAvatar by this assignment, so a view of another class under this
      // id throws a ClassCastException instead of the missing-view error.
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

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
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

      // Last of the eleven lookups; a missing view_user_name_tag_tx is reported only if all ten
      // before it were found.
      id = R.id.view_user_name_tag_tx;
      TextView viewUserNameTagTx = ViewBindings.findChildViewById(rootView, id);
      if (viewUserNameTagTx == null) {
        break missingId;
      }

      // Root cast to LinearLayout; the argument order matches the constructor.
      return new ItemFlatTopicCommentViewBinding((LinearLayout) rootView, deleteBtn, imAvatarView,
          itemLayout, like, titleView, topicContent, topicDate, topicRawContent, topicRawContentLl,
          usernameView, viewUserNameTagTx);
    }
    // For instance, with only topic_date missing, id holds R.id.topic_date at the break and the
    // message ends in id/topic_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
