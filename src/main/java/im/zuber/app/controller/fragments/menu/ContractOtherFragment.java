/*
 * Shows the user's contracts as a paged, pull-to-refresh list and sends a tapped contract to a
 * sign or detail screen based on its category and status. onViewCreated binds the views and
 * adapter and subscribes to the event bus until onDestroyView. Loads come from visibility, events,
 * pull-to-refresh and results from sign screens, and they all end in loadContracts, whose reset
 * flag decides whether paging restarts and rows are replaced or appended. The adapter owns the
 * paging cursor: loadContracts asks it for the next page and advances it from each response's
 * total page count. Deletion goes through a confirm dialog handled by DeleteClickListener and
 * DeleteCallback.
 */
package im.zuber.app.controller.fragments.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.contract.ContractEarnestActivity;
import im.zuber.app.controller.activitys.contract.ContractEarnestSignActivity;
import im.zuber.app.controller.activitys.contract.ContractLeaseActivity;
import im.zuber.app.controller.activitys.contract.ContractLeaseSignActivity;

import org.greenrobot.eventbus.ThreadMode;

import rx.RxSchedulers;
import api.ApiClient;

import api.observer.DataDialogObserver;

import app.contract.ContractStatusUtils;

import app.event.message.EventBusManager;
import app.event.message.MessageEvent;

import app.dialog.ConfirmDialog;

import contract.list.ContractListAdapter;

import navigation.IntentBuilder;

