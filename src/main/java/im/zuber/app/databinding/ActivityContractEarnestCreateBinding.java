/*
 * Binds the views of the activity_contract_earnest_create layout to typed final fields, so callers
 * can reach each one without their own findViewById calls. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up all 32 child views by id in a fixed order, then hands
 * them to the constructor along with the root cast to RelativeLayout. The first lookup that
 * returns null stops the search and throws with that id's resource name, so a binding only exists
 * when every view was found. An instance keeps no state beyond these references.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.views.contract.ContractIdentityEditLayout;
import im.zuber.app.controller.views.contract.ContractRentTypeView;
import im.zuber.app.controller.views.contract.ContractRoomSelectItem;
import im.zuber.app.controller.views.contract.ContractSignatoryView;
import im.zuber.common.views.AddressInputLayout;
import im.zuber.common.views.AvatarView;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityContractEarnestCreateBinding implements ViewBinding {
  /**
   * Top view of the inflated tree and the value getRoot returns; bind fills it by casting whatever
   * view it was given to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AddressInputLayout addressInputLayout;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final BottomButton btnEnter;

  /**
   * Filled from id contract_earnest_create_btn_start_time and typed as LinearLayout, not Button;
   * btnStopTime below follows the same pattern with the stop_time id.
   */
  @NonNull
  public final LinearLayout btnStartTime;

  @NonNull
  public final LinearLayout btnStopTime;

  @NonNull
  public final AppCompatCheckBox check;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final TextView city;

  /**
   * One of six EditText fields, with earnestMoney, payMethod, rentPrice, road and street; the
   * other text fields in this binding are plain TextView.
   */
  @NonNull
  public final EditText deposit;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final EditText earnestMoney;

  @NonNull
  public final TextView explain;

  @NonNull
  public final EditText payMethod;

  /**
   * Typed TextView, unlike the three payMethodBtn month, quarter and year fields that follow,
   * which are Button.
   */
  @NonNull
  public final TextView payMethodBtnEnter;

  @NonNull
  public final Button payMethodBtnMonth;

  @NonNull
  public final Button payMethodBtnQuarter;

  @NonNull
  public final Button payMethodBtnYear;

  @NonNull
  public final LinearLayout payMethodLayout;

  @NonNull
  public final TextView remark;

  @NonNull
  public final EditText rentPrice;

  @NonNull
  public final EditText road;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView stopTime;

  @NonNull
  public final EditText street;

  @NonNull
  public final LinearLayout targetUserLayout;

  @NonNull
  public final TextView targetUserName;

  /**
   * Filled from contract_earnest_preview_btn, an id without the contract_earnest_create prefix;
   * the sign layout's binding looks up the same id.
   */
  @NonNull
  public final TextView previewBtn;

  @NonNull
  public final ContractIdentityEditLayout identityEditLayout;

  @NonNull
  public final ContractRentTypeView rentTypeView;

  @NonNull
  public final ContractRoomSelectItem roomSelectItem;

  @NonNull
  public final ContractSignatoryView signatoryView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityContractEarnestCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull AddressInputLayout addressInputLayout, @NonNull AvatarView avatarView,
      @NonNull BottomButton btnEnter, @NonNull LinearLayout btnStartTime,
      @NonNull LinearLayout btnStopTime, @NonNull AppCompatCheckBox check,
      @NonNull TextView checkText, @NonNull TextView city, @NonNull EditText deposit,
      @NonNull TextView disclaimer, @NonNull EditText earnestMoney, @NonNull TextView explain,
      @NonNull EditText payMethod, @NonNull TextView payMethodBtnEnter, @NonNull Button payMethodBtnMonth,
      @NonNull Button payMethodBtnQuarter, @NonNull Button payMethodBtnYear,
      @NonNull LinearLayout payMethodLayout, @NonNull TextView remark, @NonNull EditText rentPrice,
      @NonNull EditText road, @NonNull TextView startTime, @NonNull TextView stopTime,
      @NonNull EditText street, @NonNull LinearLayout targetUserLayout,
      @NonNull TextView targetUserName, @NonNull TextView previewBtn,
      @NonNull ContractIdentityEditLayout identityEditLayout,
      @NonNull ContractRentTypeView rentTypeView, @NonNull ContractRoomSelectItem roomSelectItem,
      @NonNull ContractSignatoryView signatoryView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addressInputLayout = addressInputLayout;
    this.avatarView = avatarView;
    this.btnEnter = btnEnter;
    this.btnStartTime = btnStartTime;
    this.btnStopTime = btnStopTime;
    this.check = check;
    this.checkText = checkText;
    this.city = city;
    this.deposit = deposit;
    this.disclaimer = disclaimer;
    this.earnestMoney = earnestMoney;
    this.explain = explain;
    this.payMethod = payMethod;
    this.payMethodBtnEnter = payMethodBtnEnter;
    this.payMethodBtnMonth = payMethodBtnMonth;
    this.payMethodBtnQuarter = payMethodBtnQuarter;
    this.payMethodBtnYear = payMethodBtnYear;
    this.payMethodLayout = payMethodLayout;
    this.remark = remark;
    this.rentPrice = rentPrice;
    this.road = road;
    this.startTime = startTime;
    this.stopTime = stopTime;
    this.street = street;
    this.targetUserLayout = targetUserLayout;
    this.targetUserName = targetUserName;
    this.previewBtn = previewBtn;
    this.identityEditLayout = identityEditLayout;
    this.rentTypeView = rentTypeView;
    this.roomSelectItem = roomSelectItem;
    this.signatoryView = signatoryView;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same RelativeLayout on every call; an activity would pass it to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated with no parent and, under
   * LayoutInflater's rules, its XML layout_ parameters are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityContractEarnestCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityContractEarnestCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but with attachToRoot false. This lets parent generate the root's
    // LayoutParams without adding the view, and the add, when wanted, happens in the step below.
    View root = inflater.inflate(R.layout.activity_contract_earnest_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root may already
    // sit inside parent.
    return bind(root);
  }

  /**
   * Checks each required view by id in a fixed order and builds the binding only when all 32 are
   * present; otherwise it throws a NullPointerException naming the first missing id.
   */
  @NonNull
  public static ActivityContractEarnestCreateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Any break out of this block skips the return at its end and falls through to the throw after
    // it.
    missingId: {
      id = R.id.address_input_layout;
      // findChildViewById searches the children of rootView; the generic result is cast to the
      // declared type, so a view of another class under this id fails with ClassCastException
      // rather than a null. Example: if avatar_view is absent, this lookup succeeds, the next
      // returns null, and id is left as R.id.avatar_view when the block is left.
      AddressInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      BottomButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      // From here on, most ids carry the contract_earnest_create prefix, and the field names drop
      // it, for example btnStartTime for contract_earnest_create_btn_start_time.
      id = R.id.contract_earnest_create_btn_start_time;
      LinearLayout btnStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_btn_stop_time;
      LinearLayout btnStopTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStopTime == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_check;
      AppCompatCheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_check_text;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_deposit;
      EditText deposit = ViewBindings.findChildViewById(rootView, id);
      if (deposit == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_earnest_money;
      EditText earnestMoney = ViewBindings.findChildViewById(rootView, id);
      if (earnestMoney == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_explain;
      TextView explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_pay_method;
      EditText payMethod = ViewBindings.findChildViewById(rootView, id);
      if (payMethod == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_pay_method_btn_enter;
      TextView payMethodBtnEnter = ViewBindings.findChildViewById(rootView, id);
      if (payMethodBtnEnter == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_pay_method_btn_month;
      Button payMethodBtnMonth = ViewBindings.findChildViewById(rootView, id);
      if (payMethodBtnMonth == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_pay_method_btn_quarter;
      Button payMethodBtnQuarter = ViewBindings.findChildViewById(rootView, id);
      if (payMethodBtnQuarter == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_pay_method_btn_year;
      Button payMethodBtnYear = ViewBindings.findChildViewById(rootView, id);
      if (payMethodBtnYear == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_pay_method_layout;
      LinearLayout payMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (payMethodLayout == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_rent_price;
      EditText rentPrice = ViewBindings.findChildViewById(rootView, id);
      if (rentPrice == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_road;
      EditText road = ViewBindings.findChildViewById(rootView, id);
      if (road == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_stop_time;
      TextView stopTime = ViewBindings.findChildViewById(rootView, id);
      if (stopTime == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_street;
      EditText street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_target_user_layout;
      LinearLayout targetUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetUserLayout == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_target_user_name;
      TextView targetUserName = ViewBindings.findChildViewById(rootView, id);
      if (targetUserName == null) {
        break missingId;
      }

      id = R.id.contract_earnest_preview_btn;
      TextView previewBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewBtn == null) {
        break missingId;
      }

      // These four lookups return app-specific contract views, with ids in the contract_ namespace
      // rather than under the create-screen prefix.
      id = R.id.contract_identity_edit_layout;
      ContractIdentityEditLayout identityEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (identityEditLayout == null) {
        break missingId;
      }

      id = R.id.contract_renttype_view;
      ContractRentTypeView rentTypeView = ViewBindings.findChildViewById(rootView, id);
      if (rentTypeView == null) {
        break missingId;
      }

      id = R.id.contract_roomselect_item;
      ContractRoomSelectItem roomSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (roomSelectItem == null) {
        break missingId;
      }

      id = R.id.contract_signatory_view;
      ContractSignatoryView signatoryView = ViewBindings.findChildViewById(rootView, id);
      if (signatoryView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when every lookup above was non-null; if rootView is not a RelativeLayout,
      // this cast throws ClassCastException.
      return new ActivityContractEarnestCreateBinding((RelativeLayout) rootView, addressInputLayout,
          avatarView, btnEnter, btnStartTime, btnStopTime, check, checkText, city, deposit,
          disclaimer, earnestMoney, explain, payMethod, payMethodBtnEnter, payMethodBtnMonth,
          payMethodBtnQuarter, payMethodBtnYear, payMethodLayout, remark, rentPrice, road,
          startTime, stopTime, street, targetUserLayout, targetUserName, previewBtn,
          identityEditLayout, rentTypeView, roomSelectItem, signatoryView, titleBar);
    }
    // getResourceName gives the package:type/entry form, so a missing title bar reads as a name
    // ending in id/title_bar in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
