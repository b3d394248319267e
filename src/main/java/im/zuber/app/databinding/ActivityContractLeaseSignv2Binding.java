/*
 * Binds the activity_contract_lease_signv2 layout to typed fields, so a screen can reach each of
 * its widgets without doing its own lookups. Callers either use one of the two inflate overloads
 * or pass an already inflated view to bind. Both paths end in bind, which finds twenty-one
 * required children by id and throws on the first one that is absent. The constructor only stores
 * references, so every field points into the single view tree held by rootView.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.views.contract.ContractIdentityEditLayout;
import im.zuber.app.controller.views.contract.ContractStatusView;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * Every field is final and set once in the constructor, so an instance never changes; binding a
 * new tree means calling bind or inflate again and getting a new object.
 */
public final class ActivityContractLeaseSignv2Binding implements ViewBinding {
    /**
     * Same object the caller inflated or passed to bind, cast to RelativeLayout, and the one
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Found under R.id.bottom_button and typed here as a plain LinearLayout, whereas the netsign
     * and other-pay bindings read the same id as a BottomButton.
     */
    @NonNull
    public final LinearLayout bottomButton;

    /**
     * Bound from R.id.btn_enter; the field name does not match the id.
     */
    @NonNull
    public final Button enterButton;

    /**
     * Despite the Btn suffix this is a TextView, found under R.id.contract_earnest_preview_btn.
     */
    @NonNull
    public final TextView earnestPreviewBtn;

    @NonNull
    public final TextView earnestTitle;

    /**
     * Typed as the custom ContractIdentityEditLayout; the generic lookup in bind casts on
     * assignment, so a layout that declares another class under this id fails with
     * ClassCastException there.
     */
    @NonNull
    public final ContractIdentityEditLayout identityEditLayout;

    @NonNull
    public final TextView leaseCreateExplain;

    @NonNull
    public final TextView leaseCreatePayTimeline;

    /**
     * LinearLayout under contract_lease_create_pay_timeline_ll, a separate view from the
     * leaseCreatePayTimeline TextView.
     */
    @NonNull
    public final LinearLayout leaseCreatePayTimelineLl;

    @NonNull
    public final Button leaseSignEditButton;

    @NonNull
    public final Button leaseSignRejectButton;

    @NonNull
    public final TextView leaseSignDeposit;

    /**
     * An ImageView, not a Button, bound from contract_lease_sign_object_btn_message.
     */
    @NonNull
    public final ImageView leaseSignObjectMessageButton;

    @NonNull
    public final TextView leaseSignObjectInfo;

    @NonNull
    public final TextView leaseSignObjectName;

    @NonNull
    public final TextView leaseSignObjectPhone;

    @NonNull
    public final TextView leaseSignPayMethod;

    @NonNull
    public final TextView leaseSignRemark;

    @NonNull
    public final TextView leaseSignRentPrice;

    @NonNull
    public final TextView leaseSignTime;

    @NonNull
    public final ContractStatusView contractStatusView;

    /**
     * Every binding in this group looks up its title bar under the same R.id.title_bar.
     */
    @NonNull
    public final TitleBar titleBar;

