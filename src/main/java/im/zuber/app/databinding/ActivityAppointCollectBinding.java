/*
 * Binds the appoint-collect activity layout, whose root is a LinearLayout, to typed fields for its
 * count text, chat bed room view, title bar, enter button and scroll view. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each required child and throws if any is
 * absent, so a returned binding has every field set.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.ZuberScrollView;
import im.zuber.android.imkit.view.ChatBedRoomView;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityAppointCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectNumText;

  @NonNull
  public final ChatBedRoomView chatRoomView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final ZuberScrollView scrollView;

  /**
   * Private, so bind is the only way an instance is created.
   */
  private ActivityAppointCollectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectNumText, @NonNull ChatBedRoomView chatRoomView,
      @NonNull TitleBar titleBar, @NonNull Button enterButton,
      @NonNull ZuberScrollView scrollView) {
    this.rootView = rootView;
    this.collectNumText = collectNumText;
    this.chatRoomView = chatRoomView;
    this.titleBar = titleBar;
    this.enterButton = enterButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it; attaching
    // happens in the addView below. That means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_appoint_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointCollectBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Leaving this block by break means a lookup failed and id holds the failing view. Lookups run
    // in field order, so if both collect_num_tx and title_bar are missing, only collect_num_tx is
    // reported.
    missingId: {
      id = R.id.collect_num_tx;
      TextView collectNumText = ViewBindings.findChildViewById(rootView, id);
      if (collectNumText == null) {
        break missingId;
      }

      id = R.id.im_view_chat_room_layout;
      ChatBedRoomView chatRoomView = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_bottom_button_btn_enter;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.zuber_time_select_scrollview;
      ZuberScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAppointCollectBinding((LinearLayout) rootView, collectNumText,
          chatRoomView, titleBar, enterButton, scrollView);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
