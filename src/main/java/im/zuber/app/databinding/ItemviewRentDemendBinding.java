/*
 * Wraps the itemview_rent_demend layout in fourteen typed fields covering user, location, money
 * and time views. inflate builds the tree from the layout, attaches it to a parent only on
 * request, and hands the root to bind. bind resolves thirteen child ids in a fixed order, ending
 * with username. The first absent id stops the search and is named in the exception. Otherwise
 * bind returns a binding in which every field is set. The binding keeps only these view
 * references.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.views.chat.UserNameWithAuthView;
import im.zuber.common.views.AvatarView;
import im.zuber.common.views.GenderView;

/**
 * All fields are final and non-null once constructed. A binding can only come from the constructor
 * or from bind, which fills every slot.
 */
public final class ItemviewRentDemendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from disable_tag_tx, the first id bind checks. A missing view here is reported before
   * any other.
   */
  @NonNull
  public final TextView disableTagTx;

  @NonNull
  public final GenderView gender;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final TextView placeName;

  @NonNull
  public final TextView rentMoney;

  @NonNull
  public final TextView rentinTime;

  @NonNull
  public final TextView roomDetail;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final AvatarView userImg;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final FrameLayout userLayout;

  @NonNull
  public final UserNameWithAuthView username;

  public ItemviewRentDemendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disableTagTx, @NonNull GenderView gender,
      @NonNull ImageView locationIcon, @NonNull RelativeLayout locationLayout,
      @NonNull TextView placeName, @NonNull TextView rentMoney, @NonNull TextView rentinTime,
      @NonNull TextView roomDetail, @NonNull TextView startTime, @NonNull AvatarView userImg,
      @NonNull TextView userInfo, @NonNull FrameLayout userLayout,
      @NonNull UserNameWithAuthView username) {
    this.rootView = rootView;
    this.disableTagTx = disableTagTx;
    this.gender = gender;
    this.locationIcon = locationIcon;
    this.locationLayout = locationLayout;
    this.placeName = placeName;
    this.rentMoney = rentMoney;
    this.rentinTime = rentinTime;
    this.roomDetail = roomDetail;
    this.startTime = startTime;
    this.userImg = userImg;
    this.userInfo = userInfo;
    this.userLayout = userLayout;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewRentDemendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewRentDemendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done below. The returned root is
    // therefore always the inflated view, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.itemview_rent_demend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewRentDemendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.disable_tag_tx;
      TextView disableTagTx = ViewBindings.findChildViewById(rootView, id);
      if (disableTagTx == null) {
        break missingId;
      }

      id = R.id.gender;
      // gender is bound as a GenderView. A view with this id of another type fails with a class
      // cast, not a missing-view error.
      GenderView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_layout;
      // location_layout and location_icon are looked up separately from rootView. The icon is
      // found whether or not it sits inside this layout.
      RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.place_name;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      id = R.id.rent_money;
      TextView rentMoney = ViewBindings.findChildViewById(rootView, id);
      if (rentMoney == null) {
        break missingId;
      }

      id = R.id.rentin_time;
      TextView rentinTime = ViewBindings.findChildViewById(rootView, id);
      if (rentinTime == null) {
        break missingId;
      }

      id = R.id.room_detail;
      TextView roomDetail = ViewBindings.findChildViewById(rootView, id);
      if (roomDetail == null) {
        break missingId;
      }

      id = R.id.start_time;
      // The start_time id is also used by another layout. Because the search is scoped to
      // rootView, only this layout's view is returned.
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.user_img;
      // The lookup takes its type from this assignment, so user_img must be an AvatarView.
      AvatarView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_layout;
      // user_layout is resolved from rootView like the others, not used as the search root for
      // user_img or username.
      FrameLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.username;
      // This is the last of the thirteen lookups, so reaching the constructor means every child
      // was present.
      UserNameWithAuthView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemviewRentDemendBinding((LinearLayout) rootView, disableTagTx, gender,
          locationIcon, locationLayout, placeName, rentMoney, rentinTime, roomDetail, startTime,
          userImg, userInfo, userLayout, username);
    }
    // Example: the first eight views are found but start_time is not. id holds start_time, the
    // message ends with its resource name, and user_img through username are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
