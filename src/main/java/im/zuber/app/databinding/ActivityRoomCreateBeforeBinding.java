/*
 * Gives typed access to the views of the activity_room_create_before layout through final fields
 * set once by the constructor. The inflate overloads create the tree and delegate to bind, which
 * checks four child ids in order. Bind throws a NullPointerException naming the first absent one,
 * or builds the binding when all are present.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityRoomCreateBeforeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final TextView noticeContent;

  /**
   * A ScrollView found under the LinearLayout root by scroll_view; it is distinct from the view
   * getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityRoomCreateBeforeBinding(@NonNull LinearLayout rootView,
      @NonNull Button enterButton, @NonNull TextView noticeContent, @NonNull ScrollView scrollView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.noticeContent = noticeContent;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomCreateBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomCreateBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; the inflater never attaches, leaving that to
    // the addView below when requested.
    View root = inflater.inflate(R.layout.activity_room_create_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomCreateBeforeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If notice_content and scroll_view are both missing, notice_content is reported, since it is
    // looked up second and scroll_view third.
    missingId: {
      id = R.id.btn_enter;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityRoomCreateBeforeBinding((LinearLayout) rootView, enterButton, noticeContent,
          scrollView, titleBar);
    }
    // Runs only after a break, so id holds the failing lookup's id, never an unchecked one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