    public ActivityContractLeaseSignv2Binding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomButton, @NonNull Button enterButton,
            @NonNull TextView earnestPreviewBtn, @NonNull TextView earnestTitle,
            @NonNull ContractIdentityEditLayout identityEditLayout,
            @NonNull TextView leaseCreateExplain, @NonNull TextView leaseCreatePayTimeline,
            @NonNull LinearLayout leaseCreatePayTimelineLl, @NonNull Button leaseSignEditButton,
            @NonNull Button leaseSignRejectButton, @NonNull TextView leaseSignDeposit,
            @NonNull ImageView leaseSignObjectMessageButton, @NonNull TextView leaseSignObjectInfo,
            @NonNull TextView leaseSignObjectName, @NonNull TextView leaseSignObjectPhone,
            @NonNull TextView leaseSignPayMethod, @NonNull TextView leaseSignRemark,
            @NonNull TextView leaseSignRentPrice, @NonNull TextView leaseSignTime,
            @NonNull ContractStatusView contractStatusView, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.enterButton = enterButton;
        this.earnestPreviewBtn = earnestPreviewBtn;
        this.earnestTitle = earnestTitle;
        this.identityEditLayout = identityEditLayout;
        this.leaseCreateExplain = leaseCreateExplain;
        this.leaseCreatePayTimeline = leaseCreatePayTimeline;
        this.leaseCreatePayTimelineLl = leaseCreatePayTimelineLl;
        this.leaseSignEditButton = leaseSignEditButton;
        this.leaseSignRejectButton = leaseSignRejectButton;
        this.leaseSignDeposit = leaseSignDeposit;
        this.leaseSignObjectMessageButton = leaseSignObjectMessageButton;
        this.leaseSignObjectInfo = leaseSignObjectInfo;
        this.leaseSignObjectName = leaseSignObjectName;
        this.leaseSignObjectPhone = leaseSignObjectPhone;
        this.leaseSignPayMethod = leaseSignPayMethod;
        this.leaseSignRemark = leaseSignRemark;
        this.leaseSignRentPrice = leaseSignRentPrice;
        this.leaseSignTime = leaseSignTime;
        this.contractStatusView = contractStatusView;
        this.titleBar = titleBar;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get its methods without a
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, root-level layout_ attributes in the XML produce no LayoutParams for the
     * returned root.
     */
    @NonNull
    public static ActivityContractLeaseSignv2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContractLeaseSignv2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching while a non-null parent still supplies
        // the root's LayoutParams; attaching by hand below means bind always receives the layout's
        // own root, not the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.activity_contract_lease_signv2, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a child is missing the exception is thrown while the
        // root is already in parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree came from this layout; children are searched below rootView, and
     * rootView itself is cast to RelativeLayout, which throws ClassCastException if the root is
     * another class.
     */
    @NonNull
    public static ActivityContractLeaseSignv2Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // Breaking out of the labeled block skips the return, so control reaches the code after
        // the block only when id holds the lookup that failed.
        missingId: {
            id = R.id.bottom_button;
            LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.btn_enter;
            Button enterButton = ViewBindings.findChildViewById(rootView, id);
            if (enterButton == null) {
                break missingId;
            }

            id = R.id.contract_earnest_preview_btn;
            TextView earnestPreviewBtn = ViewBindings.findChildViewById(rootView, id);
            if (earnestPreviewBtn == null) {
                break missingId;
            }

            id = R.id.contract_earnest_title;
            TextView earnestTitle = ViewBindings.findChildViewById(rootView, id);
            if (earnestTitle == null) {
                break missingId;
            }

            id = R.id.contract_identity_edit_layout;
            ContractIdentityEditLayout identityEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (identityEditLayout == null) {
                break missingId;
            }

            id = R.id.contract_lease_create_explain;
            TextView leaseCreateExplain = ViewBindings.findChildViewById(rootView, id);
            if (leaseCreateExplain == null) {
                break missingId;
            }

            id = R.id.contract_lease_create_pay_timeline;
            TextView leaseCreatePayTimeline = ViewBindings.findChildViewById(rootView, id);
            if (leaseCreatePayTimeline == null) {
                break missingId;
            }

            id = R.id.contract_lease_create_pay_timeline_ll;
            LinearLayout leaseCreatePayTimelineLl = ViewBindings.findChildViewById(rootView, id);
            if (leaseCreatePayTimelineLl == null) {
                break missingId;
            }

            id = R.id.contract_lease_sign_btn_edit;
            Button leaseSignEditButton = ViewBindings.findChildViewById(rootView, id);
            if (leaseSignEditButton == null) {
                break missingId;
            }

            id = R.id.contract_lease_sign_btn_reject;
            Button leaseSignRejectButton = ViewBindings.findChildViewById(rootView, id);
            if (leaseSignRejectButton == null) {
                break missingId;
            }

            id = R.id.contract_lease_sign_deposit;
            TextView leaseSignDeposit = ViewBindings.findChildViewById(rootView, id);
            if (leaseSignDeposit == null) {
                break missingId;
            }

            id = R.id.contract_lease_sign_object_btn_message;
            ImageView leaseSignObjectMessageButton = ViewBindings.findChildViewById(rootView, id);
            if (leaseSignObjectMessageButton == null) {
                break missingId;
            }

            id = R.id.contract_lease_sign_object_info;
            TextView leaseSignObjectInfo = ViewBindings.findChildViewById(rootView, id);
            if (leaseSignObjectInfo == null) {
                break missingId;
            }

            id = R.id.contract_lease_sign_object_name;
            TextView leaseSignObjectName = ViewBindings.findChildViewById(rootView, id);
            if (leaseSignObjectName == null) {
                break missingId;
            }

            id = R.id.contract_lease_sign_object_phone;
            TextView leaseSignObjectPhone = ViewBindings.findChildViewById(rootView, id);
            if (leaseSignObjectPhone == null) {
                break missingId;
            }

            id = R.id.contract_lease_sign_pay_method;
            TextView leaseSignPayMethod = ViewBindings.findChildViewById(rootView, id);
            if (leaseSignPayMethod == null) {
                break missingId;
            }

            id = R.id.contract_lease_sign_remark;
            TextView leaseSignRemark = ViewBindings.findChildViewById(rootView, id);
            if (leaseSignRemark == null) {
                break missingId;
            }

            id = R.id.contract_lease_sign_rent_price;
            TextView leaseSignRentPrice = ViewBindings.findChildViewById(rootView, id);
            if (leaseSignRentPrice == null) {
                break missingId;
            }

            id = R.id.contract_lease_sign_time;
            TextView leaseSignTime = ViewBindings.findChildViewById(rootView, id);
            if (leaseSignTime == null) {
                break missingId;
            }

            id = R.id.contract_status_view;
            ContractStatusView contractStatusView = ViewBindings.findChildViewById(rootView, id);
            if (contractStatusView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; most share the TextView type, so
            // the compiler would not catch a swapped pair and each must stay matched by hand.
            return new ActivityContractLeaseSignv2Binding((RelativeLayout) rootView, bottomButton,
                    enterButton, earnestPreviewBtn, earnestTitle, identityEditLayout,
                    leaseCreateExplain, leaseCreatePayTimeline, leaseCreatePayTimelineLl,
                    leaseSignEditButton, leaseSignRejectButton, leaseSignDeposit,
                    leaseSignObjectMessageButton, leaseSignObjectInfo, leaseSignObjectName,
                    leaseSignObjectPhone, leaseSignPayMethod, leaseSignRemark, leaseSignRentPrice,
                    leaseSignTime, contractStatusView, titleBar);
        }
        // Turns the int id back into its full resource name for the message; for example, if both
        // contract_lease_sign_deposit and title_bar are absent, only the deposit id is named
        // because its lookup comes first.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view fails here, at bind time, instead of later when a
        // field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
