/*
 * Shows the user's insurance items as a paged, pull-to-refresh list, with a login prompt when no
 * user is signed in and a button that opens the screen for adding one. onViewCreated binds the
 * views, creates the adapter and subscribes to the event bus. Refreshes go from loadData or
 * pull-to-refresh through syncContracts, which fetches the contract list and posts event 4114
 * before calling loadInsurance(true) to restart paging. Load-more calls loadInsurance(false)
 * directly, and the adapter keeps the page cursor that each response advances.
 */
package im.zuber.app.controller.fragments.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.util.ToastUtil;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.android.beans.dto.insurance.InsuranceItem;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.insurance.InsuranceAddressListActivity;
import im.zuber.app.controller.activitys.insurance.InsuranceDetailActivity;
import im.zuber.app.controller.views.room.HomeFragEmptyView;

import java.util.List;

import account.UserCache;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import rx.RxSchedulers;
import api.ApiClient;

import api.observer.DataDialogObserver;

import app.adapter.InsuranceAdapter;

import app.contract.ContractStatusUtils;

import app.event.message.EventBusManager;
import app.event.message.MessageEvent;

import navigation.IntentBuilder;

public class InsuranceFragment extends MenuFragment
        implements OnRefreshLoadMoreListener, AdapterView.OnItemClickListener {
    /**
     * Passed as both arguments to the empty view's login tip.
     */
    public static final String MENU_TAG = "MENU_INSURANCE";
    /**
     * The shown code never reads or writes this; paging state lives in the adapter.
     */
    public int pageIndex = 0;
    public SmartRefreshLayout refreshLayout;
    public LoadingLayout loadingLayout;
    public ListView listView;
    public HomeFragEmptyView emptyView;
    public View createContractButton;
    public InsuranceAdapter adapter;
    /**
     * Becomes true when a page arrives and false on logout or event 4104; no code in this class
     * reads it.
     */
    public boolean dataLoaded = false;

    /**
     * A true argument makes onViewCreated start the first load.
     */
    public static InsuranceFragment newInstance(boolean loadDataOnCreate) {
        Bundle args = new Bundle();
        args.putBoolean("loadDataOncreate", loadDataOnCreate);
        InsuranceFragment fragment = new InsuranceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        loadData();
    }

    @Override
    public void loadData() {
        // emptyView is set only in onViewCreated, so a call made before the view exists does
        // nothing.
        if (emptyView != null) {
            // When logged out, the login tip is shown and existing rows are cleared so no earlier
            // list stays visible.
            if (!UserCache.getInstance().isLoggedIn()) {
                emptyView.showLoginTip(MENU_TAG, MENU_TAG);
                if (adapter != null) adapter.resetItems();
                dataLoaded = false;
            } else {
                // When logged in, the tip is hidden and a full refresh runs, going through
                // syncContracts.
                emptyView.setVisibility(View.GONE);
                onRefresh(null);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these four request codes are handled. An OK result reloads insurance from the first
        // page without the contract sync.
        if (4134 != requestCode && 4135 != requestCode
                && 4132 != requestCode && 4136 != requestCode) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            loadInsurance(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(MessageEvent event) {
        switch (event.code) {
            case 4103:
            case 4104:
            case 4158:
                // Event 4104 also clears the loaded flag and rows before reloading; every case
                // goes through the login check in loadData.
                if (event.code == 4104) {
                    dataLoaded = false;
                    if (adapter != null) adapter.resetItems();
                }
                loadData();
                break;
            // Event 4127 refreshes and scrolls back to the first row.
            case 4127:
                onRefresh(refreshLayout);
                if (listView != null) listView.setSelection(0);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position counts header views, so it is shifted to an adapter index, and header
        // clicks give a negative index and are ignored. Example: with one header, a tap at
        // position 1 opens adapter item 0, and a tap at position 0 does nothing.
        position -= listView.getHeaderViewsCount();
        if (position > -1) {
            adapter.setSelectedIndex(position);
            InsuranceItem item = adapter.getItem(position);
            startActivity(InsuranceDetailActivity.intentForItem(getContext(), item));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBusManager.getInstance().register(this);
        emptyView = (HomeFragEmptyView) findView(R.id.homefragemptyview);
        createContractButton = findView(R.id.fragment_contract_create);
        createContractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentBuilder intentBuilder = IntentBuilder.from(getContext());
                // The add screen opens only when checkIdentity returns true.
                if (intentBuilder.checkIdentity()) {
                    startActivity(new Intent(getActivity(), InsuranceAddressListActivity.class));
                }
            }
        });
        loadingLayout = (LoadingLayout) findView(R.id.loading_layout);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        listView = (ListView) findView(R.id.list_view);

        listView.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new InsuranceAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // A missing argument defaults to not loading, which leaves the first load to onUserVisible
        // or an event.
        Bundle args = getArguments();
        if (args != null && args.getBoolean("loadDataOncreate", false)) {
            loadData();
        }
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Pull-to-refresh always syncs contracts first; the argument is not used.
        syncContracts();
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        loadInsurance(false);
    }

    /**
     * With reset true, adapter paging is rewound and the first page replaces the rows; with reset
     * false, the adapter's next page is appended.
     */
    public final void loadInsurance(boolean reset) {
        if (reset) adapter.resetPaging();
        ApiClient.getInstance().getTagService().getInsurances(adapter.getNextPage())
                .compose(RxSchedulers.main())
                .subscribe(new DataDialogObserver<PageResult<InsuranceItem>>() {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        ToastUtil.showToast(InsuranceFragment.this.getContext(), message);
                        // On failure, existing rows stay and the layout shows empty or content
                        // from the current row count.
                        finishRefresh(refreshLayout, false, !adapter.hasMorePages());
                        if (adapter.getCount() == 0) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                        }
                    }

                    @Override
                    public void onData(PageResult<InsuranceItem> data) {
                        dataLoaded = true;
                        // Paging is advanced before the footer updates below, so hasMorePages
                        // reflects this response's totalPage.
                        adapter.advancePage(data.totalPage);
                        if (reset) {
                            adapter.setItems(data.items);
                        } else {
                            adapter.addItems(data.items);
                        }
                        // The empty state here comes from the response's totalPage rather than the
                        // adapter's row count, so a totalPage of 0 shows empty even during a
                        // load-more.
                        if (data.totalPage == 0) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                        }
                        finishRefreshAndLoad(refreshLayout);
                        // Load-more stays enabled only while pages remain. Example: after page 2
                        // of totalPage 2 it is disabled and the footer shows no more data.
                        refreshLayout.setEnableLoadMore(adapter.hasMorePages());
                        refreshLayout.setNoMoreData(!adapter.hasMorePages());
                    }
                });
    }

    public final void syncContracts() {
        // On success the insurance list always reloads from the first page. On failure only the
        // refresh indicator finishes and the list is not reloaded.
        ApiClient.getInstance().getAuthService().getContractList()
                .compose(RxSchedulers.main())
                .subscribe(new DataDialogObserver<List<Contract>>() {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        ToastUtil.showToast(InsuranceFragment.this.getContext(), message);

                        finishRefresh(refreshLayout, false, !adapter.hasMorePages());

                        if (adapter.getCount() == 0) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                        }
                    }

                    @Override
                    public void onData(List<Contract> data) {
                        if (data != null) {
                            for (Contract contract : data) {
                                if (ContractStatusUtils.isCheckoutAppliedByOther(contract)) {
                                    continue;
                                }
                                if (ContractStatusUtils.isAwaitingOtherSign(contract)) {
                                    continue;
                                }
                            }
                        }
                        // Event 4114 is posted once the contract list arrives, before the
                        // insurance reload starts.
                        EventBusManager.getInstance().post(4114);
                        loadInsurance(true);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unregisters the subscription made in onViewCreated.
        EventBusManager.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_insurance;
    }
}
