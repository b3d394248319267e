/*
 * Wraps the views of R.layout.fragment_my so callers reach them through typed final fields instead
 * of repeated lookups. The two inflate methods create the view tree and pass it to bind. bind
 * looks up eighteen child views by id, checks each one, and only then calls the constructor. A
 * binding therefore exists only when every listed view was found, so no field is null after
 * construction. getRoot returns the ScrollView root for the caller to display.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.views.AvatarView;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to ScrollView, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView fragmentMyAuth;

  @NonNull
  public final TextView fragmentMyBtnDebug;

  @NonNull
  public final LinearLayout fragmentMyBtnSaleVisit;

  @NonNull
  public final TextView fragmentMyBtnSaleVisitRedDot;

  @NonNull
  public final TextView fragmentMyBtnSetting;

  @NonNull
  public final LinearLayout fragmentMyBtnVisit;

  @NonNull
  public final LinearLayout fragmentMyBtnWallet;

  @NonNull
  public final TextView fragmentMyCollectBtn;

  @NonNull
  public final TextView fragmentMyCooperateBtn;

  @NonNull
  public final LinearLayout fragmentMyInfoLayout;

  @NonNull
  public final TextView fragmentMySaleBtn;

  @NonNull
  public final LinearLayout fragmentMyUserInfo;

  @NonNull
  public final TextView fragmentMyUserName;

  @NonNull
  public final TextView installBtn;

  @NonNull
  public final RelativeLayout installRl;

  /**
   * 房间管理按钮
   */
  @NonNull
  public final LinearLayout myBtnRoomManager;

  @NonNull
  public final TextView roomManagerListBtnVisitRedDot;

  /**
   * Stores each argument as is, without lookups or checks. bind is the path that ensures all the
   * views come from one inflated layout.
   */
  public FragmentMyBinding(@NonNull ScrollView rootView, @NonNull AvatarView avatarView,
      @NonNull TextView fragmentMyAuth, @NonNull TextView fragmentMyBtnDebug,
      @NonNull LinearLayout fragmentMyBtnSaleVisit,
      @NonNull TextView fragmentMyBtnSaleVisitRedDot, @NonNull TextView fragmentMyBtnSetting,
      @NonNull LinearLayout fragmentMyBtnVisit, @NonNull LinearLayout fragmentMyBtnWallet,
      @NonNull TextView fragmentMyCollectBtn, @NonNull TextView fragmentMyCooperateBtn,
      @NonNull LinearLayout fragmentMyInfoLayout, @NonNull TextView fragmentMySaleBtn,
      @NonNull LinearLayout fragmentMyUserInfo, @NonNull TextView fragmentMyUserName,
      @NonNull TextView installBtn, @NonNull RelativeLayout installRl,
      @NonNull LinearLayout myBtnRoomManager,
      @NonNull TextView roomManagerListBtnVisitRedDot) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.fragmentMyAuth = fragmentMyAuth;
    this.fragmentMyBtnDebug = fragmentMyBtnDebug;
    this.fragmentMyBtnSaleVisit = fragmentMyBtnSaleVisit;
    this.fragmentMyBtnSaleVisitRedDot = fragmentMyBtnSaleVisitRedDot;
    this.fragmentMyBtnSetting = fragmentMyBtnSetting;
    this.fragmentMyBtnVisit = fragmentMyBtnVisit;
    this.fragmentMyBtnWallet = fragmentMyBtnWallet;
    this.fragmentMyCollectBtn = fragmentMyCollectBtn;
    this.fragmentMyCooperateBtn = fragmentMyCooperateBtn;
    this.fragmentMyInfoLayout = fragmentMyInfoLayout;
    this.fragmentMySaleBtn = fragmentMySaleBtn;
    this.fragmentMyUserInfo = fragmentMyUserInfo;
    this.fragmentMyUserName = fragmentMyUserName;
    this.installBtn = installBtn;
    this.installRl = installRl;
    this.myBtnRoomManager = myBtnRoomManager;
    this.roomManagerListBtnVisitRedDot = roomManagerListBtnVisitRedDot;
  }

  /**
   * Satisfies ViewBinding with the narrower ScrollView type, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the parent only supplies layout params, then adds the
   * root by hand when attachToParent is true. That call dereferences parent, so a true flag needs
   * a non-null parent. Either way the result comes from bind on the new root.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child below rootView in a fixed order and builds the binding only if
   * all eighteen are present. The labeled block lets each null check jump straight past the
   * constructor call to the shared throw, so a missing view ends binding at once.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds the resource reported in the exception.
    int id;
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      // A null result is the only way into the failure path. A view that has this id but another
      // class does not return null; it fails the typed assignment above with a ClassCastException.
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.fragment_my_auth;
      TextView fragmentMyAuth = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyAuth == null) {
        break missingId;
      }

      id = R.id.fragment_my_btn_debug;
      TextView fragmentMyBtnDebug = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyBtnDebug == null) {
        break missingId;
      }

      id = R.id.fragment_my_btn_sale_visit;
      LinearLayout fragmentMyBtnSaleVisit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyBtnSaleVisit == null) {
        break missingId;
      }

      id = R.id.fragment_my_btn_sale_visit_red_dot;
      TextView fragmentMyBtnSaleVisitRedDot = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyBtnSaleVisitRedDot == null) {
        break missingId;
      }

      id = R.id.fragment_my_btn_setting;
      TextView fragmentMyBtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyBtnSetting == null) {
        break missingId;
      }

      id = R.id.fragment_my_btn_visit;
      LinearLayout fragmentMyBtnVisit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyBtnVisit == null) {
        break missingId;
      }

      id = R.id.fragment_my_btn_wallet;
      LinearLayout fragmentMyBtnWallet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyBtnWallet == null) {
        break missingId;
      }

      id = R.id.fragment_my_collect_btn;
      TextView fragmentMyCollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyCollectBtn == null) {
        break missingId;
      }

      id = R.id.fragment_my_cooperate_btn;
      TextView fragmentMyCooperateBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyCooperateBtn == null) {
        break missingId;
      }

      id = R.id.fragment_my_info_layout;
      LinearLayout fragmentMyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyInfoLayout == null) {
        break missingId;
      }

      id = R.id.fragment_my_sale_btn;
      TextView fragmentMySaleBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMySaleBtn == null) {
        break missingId;
      }

      id = R.id.fragment_my_user_info;
      LinearLayout fragmentMyUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyUserInfo == null) {
        break missingId;
      }

      id = R.id.fragment_my_user_name;
      TextView fragmentMyUserName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyUserName == null) {
        break missingId;
      }

      // Order matters for the message. If install_btn and install_rl are both absent, this check
      // fails first and the exception names install_btn.
      id = R.id.install_btn;
      TextView installBtn = ViewBindings.findChildViewById(rootView, id);
      if (installBtn == null) {
        break missingId;
      }

      id = R.id.install_rl;
      RelativeLayout installRl = ViewBindings.findChildViewById(rootView, id);
      if (installRl == null) {
        break missingId;
      }

      id = R.id.my_btn_room_manager;
      LinearLayout myBtnRoomManager = ViewBindings.findChildViewById(rootView, id);
      if (myBtnRoomManager == null) {
        break missingId;
      }

      id = R.id.room_manager_list_btn_visit_red_dot;
      TextView roomManagerListBtnVisitRedDot = ViewBindings.findChildViewById(rootView, id);
      if (roomManagerListBtnVisitRedDot == null) {
        break missingId;
      }

      // Reached only after all eighteen checks pass. The cast to ScrollView comes last, so a wrong
      // root type shows up only when every child exists.
      return new FragmentMyBinding((ScrollView) rootView, avatarView, fragmentMyAuth, fragmentMyBtnDebug,
          fragmentMyBtnSaleVisit, fragmentMyBtnSaleVisitRedDot, fragmentMyBtnSetting,
          fragmentMyBtnVisit, fragmentMyBtnWallet, fragmentMyCollectBtn, fragmentMyCooperateBtn,
          fragmentMyInfoLayout, fragmentMySaleBtn, fragmentMyUserInfo, fragmentMyUserName, installBtn,
          installRl, myBtnRoomManager, roomManagerListBtnVisitRedDot);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/avatar_view when the first lookup fails. This lets the message point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException that carries the name instead of returning null, so callers
    // never hold a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
