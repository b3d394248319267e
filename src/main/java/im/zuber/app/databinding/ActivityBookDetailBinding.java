/*
 * Wraps the view tree of the activity_book_detail layout in one object whose public final fields
 * hold direct references to 32 child views, so callers reach them without their own findViewById
 * calls. A caller either goes through one of the two inflate methods, which inflate the layout and
 * hand the new root to bind, or calls bind on a tree it has already inflated. bind looks up each
 * child id in a fixed order. It then either builds the binding through the private constructor or
 * throws on the first id it cannot find. The only state is the set of fields assigned once in the
 * constructor.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.android.base.views.ExpandListView;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.base.views.ZuberScrollView;
import im.zuber.app.R;
import im.zuber.app.controller.adapter.rooms.itemview.BedSnapshotView;
import im.zuber.app.controller.views.book.BookProgressBar;
import im.zuber.app.controller.views.room.book.RoomBookDetailBottomView;
import im.zuber.common.views.AvatarView;
import im.zuber.common.widget.titlebar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances come only from bind, since the constructor is private; each instance holds one view
 * tree and never looks it up again, so a binding stays tied to the root it was built from.
 */
public final class ActivityBookDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; bind casts the passed root to LinearLayout, so a root
   * of any other type fails with ClassCastException, and only after all 32 lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields below are final and point at views inside the root's tree, so changing one
   * of them (text, visibility, listeners) changes what that tree shows; none of them is null once
   * bind has returned.
   */
  @NonNull
  public final RoomBookDetailBottomView activityBookDetailBottombutton;

  @NonNull
  public final TextView activityBookDetailBtnMessage;

  @NonNull
  public final TextView activityBookDetailBtnPhone;

  @NonNull
  public final ExpandListView activityBookDetailCheckedeout;

  @NonNull
  public final LinearLayout activityBookDetailCheckedeoutContainer;

  @NonNull
  public final TextView activityBookDetailCheckuser;

  @NonNull
  public final TextView activityBookDetailClosetime;

  @NonNull
  public final LinearLayout activityBookDetailContract;

  @NonNull
  public final TextView activityBookDetailContractTx;

  @NonNull
  public final TextView activityBookDetailContractTxLeft;

  @NonNull
  public final TextView activityBookDetailCopy;

  @NonNull
  public final TextView activityBookDetailCreateTime;

  @NonNull
  public final TextView activityBookDetailDuration;

  @NonNull
  public final TextView activityBookDetailHintView;

  @NonNull
  public final TextView activityBookDetailNo;

  @NonNull
  public final TextView activityBookDetailOrder;

  @NonNull
  public final TextView activityBookDetailPaytime;

  @NonNull
  public final TextView activityBookDetailRealname;

  @NonNull
  public final ExpandListView activityBookDetailUncheckedeout;

  @NonNull
  public final TextView activityBookDetailUsername;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final BookProgressBar bookprogressbar;

  @NonNull
  public final TextView contractCheckoutInfo;

  @NonNull
  public final LinearLayout contractLeaseInfoLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final BedSnapshotView imViewChatRoomLayout;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The ids stickylayout_tab_layout and title_bar are also looked up by
   * ActivityBookOrderlistBinding, and title_bar by ActivityBookManagerListBinding; R.id values are
   * app-wide, so one constant serves every layout that declares that id.
   */
  @NonNull
  public final MagicIndicator stickylayoutTabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout usernameAvatarView;

  @NonNull
  public final ZuberScrollView zuberTimeSelectScrollview;

  /**
   * Takes the root plus every child already found, in the same order bind passes them. Adding or
   * reordering a view means keeping this parameter list, the field list and the call in bind in
   * step. Many neighbouring parameters share the TextView type, so a swap would still compile and
   * bind fields to the wrong views.
   */
  private ActivityBookDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoomBookDetailBottomView activityBookDetailBottombutton,
      @NonNull TextView activityBookDetailBtnMessage, @NonNull TextView activityBookDetailBtnPhone,
      @NonNull ExpandListView activityBookDetailCheckedeout,
      @NonNull LinearLayout activityBookDetailCheckedeoutContainer,
      @NonNull TextView activityBookDetailCheckuser, @NonNull TextView activityBookDetailClosetime,
      @NonNull LinearLayout activityBookDetailContract,
      @NonNull TextView activityBookDetailContractTx,
      @NonNull TextView activityBookDetailContractTxLeft, @NonNull TextView activityBookDetailCopy,
      @NonNull TextView activityBookDetailCreateTime,
      @NonNull TextView activityBookDetailDuration, @NonNull TextView activityBookDetailHintView,
      @NonNull TextView activityBookDetailNo, @NonNull TextView activityBookDetailOrder,
      @NonNull TextView activityBookDetailPaytime, @NonNull TextView activityBookDetailRealname,
      @NonNull ExpandListView activityBookDetailUncheckedeout,
      @NonNull TextView activityBookDetailUsername, @NonNull AvatarView avatarView,
      @NonNull BookProgressBar bookprogressbar, @NonNull TextView contractCheckoutInfo,
      @NonNull LinearLayout contractLeaseInfoLayout, @NonNull TextView emptyView,
      @NonNull BedSnapshotView imViewChatRoomLayout, @NonNull LoadingLayout loadingLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MagicIndicator stickylayoutTabLayout,
      @NonNull TitleBar titleBar, @NonNull LinearLayout usernameAvatarView,
      @NonNull ZuberScrollView zuberTimeSelectScrollview) {
    // Plain assignments of references bind has already checked; the constructor performs no
    // lookups or checks of its own and relies on bind for non-null arguments.
    this.rootView = rootView;
    this.activityBookDetailBottombutton = activityBookDetailBottombutton;
    this.activityBookDetailBtnMessage = activityBookDetailBtnMessage;
    this.activityBookDetailBtnPhone = activityBookDetailBtnPhone;
    this.activityBookDetailCheckedeout = activityBookDetailCheckedeout;
    this.activityBookDetailCheckedeoutContainer = activityBookDetailCheckedeoutContainer;
    this.activityBookDetailCheckuser = activityBookDetailCheckuser;
    this.activityBookDetailClosetime = activityBookDetailClosetime;
    this.activityBookDetailContract = activityBookDetailContract;
    this.activityBookDetailContractTx = activityBookDetailContractTx;
    this.activityBookDetailContractTxLeft = activityBookDetailContractTxLeft;
    this.activityBookDetailCopy = activityBookDetailCopy;
    this.activityBookDetailCreateTime = activityBookDetailCreateTime;
    this.activityBookDetailDuration = activityBookDetailDuration;
    this.activityBookDetailHintView = activityBookDetailHintView;
    this.activityBookDetailNo = activityBookDetailNo;
    this.activityBookDetailOrder = activityBookDetailOrder;
    this.activityBookDetailPaytime = activityBookDetailPaytime;
    this.activityBookDetailRealname = activityBookDetailRealname;
    this.activityBookDetailUncheckedeout = activityBookDetailUncheckedeout;
    this.activityBookDetailUsername = activityBookDetailUsername;
    this.avatarView = avatarView;
    this.bookprogressbar = bookprogressbar;
    this.contractCheckoutInfo = contractCheckoutInfo;
    this.contractLeaseInfoLayout = contractLeaseInfoLayout;
    this.emptyView = emptyView;
    this.imViewChatRoomLayout = imViewChatRoomLayout;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.stickylayoutTabLayout = stickylayoutTabLayout;
    this.titleBar = titleBar;
    this.usernameAvatarView = usernameAvatarView;
    this.zuberTimeSelectScrollview = zuberTimeSelectScrollview;
  }

  /**
   * Returns the same root that was passed to bind; after inflate(inflater) it has no parent yet
   * and is the view a caller hands to setContentView or adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The layout is inflated without a parent, so
   * layout parameters on its root element are not resolved against any container, and the caller
   * must attach the root itself.
   */
  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; with attachToParent true the
   * parent.addView call below dereferences it.
   */
  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that suit the parent
    // without adding the root yet, so the add below happens once and only when asked for.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If bind then throws for a missing view, the root is already
      // a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. Lookups search under rootView, so rootView itself is never
   * matched against the ids, and a root that is not a ViewGroup has no children to search and
   * fails on the first id.
   */
  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order, and reaching the end of the block means every one succeeded.
    // Example: if activity_book_detail_btn_phone is absent, the first two lookups succeed and id
    // is left holding R.id.activity_book_detail_btn_phone. The break then skips the remaining 29
    // lookups, and the code after the block reports that id even if later views are missing too.
    missingId: {
      // id is reassigned before each lookup, so at any break it names exactly the view that was
      // not found.
      id = R.id.activity_book_detail_bottombutton;
      // findChildViewById returns its result cast to the type this variable declares; if the
      // layout gives this id to a view of another class, the assignment throws ClassCastException
      // instead of reaching the missing-id report.
      RoomBookDetailBottomView activityBookDetailBottombutton = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailBottombutton == null) {
        break missingId;
      }

      id = R.id.activity_book_detail_btn_message;
      TextView activityBookDetailBtnMessage = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailBtnMessage == null) {
        break missingId;
      }

      id = R.id.activity_book_detail_btn_phone;
      TextView activityBookDetailBtnPhone = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailBtnPhone == null) {
        break missingId;
      }

      id = R.id.activity_book_detail_checkedeout;
      ExpandListView activityBookDetailCheckedeout = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailCheckedeout == null) {
        break missingId;
      }

      id = R.id.activity_book_detail_checkedeout_container;
      LinearLayout activityBookDetailCheckedeoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailCheckedeoutContainer == null) {
        break missingId;
      }

      id = R.id.activity_book_detail_checkuser;
      TextView activityBookDetailCheckuser = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailCheckuser == null) {
        break missingId;
      }

      id = R.id.activity_book_detail_closetime;
      TextView activityBookDetailClosetime = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailClosetime == null) {
        break missingId;
      }

      id = R.id.activity_book_detail_contract;
      LinearLayout activityBookDetailContract = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailContract == null) {
        break missingId;
      }

      id = R.id.activity_book_detail_contract_tx;
      TextView activityBookDetailContractTx = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailContractTx == null) {
        break missingId;
      }

      id = R.id.activity_book_detail_contract_tx_left;
      TextView activityBookDetailContractTxLeft = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailContractTxLeft == null) {
        break missingId;
      }

      id = R.id.activity_book_detail_copy;
      TextView activityBookDetailCopy = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailCopy == null) {
        break missingId;
      }

      id = R.id.activity_book_detail_create_time;
      TextView activityBookDetailCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailCreateTime == null) {
        break missingId;
      }

      id = R.id.activity_book_detail_duration;
      TextView activityBookDetailDuration = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailDuration == null) {
        break missingId;
      }

      id = R.id.activity_book_detail_hint_view;
      TextView activityBookDetailHintView = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailHintView == null) {
        break missingId;
      }

      id = R.id.activity_book_detail_no;
      TextView activityBookDetailNo = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailNo == null) {
        break missingId;
      }

      id = R.id.activity_book_detail_order;
      TextView activityBookDetailOrder = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailOrder == null) {
        break missingId;
      }

      id = R.id.activity_book_detail_paytime;
      TextView activityBookDetailPaytime = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailPaytime == null) {
        break missingId;
      }

      id = R.id.activity_book_detail_realname;
      TextView activityBookDetailRealname = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailRealname == null) {
        break missingId;
      }

      id = R.id.activity_book_detail_uncheckedeout;
      ExpandListView activityBookDetailUncheckedeout = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailUncheckedeout == null) {
        break missingId;
      }

      id = R.id.activity_book_detail_username;
      TextView activityBookDetailUsername = ViewBindings.findChildViewById(rootView, id);
      if (activityBookDetailUsername == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bookprogressbar;
      BookProgressBar bookprogressbar = ViewBindings.findChildViewById(rootView, id);
      if (bookprogressbar == null) {
        break missingId;
      }

      id = R.id.contract_checkout_info;
      TextView contractCheckoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (contractCheckoutInfo == null) {
        break missingId;
      }

      id = R.id.contract_lease_info_layout;
      LinearLayout contractLeaseInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseInfoLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.im_view_chat_room_layout;
      BedSnapshotView imViewChatRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (imViewChatRoomLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // refresh_layout must be a SmartRefreshLayout and stickylayout_tab_layout a MagicIndicator;
      // if the layout changes either widget class, these local types and the matching fields must
      // change with it.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stickylayout_tab_layout;
      MagicIndicator stickylayoutTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickylayoutTabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.username_avatar_view;
      LinearLayout usernameAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (usernameAvatarView == null) {
        break missingId;
      }

      // This is the last of the 32 lookups; the constructor is called only after it succeeds.
      id = R.id.zuber_time_select_scrollview;
      ZuberScrollView zuberTimeSelectScrollview = ViewBindings.findChildViewById(rootView, id);
      if (zuberTimeSelectScrollview == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each argument is non-null, as the
      // @NonNull fields require; the arguments follow the constructor's parameter order one for
      // one.
      return new ActivityBookDetailBinding((LinearLayout) rootView, activityBookDetailBottombutton,
          activityBookDetailBtnMessage, activityBookDetailBtnPhone, activityBookDetailCheckedeout,
          activityBookDetailCheckedeoutContainer, activityBookDetailCheckuser,
          activityBookDetailClosetime, activityBookDetailContract, activityBookDetailContractTx,
          activityBookDetailContractTxLeft, activityBookDetailCopy, activityBookDetailCreateTime,
          activityBookDetailDuration, activityBookDetailHintView, activityBookDetailNo,
          activityBookDetailOrder, activityBookDetailPaytime, activityBookDetailRealname,
          activityBookDetailUncheckedeout, activityBookDetailUsername, avatarView, bookprogressbar,
          contractCheckoutInfo, contractLeaseInfoLayout, emptyView, imViewChatRoomLayout,
          loadingLayout, refreshLayout, stickylayoutTabLayout, titleBar, usernameAvatarView,
          zuberTimeSelectScrollview);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:id/entry, so the message shows a readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with only the title bar absent, the message ends in id/title_bar; the exception
    // type is NullPointerException, whatever the cause of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
