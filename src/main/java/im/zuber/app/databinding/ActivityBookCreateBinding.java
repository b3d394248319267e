/*
 * Binds the activity_book_create layout and its twelve required child views: six TextViews, a
 * Button and five views of project types. inflate produces the tree and passes its root to bind.
 * bind fetches the children in declaration order and aborts with a NullPointerException naming the
 * first id it cannot find. Otherwise it hands all of them to the private constructor. Callers get
 * either a fully populated binding, whose getRoot is the LinearLayout that was bound, or no
 * binding at all.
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
import im.zuber.app.controller.views.book.BookProgressBar;
import im.zuber.app.controller.widget.IndexTitleView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityBookCreateBinding implements ViewBinding {
  /**
   * Held under its concrete type so the covariant getRoot override can return a LinearLayout
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activityBookCreateBtn;

  @NonNull
  public final TextView activityBookCreateCheckoutInfo;

  @NonNull
  public final TextView activityBookCreateCheckuser;

  @NonNull
  public final TextView activityBookCreateContractHint;

  @NonNull
  public final TextView activityBookCreateOrderMoney;

  @NonNull
  public final TextView activityBookCreateRefundHint;

  @NonNull
  public final TextView activityBookCreateRentTime;

  @NonNull
  public final BookProgressBar bookprogressbar;

  @NonNull
  public final IndexTitleView contractLeaseCreateStartTimeIndextx;

  @NonNull
  public final ChatBedRoomView imViewChatRoomLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ZuberScrollView zuberTimeSelectScrollview;

  /**
   * Takes views that bind has already resolved and null-checked. Being private, it cannot be
   * reached from outside with a partly filled set of arguments.
   */
  private ActivityBookCreateBinding(@NonNull LinearLayout rootView,
      @NonNull Button activityBookCreateBtn, @NonNull TextView activityBookCreateCheckoutInfo,
      @NonNull TextView activityBookCreateCheckuser,
      @NonNull TextView activityBookCreateContractHint,
      @NonNull TextView activityBookCreateOrderMoney,
      @NonNull TextView activityBookCreateRefundHint, @NonNull TextView activityBookCreateRentTime,
      @NonNull BookProgressBar bookprogressbar,
      @NonNull IndexTitleView contractLeaseCreateStartTimeIndextx,
      @NonNull ChatBedRoomView imViewChatRoomLayout, @NonNull TitleBar titleBar,
      @NonNull ZuberScrollView zuberTimeSelectScrollview) {
    this.rootView = rootView;
    this.activityBookCreateBtn = activityBookCreateBtn;
    this.activityBookCreateCheckoutInfo = activityBookCreateCheckoutInfo;
    this.activityBookCreateCheckuser = activityBookCreateCheckuser;
    this.activityBookCreateContractHint = activityBookCreateContractHint;
    this.activityBookCreateOrderMoney = activityBookCreateOrderMoney;
    this.activityBookCreateRefundHint = activityBookCreateRefundHint;
    this.activityBookCreateRentTime = activityBookCreateRentTime;
    this.bookprogressbar = bookprogressbar;
    this.contractLeaseCreateStartTimeIndextx = contractLeaseCreateStartTimeIndextx;
    this.imViewChatRoomLayout = imViewChatRoomLayout;
    this.titleBar = titleBar;
    this.zuberTimeSelectScrollview = zuberTimeSelectScrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object that bind received, not a freshly inflated view.
    return rootView;
  }

  @NonNull
  public static ActivityBookCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached. The tree is not added anywhere until the caller
    // does so.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, which bind needs. Attaching is
    // left to the next step, which dereferences parent, so attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.activity_book_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id still in "id".
    int id;
    // The lookups follow the field order, and the first absent view ends the block. For example,
    // with the button present but checkout_info missing, id is left at
    // R.id.activity_book_create_checkout_info and the later ten ids are never tried.
    missingId: {
      id = R.id.activity_book_create_btn;
      // The generic lookup casts its result to the variable's type. A view with this id that is
      // not a Button therefore fails here with ClassCastException instead of the missing-view
      // error.
      Button activityBookCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityBookCreateBtn == null) {
        break missingId;
      }

      id = R.id.activity_book_create_checkout_info;
      TextView activityBookCreateCheckoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityBookCreateCheckoutInfo == null) {
        break missingId;
      }

      id = R.id.activity_book_create_checkuser;
      TextView activityBookCreateCheckuser = ViewBindings.findChildViewById(rootView, id);
      if (activityBookCreateCheckuser == null) {
        break missingId;
      }

      id = R.id.activity_book_create_contract_hint;
      TextView activityBookCreateContractHint = ViewBindings.findChildViewById(rootView, id);
      if (activityBookCreateContractHint == null) {
        break missingId;
      }

      id = R.id.activity_book_create_order_money;
      TextView activityBookCreateOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (activityBookCreateOrderMoney == null) {
        break missingId;
      }

      id = R.id.activity_book_create_refund_hint;
      TextView activityBookCreateRefundHint = ViewBindings.findChildViewById(rootView, id);
      if (activityBookCreateRefundHint == null) {
        break missingId;
      }

      id = R.id.activity_book_create_rent_time;
      TextView activityBookCreateRentTime = ViewBindings.findChildViewById(rootView, id);
      if (activityBookCreateRentTime == null) {
        break missingId;
      }

      id = R.id.bookprogressbar;
      BookProgressBar bookprogressbar = ViewBindings.findChildViewById(rootView, id);
      if (bookprogressbar == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_start_time_indextx;
      IndexTitleView contractLeaseCreateStartTimeIndextx = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateStartTimeIndextx == null) {
        break missingId;
      }

      id = R.id.im_view_chat_room_layout;
      ChatBedRoomView imViewChatRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (imViewChatRoomLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Last check: passing it means all twelve lookups returned non-null views.
      id = R.id.zuber_time_select_scrollview;
      ZuberScrollView zuberTimeSelectScrollview = ViewBindings.findChildViewById(rootView, id);
      if (zuberTimeSelectScrollview == null) {
        break missingId;
      }

      // The root must also be a LinearLayout, checked by this cast. A different root type throws
      // ClassCastException even though every child was found.
      return new ActivityBookCreateBinding((LinearLayout) rootView, activityBookCreateBtn,
          activityBookCreateCheckoutInfo, activityBookCreateCheckuser,
          activityBookCreateContractHint, activityBookCreateOrderMoney,
          activityBookCreateRefundHint, activityBookCreateRentTime, bookprogressbar,
          contractLeaseCreateStartTimeIndextx, imViewChatRoomLayout, titleBar,
          zuberTimeSelectScrollview);
    }
    // getResourceName converts the numeric id into its package:id/entry name for the message. It
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
