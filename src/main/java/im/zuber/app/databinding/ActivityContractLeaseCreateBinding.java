/*
 * Holds typed references to the child views of the activity_contract_lease_create layout, so
 * calling code can reach the lease form's widgets without repeated ID lookups. Instances come from
 * bind, either called directly on an inflated view or through the inflate overloads, which inflate
 * the layout and then hand the result to bind. bind looks up each child by ID in a fixed order,
 * and it builds the object only when every lookup succeeds. Otherwise it throws, naming the
 * resource of the first ID that was not found. Every field is final and set once in the
 * constructor, and the object holds no other state.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.ZuberScrollView;
import im.zuber.app.R;
import im.zuber.app.controller.views.contract.ContractIdentityEditLayout;
import im.zuber.app.controller.views.contract.ContractInsuranceAgreementView;
import im.zuber.app.controller.views.contract.ContractRentTypeView;
import im.zuber.app.controller.views.contract.ContractRoomSelectItem;
import im.zuber.app.controller.views.contract.ContractSignatoryView;
import im.zuber.app.controller.widget.IndexTitleView;
import im.zuber.common.views.AddressInputLayout;
import im.zuber.common.views.AvatarView;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * Implementing ViewBinding lets generic code get the root view through getRoot without knowing
 * this layout's concrete type.
 */
public final class ActivityContractLeaseCreateBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it, and it is
   * what an activity would set as its content view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AddressInputLayout addressInputLayout;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final BottomButton contractEarnestPreviewBtn;

  @NonNull
  public final ContractIdentityEditLayout contractIdentityEditLayout;

  /**
   * Looked up under R.id.contract_insrance_view, whose spelling differs from this field's name, so
   * a search of the layout by the field name will not find the matching XML element.
   */
  @NonNull
  public final ContractInsuranceAgreementView contractInsuranceView;

  /**
   * Typed as LinearLayout rather than Button, as is the stop-time counterpart below, so only View
   * and ViewGroup methods are available without a cast.
   */
  @NonNull
  public final LinearLayout contractLeaseCreateBtnStartTime;

  @NonNull
  public final LinearLayout contractLeaseCreateBtnStopTime;

  @NonNull
  public final TextView contractLeaseCreateCity;

  /**
   * Each form value in this block has an IndexTitleView partner named with the Indextx suffix; the
   * partner is a separate required view with its own ID and its own lookup in bind.
   */
  @NonNull
  public final IndexTitleView contractLeaseCreateCityIndextx;

  @NonNull
  public final EditText contractLeaseCreateDeposit;

  @NonNull
  public final IndexTitleView contractLeaseCreateDepositIndextx;

  @NonNull
  public final TextView contractLeaseCreateExplain;

  /**
   * Typed as EditText, unlike the pay timeline below, which is a TextView; code reading user input
   * from these fields must respect which of the two it gets.
   */
  @NonNull
  public final EditText contractLeaseCreatePayMethod;

  /**
   * Declared as TextView even though its name contains Btn, while the month, quarter and year
   * entries that follow are Button instances.
   */
  @NonNull
  public final TextView contractLeaseCreatePayMethodBtnEnter;

  /**
   * The month, quarter and year buttons are three independent required views; bind fails if any
   * one of them is absent from the layout.
   */
  @NonNull
  public final Button contractLeaseCreatePayMethodBtnMonth;

  @NonNull
  public final Button contractLeaseCreatePayMethodBtnQuarter;

  @NonNull
  public final Button contractLeaseCreatePayMethodBtnYear;

  @NonNull
  public final IndexTitleView contractLeaseCreatePayMethodIndextx;

  /**
   * The LinearLayout with ID contract_lease_create_pay_method_layout, held separately from the pay
   * method controls declared above it.
   */
  @NonNull
  public final LinearLayout contractLeaseCreatePayMethodLayout;

  @NonNull
  public final TextView contractLeaseCreatePayTimeline;

  @NonNull
  public final IndexTitleView contractLeaseCreatePayTimelineIndextx;

  @NonNull
  public final TextView contractLeaseCreateRemark;

  @NonNull
  public final EditText contractLeaseCreateRentPrice;

  @NonNull
  public final IndexTitleView contractLeaseCreateRentPriceIndextx;

  @NonNull
  public final EditText contractLeaseCreateRoad;

  @NonNull
  public final IndexTitleView contractLeaseCreateRoadIndextx;

  @NonNull
  public final TextView contractLeaseCreateStartTime;

  @NonNull
  public final IndexTitleView contractLeaseCreateStartTimeIndextx;

  @NonNull
  public final TextView contractLeaseCreateStopTime;

  @NonNull
  public final EditText contractLeaseCreateStreet;

  @NonNull
  public final IndexTitleView contractLeaseCreateStreetIndextx;

  @NonNull
  public final EditText contractLeaseCreateStreetNumber;

  @NonNull
  public final IndexTitleView contractLeaseCreateStreetNumberIndextx;

  /**
   * Container for the target user row; its name TextView below is looked up independently, not
   * fetched from inside this layout.
   */
  @NonNull
  public final LinearLayout contractLeaseCreateTargetUserLayout;

  @NonNull
  public final TextView contractLeaseCreateTargetUserName;

  /**
   * Bound from R.id.contract_renttype_view, which, like the room select item below, joins words in
   * the ID that the field name separates.
   */
  @NonNull
  public final ContractRentTypeView contractRentTypeView;

  @NonNull
  public final ContractRoomSelectItem contractRoomSelectItem;

  /**
   * A ZuberScrollView rather than a framework ScrollView, so any scroll handling specific to that
   * class is reached through this field.
   */
  @NonNull
  public final ZuberScrollView contractScrollView;

  @NonNull
  public final ContractSignatoryView contractSignatoryView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityContractLeaseCreateBinding(@NonNull LinearLayout rootView,
      @NonNull AddressInputLayout addressInputLayout, @NonNull AvatarView avatarView,
      @NonNull BottomButton contractEarnestPreviewBtn,
      @NonNull ContractIdentityEditLayout contractIdentityEditLayout,
      @NonNull ContractInsuranceAgreementView contractInsuranceView,
      @NonNull LinearLayout contractLeaseCreateBtnStartTime,
      @NonNull LinearLayout contractLeaseCreateBtnStopTime,
      @NonNull TextView contractLeaseCreateCity,
      @NonNull IndexTitleView contractLeaseCreateCityIndextx,
      @NonNull EditText contractLeaseCreateDeposit,
      @NonNull IndexTitleView contractLeaseCreateDepositIndextx,
      @NonNull TextView contractLeaseCreateExplain,
      @NonNull EditText contractLeaseCreatePayMethod,
      @NonNull TextView contractLeaseCreatePayMethodBtnEnter,
      @NonNull Button contractLeaseCreatePayMethodBtnMonth,
      @NonNull Button contractLeaseCreatePayMethodBtnQuarter,
      @NonNull Button contractLeaseCreatePayMethodBtnYear,
      @NonNull IndexTitleView contractLeaseCreatePayMethodIndextx,
      @NonNull LinearLayout contractLeaseCreatePayMethodLayout,
      @NonNull TextView contractLeaseCreatePayTimeline,
      @NonNull IndexTitleView contractLeaseCreatePayTimelineIndextx,
      @NonNull TextView contractLeaseCreateRemark, @NonNull EditText contractLeaseCreateRentPrice,
      @NonNull IndexTitleView contractLeaseCreateRentPriceIndextx,
      @NonNull EditText contractLeaseCreateRoad,
      @NonNull IndexTitleView contractLeaseCreateRoadIndextx,
      @NonNull TextView contractLeaseCreateStartTime,
      @NonNull IndexTitleView contractLeaseCreateStartTimeIndextx,
      @NonNull TextView contractLeaseCreateStopTime, @NonNull EditText contractLeaseCreateStreet,
      @NonNull IndexTitleView contractLeaseCreateStreetIndextx,
      @NonNull EditText contractLeaseCreateStreetNumber,
      @NonNull IndexTitleView contractLeaseCreateStreetNumberIndextx,
      @NonNull LinearLayout contractLeaseCreateTargetUserLayout,
      @NonNull TextView contractLeaseCreateTargetUserName,
      @NonNull ContractRentTypeView contractRentTypeView,
      @NonNull ContractRoomSelectItem contractRoomSelectItem,
      @NonNull ZuberScrollView contractScrollView,
      @NonNull ContractSignatoryView contractSignatoryView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addressInputLayout = addressInputLayout;
    this.avatarView = avatarView;
    this.contractEarnestPreviewBtn = contractEarnestPreviewBtn;
    this.contractIdentityEditLayout = contractIdentityEditLayout;
    this.contractInsuranceView = contractInsuranceView;
    this.contractLeaseCreateBtnStartTime = contractLeaseCreateBtnStartTime;
    this.contractLeaseCreateBtnStopTime = contractLeaseCreateBtnStopTime;
    this.contractLeaseCreateCity = contractLeaseCreateCity;
    this.contractLeaseCreateCityIndextx = contractLeaseCreateCityIndextx;
    this.contractLeaseCreateDeposit = contractLeaseCreateDeposit;
    this.contractLeaseCreateDepositIndextx = contractLeaseCreateDepositIndextx;
    this.contractLeaseCreateExplain = contractLeaseCreateExplain;
    this.contractLeaseCreatePayMethod = contractLeaseCreatePayMethod;
    this.contractLeaseCreatePayMethodBtnEnter = contractLeaseCreatePayMethodBtnEnter;
    this.contractLeaseCreatePayMethodBtnMonth = contractLeaseCreatePayMethodBtnMonth;
    this.contractLeaseCreatePayMethodBtnQuarter = contractLeaseCreatePayMethodBtnQuarter;
    this.contractLeaseCreatePayMethodBtnYear = contractLeaseCreatePayMethodBtnYear;
    this.contractLeaseCreatePayMethodIndextx = contractLeaseCreatePayMethodIndextx;
    this.contractLeaseCreatePayMethodLayout = contractLeaseCreatePayMethodLayout;
    this.contractLeaseCreatePayTimeline = contractLeaseCreatePayTimeline;
    this.contractLeaseCreatePayTimelineIndextx = contractLeaseCreatePayTimelineIndextx;
    this.contractLeaseCreateRemark = contractLeaseCreateRemark;
    this.contractLeaseCreateRentPrice = contractLeaseCreateRentPrice;
    this.contractLeaseCreateRentPriceIndextx = contractLeaseCreateRentPriceIndextx;
    this.contractLeaseCreateRoad = contractLeaseCreateRoad;
    this.contractLeaseCreateRoadIndextx = contractLeaseCreateRoadIndextx;
    this.contractLeaseCreateStartTime = contractLeaseCreateStartTime;
    this.contractLeaseCreateStartTimeIndextx = contractLeaseCreateStartTimeIndextx;
    this.contractLeaseCreateStopTime = contractLeaseCreateStopTime;
    this.contractLeaseCreateStreet = contractLeaseCreateStreet;
    this.contractLeaseCreateStreetIndextx = contractLeaseCreateStreetIndextx;
    this.contractLeaseCreateStreetNumber = contractLeaseCreateStreetNumber;
    this.contractLeaseCreateStreetNumberIndextx = contractLeaseCreateStreetNumberIndextx;
    this.contractLeaseCreateTargetUserLayout = contractLeaseCreateTargetUserLayout;
    this.contractLeaseCreateTargetUserName = contractLeaseCreateTargetUserName;
    this.contractRentTypeView = contractRentTypeView;
    this.contractRoomSelectItem = contractRoomSelectItem;
    this.contractScrollView = contractScrollView;
    this.contractSignatoryView = contractSignatoryView;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same LinearLayout on every call; the binding never replaces its root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no ViewGroup from which to build layout parameters for the
   * root, so the root's layout_* attributes from XML are not applied until the view is added
   * somewhere.
   */
  @NonNull
  public static ActivityContractLeaseCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true the caller must pass
   * a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityContractLeaseCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, which is
    // what bind needs; attaching, when requested, happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_contract_lease_create, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this line throws NullPointerException before any
      // binding happens.
      parent.addView(root);
    }
    // Delegates to bind, so a root missing any required child makes inflate throw too.
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated, for example one produced elsewhere by the same
   * layout, and returns a binding only if every required child is present and the root is a
   * LinearLayout.
   */
  @NonNull
  public static ActivityContractLeaseCreateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the throw below;
    // id still holds the ID being tried, which is why it is assigned before each lookup rather
    // than passed inline.
    missingId: {
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when nothing matches.
      id = R.id.address_input_layout;
      // findChildViewById is generic, so a view found under this ID but of an incompatible type
      // fails with ClassCastException at this assignment instead of producing null.
      AddressInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.contract_earnest_preview_btn;
      BottomButton contractEarnestPreviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (contractEarnestPreviewBtn == null) {
        break missingId;
      }

      id = R.id.contract_identity_edit_layout;
      ContractIdentityEditLayout contractIdentityEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractIdentityEditLayout == null) {
        break missingId;
      }

      // The ID spelling here must match the layout XML exactly; renaming it on only one side makes
      // this lookup return null and bind throw.
      id = R.id.contract_insrance_view;
      ContractInsuranceAgreementView contractInsuranceView = ViewBindings.findChildViewById(rootView, id);
      if (contractInsuranceView == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_btn_start_time;
      LinearLayout contractLeaseCreateBtnStartTime = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateBtnStartTime == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_btn_stop_time;
      LinearLayout contractLeaseCreateBtnStopTime = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateBtnStopTime == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_city;
      TextView contractLeaseCreateCity = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateCity == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_city_indextx;
      IndexTitleView contractLeaseCreateCityIndextx = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateCityIndextx == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_deposit;
      EditText contractLeaseCreateDeposit = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateDeposit == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_deposit_indextx;
      IndexTitleView contractLeaseCreateDepositIndextx = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateDepositIndextx == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_explain;
      TextView contractLeaseCreateExplain = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateExplain == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_pay_method;
      EditText contractLeaseCreatePayMethod = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreatePayMethod == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_pay_method_btn_enter;
      TextView contractLeaseCreatePayMethodBtnEnter = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreatePayMethodBtnEnter == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first in this
      // sequence is reported; reordering the blocks changes which ID appears in the error.
      id = R.id.contract_lease_create_pay_method_btn_month;
      Button contractLeaseCreatePayMethodBtnMonth = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreatePayMethodBtnMonth == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_pay_method_btn_quarter;
      Button contractLeaseCreatePayMethodBtnQuarter = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreatePayMethodBtnQuarter == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_pay_method_btn_year;
      Button contractLeaseCreatePayMethodBtnYear = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreatePayMethodBtnYear == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_pay_method_indextx;
      IndexTitleView contractLeaseCreatePayMethodIndextx = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreatePayMethodIndextx == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_pay_method_layout;
      LinearLayout contractLeaseCreatePayMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreatePayMethodLayout == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_pay_timeline;
      TextView contractLeaseCreatePayTimeline = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreatePayTimeline == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_pay_timeline_indextx;
      IndexTitleView contractLeaseCreatePayTimelineIndextx = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreatePayTimelineIndextx == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_remark;
      TextView contractLeaseCreateRemark = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateRemark == null) {
        break missingId;
      }

      // Reached only after every earlier lookup has succeeded; a missing rent price field is
      // reported only if all views above it exist.
      id = R.id.contract_lease_create_rent_price;
      EditText contractLeaseCreateRentPrice = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateRentPrice == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_rent_price_indextx;
      IndexTitleView contractLeaseCreateRentPriceIndextx = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateRentPriceIndextx == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_road;
      EditText contractLeaseCreateRoad = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateRoad == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_road_indextx;
      IndexTitleView contractLeaseCreateRoadIndextx = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateRoadIndextx == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_start_time;
      TextView contractLeaseCreateStartTime = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateStartTime == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_start_time_indextx;
      IndexTitleView contractLeaseCreateStartTimeIndextx = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateStartTimeIndextx == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_stop_time;
      TextView contractLeaseCreateStopTime = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateStopTime == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_street;
      EditText contractLeaseCreateStreet = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateStreet == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_street_indextx;
      IndexTitleView contractLeaseCreateStreetIndextx = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateStreetIndextx == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_street_number;
      EditText contractLeaseCreateStreetNumber = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateStreetNumber == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_street_number_indextx;
      IndexTitleView contractLeaseCreateStreetNumberIndextx = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateStreetNumberIndextx == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_target_user_layout;
      LinearLayout contractLeaseCreateTargetUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateTargetUserLayout == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_target_user_name;
      TextView contractLeaseCreateTargetUserName = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateTargetUserName == null) {
        break missingId;
      }

      // Together with the room select, scroll view, signatory and title bar lookups that follow,
      // this closes the chain; each must still be non-null for the constructor call to be reached.
      id = R.id.contract_renttype_view;
      ContractRentTypeView contractRentTypeView = ViewBindings.findChildViewById(rootView, id);
      if (contractRentTypeView == null) {
        break missingId;
      }

      id = R.id.contract_roomselect_item;
      ContractRoomSelectItem contractRoomSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (contractRoomSelectItem == null) {
        break missingId;
      }

      id = R.id.contract_scroll_view;
      ZuberScrollView contractScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contractScrollView == null) {
        break missingId;
      }

      id = R.id.contract_signatory_view;
      ContractSignatoryView contractSignatoryView = ViewBindings.findChildViewById(rootView, id);
      if (contractSignatoryView == null) {
        break missingId;
      }

      // The final lookup; once it succeeds, every local passed to the constructor below is known
      // to be non-null.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even after
      // all child lookups have succeeded. Arguments must follow the constructor's parameter order,
      // and because many neighbours share a type (TextView, EditText, IndexTitleView), a swapped
      // pair would still compile and silently bind the wrong widgets.
      return new ActivityContractLeaseCreateBinding((LinearLayout) rootView, addressInputLayout,
          avatarView, contractEarnestPreviewBtn, contractIdentityEditLayout, contractInsuranceView,
          contractLeaseCreateBtnStartTime, contractLeaseCreateBtnStopTime, contractLeaseCreateCity,
          contractLeaseCreateCityIndextx, contractLeaseCreateDeposit,
          contractLeaseCreateDepositIndextx, contractLeaseCreateExplain,
          contractLeaseCreatePayMethod, contractLeaseCreatePayMethodBtnEnter,
          contractLeaseCreatePayMethodBtnMonth, contractLeaseCreatePayMethodBtnQuarter,
          contractLeaseCreatePayMethodBtnYear, contractLeaseCreatePayMethodIndextx,
          contractLeaseCreatePayMethodLayout, contractLeaseCreatePayTimeline,
          contractLeaseCreatePayTimelineIndextx, contractLeaseCreateRemark,
          contractLeaseCreateRentPrice, contractLeaseCreateRentPriceIndextx, contractLeaseCreateRoad,
          contractLeaseCreateRoadIndextx, contractLeaseCreateStartTime,
          contractLeaseCreateStartTimeIndextx, contractLeaseCreateStopTime,
          contractLeaseCreateStreet, contractLeaseCreateStreetIndextx,
          contractLeaseCreateStreetNumber, contractLeaseCreateStreetNumberIndextx,
          contractLeaseCreateTargetUserLayout, contractLeaseCreateTargetUserName, contractRentTypeView,
          contractRoomSelectItem, contractScrollView, contractSignatoryView, titleBar);
    }
    // Turns the numeric ID into its full resource name; for example, a missing deposit field
    // yields a name of the form package:id/contract_lease_create_deposit, which is clearer in a
    // crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of a null return, so callers never receive a partly
    // bound object; the message joins the fixed prefix with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
