/*
 * Binds R.layout.activity_appoint_pending_receiver, whose root is a RelativeLayout, to ten typed
 * child views. Callers get an instance from inflate, which inflates the layout and calls bind, or
 * from bind on a view they already have. bind checks each id in sequence and throws a
 * NullPointerException naming the first absent one. Otherwise it builds the binding through the
 * private constructor, so every field is non-null.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.WrapGridView;
import im.zuber.android.imkit.view.ChatBedRoomView;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityAppointPendingReceiverBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a layout whose root is not a RelativeLayout fails that cast
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final WrapGridView gridView;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final LinearLayout introductionLayout;

  @NonNull
  public final TextView userName;

  /**
   * Container from R.id.bottom_button. The buttons themselves are the separate cancelButton and
   * enterButton fields.
   */
  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final ChatBedRoomView chatRoomLayout;

  /**
   * Declared as plain View, so callers get only View methods from this field unless they cast it.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this, after all ten lookups returned non-null.
   */
  private ActivityAppointPendingReceiverBinding(@NonNull RelativeLayout root,
      @NonNull WrapGridView gridView, @NonNull TextView introduction,
      @NonNull LinearLayout introductionLayout, @NonNull TextView userName,
      @NonNull LinearLayout bottomButton, @NonNull Button cancelButton,
      @NonNull Button enterButton, @NonNull ChatBedRoomView chatRoomLayout,
      @NonNull View lineView, @NonNull TitleBar titleBar) {
    this.root = root;
    this.gridView = gridView;
    this.introduction = introduction;
    this.introductionLayout = introductionLayout;
    this.userName = userName;
    this.bottomButton = bottomButton;
    this.cancelButton = cancelButton;
    this.enterButton = enterButton;
    this.chatRoomLayout = chatRoomLayout;
    this.lineView = lineView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAppointPendingReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityAppointPendingReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching, when asked, is done by
    // the addView call below.
    View root = inflater.inflate(R.layout.activity_appoint_pending_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if R.id.btn_cancel is absent, the checks stop there with id set to it, and
   * btn_enter and the ids after it are never looked up.
   */
  @NonNull
  public static ActivityAppointPendingReceiverBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.appoint_pending_receiver_grid_view;
      WrapGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.appoint_pending_receiver_introduction;
      TextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.appoint_pending_receiver_introduction_layout;
      LinearLayout introductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (introductionLayout == null) {
        break missingId;
      }

      id = R.id.appoint_pending_receiver_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      // Uses the same id as the appoint-create binding. The lookup is limited to this root, so the
      // two layouts stay apart.
      id = R.id.im_view_chat_room_layout;
      ChatBedRoomView chatRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityAppointPendingReceiverBinding((RelativeLayout) rootView, gridView,
          introduction, introductionLayout, userName, bottomButton, cancelButton, enterButton,
          chatRoomLayout, lineView, titleBar);
    }
    // Turns the numeric id into a resource name so the message names the view; this throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