public class ContractOtherFragment extends MenuFragment
        implements OnRefreshLoadMoreListener, ContractListAdapter.OnContractClickListener, AdapterView.OnItemClickListener {
    public SmartRefreshLayout refreshLayout;
    public LoadingLayout loadingLayout;
    public ListView listView;
    public ContractListAdapter adapter;
    /**
     * Set to true when a page arrives and cleared by event 4104; no code in this class reads it.
     */
    public boolean dataLoaded = false;

    /**
     * The boolean argument, when true, makes onViewCreated start the first load itself instead of
     * waiting for onUserVisible or an event.
     */
    public static ContractOtherFragment newInstance(boolean loadDataOnCreate) {
        Bundle args = new Bundle();
        args.putBoolean("loadDataOncreate", loadDataOnCreate);
        ContractOtherFragment fragment = new ContractOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contract_other;
    }

    @Override
    public void loadData() {
        // onRefresh ignores its argument and uses the refreshLayout field, so null is accepted,
        // but the views must already be bound by onViewCreated.
        onRefresh(null);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these four request codes are handled and any other is ignored; 4134 and 4135 are
        // the codes onItemClick uses for the earnest and lease sign screens.
        if (4134 != requestCode && 4135 != requestCode
                && 4132 != requestCode && 4136 != requestCode) {
            return;
        }
        // An OK result restarts the list from the first page so any contract changed by the sign
        // screen is shown fresh.
        if (resultCode == Activity.RESULT_OK) {
            loadContracts(true);
        }
    }

    /**
     * Delivered on the main thread because the handlers touch views and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(MessageEvent event) {
        switch (event.code) {
            case 4104:
            case 4103:
            case 4158: {
                // Event 4104 also clears the loaded flag and the current rows before reloading;
                // 4103 and 4158 only reload.
                if (event.code == 4104) {
                    dataLoaded = false;
                    if (adapter != null) adapter.resetItems();
                }
                loadData();
                break;
            }
            // Event 4125 refreshes from the first page and scrolls back to the top row.
            case 4125:
                onRefresh(refreshLayout);
                if (listView != null) {
                    listView.setSelection(0);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header offset is subtracted here, so the click position is used directly as the
        // adapter index.
        adapter.setSelectedIndex(position);
        Contract contract = adapter.getItem(position);
        // Category 2 takes the earnest flow and every other category takes the lease flow. Only
        // contracts awaiting the other party's signature open a sign screen for a result, so only
        // those reload the list on return; detail screens start without a result.
        if (contract.category == 2) {
            // 意向金 签约流程
            if (ContractStatusUtils.isAwaitingOtherSign(contract)) {
                // 待签约状态，跳转签约页面
                IntentBuilder.from(getContext())
                        .setTargetClass(ContractEarnestSignActivity.class)
                        .putParcelableExtra("EXTRA_CONTRACT_EARNEST", contract)
                        .startForResultCode(4134);
            } else {
                // 其它状态，跳转详情页面
                IntentBuilder.from(getContext())
                        .setTargetClass(ContractEarnestActivity.class)
                        .putParcelableExtra("EXTRA_CONTRACT_EARNEST", contract)
                        .startActivity();
            }
        } else {
            // 租赁 签约流程
            if (ContractStatusUtils.isAwaitingOtherSign(contract)) {
                //  待签约状态，跳转签约页面
                IntentBuilder.from(getContext())
                        .setTargetClass(ContractLeaseSignActivity.class)
                        .putParcelableExtra("EXTRA_CONTRACT_EARNEST", contract)
                        .startForResultCode(4135);
            } else {
                // 其它状态，跳转详情页面
                IntentBuilder.from(getContext())
                        .setTargetClass(ContractLeaseActivity.class)
                        .putParcelableExtra("EXTRA_CONTRACT", contract)
                        .startActivity();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so event handlers run only while the
        // fields below are set.
        EventBusManager.getInstance().register(this);
        loadingLayout = (LoadingLayout) findView(R.id.loading_layout);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        listView = (ListView) findView(R.id.list_view);

        listView.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new ContractListAdapter(getContext());
        // The fragment receives row delete requests through onDeleteContract.
        adapter.setOnContractClickListener(this);
        listView.setAdapter(adapter);

        // The key must match the one written in newInstance; a missing argument defaults to not
        // loading.
        Bundle args = getArguments();
        if (args != null && args.getBoolean("loadDataOncreate", false)) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        EventBusManager.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The footer is put into the no-more-data state first; finishRefresh sets it again once
        // the response shows whether more pages remain.
        this.refreshLayout.setNoMoreData(true);
        loadContracts(true);
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Requests the adapter's next page and appends it, keeping existing rows.
        loadContracts(false);
    }

    /**
     * With reset true, the adapter's paging is rewound so getNextPage gives the first page and the
     * result replaces the rows; with reset false the following page is appended. Example: after
     * page 1 of totalPage 3, a load-more requests page 2 and adds its items.
     */
    public final void loadContracts(boolean reset) {
        if (reset) adapter.resetPaging();
        ApiClient.getInstance()
                .getAuthService()
                .getContracts(adapter.getNextPage())
                .compose(RxSchedulers.main())
                .subscribe(new DataDialogObserver<PageResult<Contract>>() {
                    @Override
                    public void onApiError(int code, String message) {
                        // On failure the server message is toasted and the refresh ends as
                        // unsuccessful. The layout shows empty or content based on rows already
                        // present, so a failed load-more keeps the current list.
                        super.onApiError(code, message);
                        ToastUtil.showToast(ContractOtherFragment.this.getContext(), message);

                        finishRefresh(refreshLayout, false, !adapter.hasMorePages());
                        if (adapter.getCount() == 0) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                        }
                    }

                    @Override
                    public void onData(PageResult<Contract> data) {
                        // Paging is advanced before the rows change so that hasMorePages below
                        // reflects this response's total page count.
                        adapter.advancePage(data.totalPage);
                        dataLoaded = true;
                        if (reset) {
                            adapter.setItems(data.items);
                        } else {
                            adapter.addItems(data.items);
                        }
                        finishRefresh(refreshLayout, true, !adapter.hasMorePages());
                        if (adapter.getCount() == 0) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                        }
                    }
                });
    }

    @Override
    public void onDeleteContract(Contract contract) {
        // Nothing is deleted until the user confirms; the positive button passes this fragment and
        // the contract to DeleteClickListener.
        new ConfirmDialog.Builder(getContext())
                .setContent(getResources().getString(R.string.quedingyaoshanchuma))
                .setPositiveButton(R.string.enter, new DeleteClickListener(this, contract))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
