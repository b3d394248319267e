/*
 * Holds typed references to the views of R.layout.activity_appoint_create, so callers skip
 * repeated id lookups. Callers get an instance in one of two ways: inflate inflates the layout and
 * hands the result to bind, or they call bind directly on a view already inflated from that
 * layout. bind looks up sixteen child views in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names its resource. When all are found, it passes
 * them with the root to the private constructor, so every public field of a returned binding is
 * non-null.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.ZuberScrollView;
import im.zuber.android.imkit.view.ChatBedRoomView;
import im.zuber.app.R;
import im.zuber.common.views.EditextUtils.MaxLengthEditText;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityAppointCreateBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to LinearLayout, so a layout with any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final MaxLengthEditText description;

  @NonNull
  public final TextView people;

  @NonNull
  public final EditText petType;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final MaxLengthEditText timeDescription;

  @NonNull
  public final EditText username;

  @NonNull
  public final EditText weixin;

  /**
   * The four image fields run four, one, three, two. That matches the alphabetical order of their
   * ids appoint_create_four, _one, _three and _two, not their numeric order.
   */
  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  /**
   * Found by R.id.im_view_chat_room_layout, the same id the pending-receiver binding uses. Each
   * lookup searches only its own root view, so the shared id does not mix the two layouts.
   */
  @NonNull
  public final ChatBedRoomView chatRoomLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ZuberScrollView scrollView;

  private ActivityAppointCreateBinding(@NonNull LinearLayout root, @NonNull Button enterButton,
      @NonNull MaxLengthEditText description, @NonNull TextView people, @NonNull EditText petType,
      @NonNull EditText phone, @NonNull TextView startTime,
      @NonNull MaxLengthEditText timeDescription, @NonNull EditText username,
      @NonNull EditText weixin, @NonNull ImageView imageFour, @NonNull ImageView imageOne,
      @NonNull ImageView imageThree, @NonNull ImageView imageTwo,
      @NonNull ChatBedRoomView chatRoomLayout, @NonNull TitleBar titleBar,
      @NonNull ZuberScrollView scrollView) {
    this.root = root;
    this.enterButton = enterButton;
    this.description = description;
    this.people = people;
    this.petType = petType;
    this.phone = phone;
    this.startTime = startTime;
    this.timeDescription = timeDescription;
    this.username = username;
    this.weixin = weixin;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.chatRoomLayout = chatRoomLayout;
    this.titleBar = titleBar;
    this.scrollView = scrollView;
  }

  /**
   * Returns the same view that was passed to bind, already typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the view gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAppointCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityAppointCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // Parent still supplies layout params, and attaching happens separately just below.
    View root = inflater.inflate(R.layout.activity_appoint_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks run top to bottom. For example, if the enter button exists but
   * R.id.activity_appoint_description does not, id still holds the description id at the break,
   * the message names it, and the later ids are never looked up.
   */
  @NonNull
  public static ActivityAppointCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.activity_appoint_create_btn_enter;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.activity_appoint_description;
      MaxLengthEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.activity_appoint_people;
      TextView people = ViewBindings.findChildViewById(rootView, id);
      if (people == null) {
        break missingId;
      }

      id = R.id.activity_appoint_pettype;
      EditText petType = ViewBindings.findChildViewById(rootView, id);
      if (petType == null) {
        break missingId;
      }

      id = R.id.activity_appoint_phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.activity_appoint_starttime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.activity_appoint_time_description;
      MaxLengthEditText timeDescription = ViewBindings.findChildViewById(rootView, id);
      if (timeDescription == null) {
        break missingId;
      }

      id = R.id.activity_appoint_username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.activity_appoint_weixin;
      EditText weixin = ViewBindings.findChildViewById(rootView, id);
      if (weixin == null) {
        break missingId;
      }

      id = R.id.appoint_create_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.appoint_create_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.appoint_create_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.appoint_create_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.im_view_chat_room_layout;
      ChatBedRoomView chatRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.zuber_scrollview;
      ZuberScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ActivityAppointCreateBinding((LinearLayout) rootView, enterButton, description,
          people, petType, phone, startTime, timeDescription, username, weixin, imageFour,
          imageOne, imageThree, imageTwo, chatRoomLayout, titleBar, scrollView);
    }
    // getResourceName turns the numeric id into its full name (package, type and entry), which
    // makes the error readable. It can itself throw Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
