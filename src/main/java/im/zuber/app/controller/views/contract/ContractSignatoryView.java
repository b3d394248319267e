/*
 * Presents lessor and lessee choices as two checked text views, but only the lessor can be
 * selected: tapping it checks it, unchecks the lessee and notifies the listener, while tapping the
 * lessee only shows a confirmation dialog. The setters choose a side by calling performClick, so
 * they go through the same handlers and the listener fires only for the lessor.
 */
package im.zuber.app.controller.views.contract;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.android.beans.dto.user.User;
import im.zuber.app.R;

import account.UserCache;

import app.dialog.ConfirmDialog;

/**
 * <P>签约人
 *
 */
public class ContractSignatoryView extends RadioGroup {

    /**
     * 租客
     */
    public static final int LESSEE = 0;
    /**
     * 房东
     */
    public static final int LESSOR = 1;

    /**
     * 房东按钮
     */
    public AppCompatCheckedTextView lessorView;
    /**
     * 租客按钮
     */
    public AppCompatCheckedTextView lesseeView;

    /**
     * 回调
     */
    public OnSignatoryChangeListener listener;

    public ContractSignatoryView(Context context) {
        super(context);
        initView();
    }

    public ContractSignatoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_contract_signatory, this, true);
        lessorView = findViewById(R.id.view_contract_signatory_lessor);
        lesseeView = findViewById(R.id.view_contract_signatory_lessee);
        lessorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                lesseeView.setChecked(false);
                lessorView.setChecked(true);
                if (getSignatoryListener(ContractSignatoryView.this) != null) {
                    getSignatoryListener(ContractSignatoryView.this).onSignatoryChanged(LESSOR);
                }
            }
        });
        // Neither checks the lessee nor calls the listener; the dialog's positive button has no
        // click action of its own.
        lesseeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog.Builder(getContext())
                        .setContent("目前仅允许出租方创建合同")
                        .setPositiveButton(R.string.enter, null)
                        .create().show();
            }
        });
    }

    /**
     * 设置是否可选中
     *
     * @param canSelect true 可选中 false 不可选中
     */
    public void setCanSelect(boolean canSelect) {
        // Only toggles the enabled state; the checked states are left as they are.
        lessorView.setEnabled(canSelect);
        lesseeView.setEnabled(canSelect);
    }

    /**
     * 设置当前签约人
     *
     * @param contract {@link Contract}
     */
    public void setContractSignatory(Contract contract) {
        // Needs a non-null contract and cached user info; the contract's user is compared before
        // its owner user, and if neither id matches the current user nothing changes.
        UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
        User user = contract.user;
        if (user != null && user.id.equals(userInfo.user.id)) {
            // Through the lessee handler this only shows the dialog.
            lesseeView.performClick();
        } else {
            User ownerUser = contract.ownerUser;
            if (ownerUser != null && ownerUser.id.equals(userInfo.user.id)) {
                lessorView.performClick();
            }
        }
    }

    /**
     * 设置当前签约人
     *
     * @param signatoryType {@link #LESSEE} / {@link #LESSOR}
     */
    public void setContractSignatory(int signatoryType) {
        // Any value other than LESSEE is treated as LESSOR.
        if (signatoryType == LESSEE) {
            lesseeView.performClick();
        } else {
            lessorView.performClick();
        }
    }

    /**
     * Needed alongside getSignatoryType, which reports LESSEE even when nothing is checked.
     */
    public boolean hasSelection() {
        return lesseeView.isChecked() || lessorView.isChecked();
    }

    /**
     * Lessor wins if checked; otherwise LESSEE, including when there is no selection.
     */
    public int getSignatoryType() {
        return lessorView.isChecked() ? LESSOR : LESSEE;
    }

    /**
     * Static accessor used by the lessor click handler; it returns null until a listener is set.
     */
    public static OnSignatoryChangeListener getSignatoryListener(ContractSignatoryView view) {
        return view.listener;
    }

    public void setOnContractSignatoryChangeListener(OnSignatoryChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 签约人改变回调
     */
    public interface OnSignatoryChangeListener {
        void onSignatoryChanged(int signatoryType);
    }
}
