/*
 * Header for the contract management list. It builds one ContractManagePendingView per contract
 * awaiting action. It owns an empty-state label and a navigator whose two check boxes filter
 * contracts. The navigator starts hidden and callers toggle it and the empty label explicitly.
 * Check box state is read and written through this view, which delegates to the navigator's public
 * fields.
 */
package im.zuber.app.controller.views.contract;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.app.R;

import java.util.List;

public class ContractManageHeadView extends FrameLayout {


    //待签合同列表
    private LinearLayout pendingListLayout;
    //未生效/已失效选择器
    public ContractManageHeadViewNavigator navigator;

    private TextView emptyView;

    /**
     * The list last passed to setContracts, kept only for getContractCount.
     */
    private List<Contract> contracts;


    public ContractManageHeadView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ContractManageHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ContractManageHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ContractManageHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * A non-empty list replaces all pending rows and hides the empty label. A null or empty list
     * only hides the row container. It leaves earlier rows in place and does not show the empty
     * label, so callers call showEmptyView themselves.
     */
    public void setContracts(List<Contract> contracts) {
        this.contracts = contracts;
        if (contracts != null && contracts.size() > 0) {
            pendingListLayout.removeAllViews();
            int size = contracts.size();
            for (int i = 0; i < size; i++) {
                // 不同的合同，显示不同的UI
                ContractManagePendingView manageView = new ContractManagePendingView(getContext());
                manageView.setContract(contracts.get(i));
                pendingListLayout.addView(manageView);
            }
            emptyView.setVisibility(View.GONE);
            pendingListLayout.setVisibility(View.VISIBLE);
        } else {
            pendingListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns 0 for a null list; otherwise it counts the list as last passed, even if that list is
     * empty.
     */
    public int getContractCount() {
        return contracts == null ? 0 : contracts.size();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_contract_header, this, true);
        pendingListLayout = findViewById(R.id.item_contract_pendding_list);
        emptyView = findViewById(R.id.contract_list_empty_tx);
        navigator = findViewById(R.id.contract_list_group_ll);
        hideNavigator();
    }

    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    public void hideNavigator() {
        navigator.setVisibility(View.GONE);
    }

    public void showNavigator() {
        navigator.setVisibility(View.VISIBLE);
    }

    ///获取选择器的选项
    public boolean isOutdateChecked() {
        return navigator.outdateCheckBox.isChecked();
    }

    public boolean isUnavailableChecked() {
        return navigator.unavailableCheckBox.isChecked();
    }

    //设置两个CheckBox Checked
    public void setCheck(boolean unavailable, boolean outdate) {
        navigator.unavailableCheckBox.setChecked(unavailable);
        navigator.outdateCheckBox.setChecked(outdate);
    }

    /**
     * A null listener is ignored, so listeners registered earlier stay active.
     */
    public void setOnCheckListioner(ContractManageHeadViewNavigator.OnCheckListener listioner) {
        if (listioner != null)
            navigator.setOnCheckListioner(listioner);
    }
}
