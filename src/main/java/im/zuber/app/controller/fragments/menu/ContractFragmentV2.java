/*
 * Contract menu page. loadData checks login: a logged-out user gets the login tip and an emptied
 * list, while a logged-in user triggers onRefresh. onRefresh fetches every contract for the header
 * through loadHeadData, which then chains into the paged, filtered loadContracts(true). The two
 * filter checkboxes exist in both headView and headNavigator; a change in either is mirrored into
 * the other before reloading, because loadContracts reads the filters from headView. totalCount,
 * taken only from unfiltered results, controls both the header's navigator and whether the scroll
 * listener may show the sticky copy.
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

import rx.RxSchedulers;
import account.UserCache;

import api.ApiClient;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import contract.list.ContractListAdapter;

import app.contract.ContractStatusUtils;

import app.dialog.ConfirmDialog;

import app.event.message.EventBusManager;
import app.event.message.MessageEvent;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.contract.ContractEarnestActivity;
import im.zuber.app.controller.activitys.contract.ContractEarnestSignActivity;
import im.zuber.app.controller.activitys.contract.ContractLeaseActivity;
import im.zuber.app.controller.activitys.contract.ContractLeaseSignActivity;
import im.zuber.app.controller.activitys.contract.v2.ContractPaymentDetailActivity;
import im.zuber.app.controller.dialogs.ContractManagerSearchDialog;
import im.zuber.app.controller.views.contract.ContractManageHeadView;
import im.zuber.app.controller.views.contract.ContractManageHeadViewNavigator;
import im.zuber.app.controller.views.room.HomeFragEmptyView;

import java.util.List;

import navigation.IntentBuilder;

import api.observer.DataDialogObserver;

import org.greenrobot.eventbus.ThreadMode;

import app.util.ToastUtil;

/**
 * Contract list below a header view that holds a search bar and two filter checkboxes.
 * headNavigator is a second copy of that bar, shown over the list once the header scrolls above
 * anchorView. A full load runs onRefresh, then loadHeadData, then loadContracts(true).
 */
public class ContractFragmentV2 extends MenuFragment
        implements OnRefreshLoadMoreListener,
        ContractListAdapter.OnContractClickListener,
        AdapterView.OnItemClickListener,
        ContractManageHeadViewNavigator.OnCheckListener {

    /**
     * Passed as both arguments to showLoginTip when no user is logged in.
     */
    public static final String MENU_TAG = "MENU_CONTRACT";

    public ListView listView;
    public SmartRefreshLayout refreshLayout;
    public LoadingLayout loadingLayout;
    public HomeFragEmptyView emptyView;
    public ContractListAdapter adapter;
    public ContractManageHeadView headView;
    public ContractManageHeadViewNavigator headNavigator;
    public View anchorView;
    /**
     * Updated only from results loaded with both filters off; it stays 0 until such a result
     * arrives.
     */
    public int totalCount = 0;
    /**
     * Set true by each successful loadContracts, and reset to false on logout in loadData and on
     * event 4104.
     */
    public boolean loaded = false;
    public View rootView2;

    /**
     * The flag is stored under "loadDataOncreate", which onViewCreated reads to decide whether to
     * load immediately.
     */
    public static ContractFragmentV2 newInstance(boolean loadDataOnCreate) {
        ContractFragmentV2 fragment = new ContractFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putBoolean("loadDataOncreate", loadDataOnCreate);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called by headView, registered as its listener in onViewCreated. It mirrors the checkboxes
     * into headNavigator, repositions the header bar unless a refresh is running, and reloads from
     * page one.
     */
    @Override
    public void onCheckChanged(boolean unavailableChecked, boolean outdateChecked) {
        headNavigator.unavailableCheckBox.setChecked(unavailableChecked);
        headNavigator.outdateCheckBox.setChecked(outdateChecked);
        if (!refreshLayout.isRefreshing()) {
            headView.navigator.onScrollChanged(anchorView, listView);
        }
        loadContracts(true);
    }

    /**
     * The positive button deletes this contract through ContractDeleteClickListener; the negative
     * button has no listener.
     */
    @Override
    public void onDeleteContract(Contract contract) {
        (new ConfirmDialog.Builder(getContext())).
                setContent(getResources().getString(R.string.quedingyaoshanchuma)).
                setPositiveButton(R.string.enter, new ContractDeleteClickListener(this, contract)).
                setNegativeButton(R.string.cancel, null).
                show();

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        loadData();
    }

    @Override
    public void loadData() {
        if (emptyView != null) {
            if (!UserCache.getInstance().isLoggedIn()) {
                emptyView.showLoginTip(MENU_TAG, MENU_TAG);
                if (adapter != null) {
                    adapter.resetItems();
                }
                loaded = false;
            } else {
                // The return value is discarded.
                UserCache.getInstance().getCachedUserInfo();
                emptyView.setVisibility(View.GONE);
                // onRefresh ignores its argument, so null is accepted.
                onRefresh(null);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these four request codes are handled; 4134 and 4135 come from the sign screens that
        // onItemClick starts.
        if (4134 != requestCode &&
                4135 != requestCode &&
                4132 != requestCode &&
                4136 != requestCode) {
            return;
        }
        // Only a successful result reloads, from page one with the current filters; the header is
        // not refetched.
        if (Activity.RESULT_OK == resultCode) {
            loadContracts(true);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(MessageEvent message) {
        // 4104 clears the list and the loaded flag before loadData, so a logout does not leave
        // stale rows; 4103 and 4158 only call loadData. 4125 and 4126 refresh and scroll to the
        // top.
        switch (message.code) {
            case 4104:
            case 4103:
            case 4158: {
                if (message.code == 4104) {
                    loaded = false;
                    if (adapter != null) {
                        adapter.resetItems();
                    }
                }
                loadData();
            }
            break;
            case 4125:
            case 4126: {
                // The argument is ignored, so passing the field is fine even when it is null.
                onRefresh(refreshLayout);
                if (listView != null) {
                    listView.setSelection(0);
                }
            }
            break;
            default:
        }
    }

    @Override
    public void onItemClick(AdapterView<?> av, View view, int position, long id) {
        // headView occupies row 0, so positions shift by the header count. For example, with one
        // header, a tap at position 3 opens item 2, and a tap on the header gives -1 and is
        // ignored.
        int real_position = position - listView.getHeaderViewsCount();
        if (real_position > -1) {
            adapter.setSelectedIndex(real_position);
            Contract contract = adapter.getItem(real_position);
            // 押金合同
            if (contract.category == 2) {
                // 待签署的合同
                if (ContractStatusUtils.isAwaitingOtherSign(contract)) {
                    // Started for result 4134, so returning with RESULT_OK reloads the list in
                    // onActivityResult.
                    IntentBuilder.
                            from(getContext()).
                            setTargetClass(ContractEarnestSignActivity.class).
                            putParcelableExtra("EXTRA_CONTRACT_EARNEST", contract).
                            startForResultCode(4134);
                } else {
                    // Started without a request code, so returning from this screen does not
                    // reload.
                    IntentBuilder.
                            from(getContext()).
                            setTargetClass(ContractEarnestActivity.class).
                            putParcelableExtra("EXTRA_CONTRACT_EARNEST", contract).
                            start();
                }

                // 租约合同
            } else {
                // 支付的合同
                if (contract.supportPay) {
                    // Payable lease contracts are checked before sign status, so a payable
                    // contract still awaiting signature opens the payment detail.
                    IntentBuilder.
                            from(getContext()).
                            setTargetClass(ContractPaymentDetailActivity.class).
                            putParcelableExtra("EXTRA_CONTRACT", contract).
                            start();
                    // 待签署的合同
                } else if (ContractStatusUtils.isAwaitingOtherSign(contract)) {
                    // Started for result 4135, which onActivityResult accepts.
                    IntentBuilder.
                            from(getContext()).
                            setTargetClass(ContractLeaseSignActivity.class).
                            putParcelableExtra("EXTRA_CONTRACT_EARNEST", contract).
                            startForResultCode(4135);
                } else {
                    IntentBuilder.
                            from(getContext()).
                            setTargetClass(ContractLeaseActivity.class).
                            putParcelableExtra("EXTRA_CONTRACT", contract).
                            start();
                }
            }
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The views must be bound before loadData at the end runs, because loadData and onRefresh
        // use emptyView, refreshLayout and adapter.
        super.onViewCreated(view, savedInstanceState);
        EventBusManager.getInstance().register(this);
        emptyView = (HomeFragEmptyView) findView(R.id.homefragemptyview);
        headNavigator = (ContractManageHeadViewNavigator) findView(R.id.navigator_contractmanageheadview);
        // Hidden until onScroll finds the header bar scrolled above anchorView.
        headNavigator.setVisibility(View.GONE);
        // The copy's listener pushes its state into headView before reloading, because
        // loadContracts reads the filters from headView; reloading first would send the old
        // filters.
        headNavigator.setOnCheckListioner(new ContractManageHeadViewNavigator.OnCheckListener() {
            @Override
            public void onCheckChanged(boolean unavailableChecked, boolean outdateChecked) {
                if (!refreshLayout.isRefreshing()) {
                    headView.navigator.onScrollChanged(anchorView, listView);
                }
                headView.setCheck(unavailableChecked, outdateChecked);
                loadContracts(true);
            }
        });
        anchorView = findView(R.id.fragment_contract_anchor);
        headView = new ContractManageHeadView(getContext());
        headView.setOnCheckListioner(this);
        loadingLayout = (LoadingLayout) findView(R.id.loading_layout);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        listView = (ListView) findView(R.id.list_view);
        listView.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new ContractListAdapter(getContext());
        adapter.setOnContractClickListener(this);
        // The header is added before setAdapter, an ordering that older ListView versions require.
        listView.addHeaderView(headView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Visibility changes only while the unfiltered total is positive and no refresh is
                // running; otherwise the copy keeps its last state.
                if (totalCount > 0 && !refreshLayout.isRefreshing()) {
                    // When the header's own bar has scrolled above anchorView, the pinned copy is
                    // shown in its place.
                    boolean isSticked = headView.navigator.isAboveView(anchorView);
                    headNavigator.setVisibility(isSticked ? View.VISIBLE : View.GONE);
                }
            }
        });
        Bundle bundle = getArguments();
        boolean loadDataIfCreated = false;
        if (bundle != null) {
            // Defaults to false when the key or the arguments are missing.
            loadDataIfCreated = bundle.getBoolean("loadDataOncreate", false);
        }
        if (loadDataIfCreated) {
            // Without the flag, the first load waits for onUserVisible or a bus event.
            loadData();
        }
        //搜索

        View.OnClickListener onSearchListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContractManagerSearchDialog contractManagerSearchDialog = new ContractManagerSearchDialog();
                contractManagerSearchDialog.show(getChildFragmentManager(), ContractManagerSearchDialog.class.getSimpleName());
            }
        };
        // Both search bars open the same search dialog.
        headNavigator.searchView.setOnClickListener(onSearchListener);
        headView.navigator.searchView.setOnClickListener(onSearchListener);
    }

    /**
     * 加载合同
     */
    public final void loadContracts(final boolean refresh) {
        if (refresh) {
            adapter.resetPaging();
        }
        final boolean outdate = headView.isOutdateChecked();
        final boolean unavailable = headView.isUnavailableChecked();
        ApiClient.getInstance().
                getAuthService().getContractPage(null, unavailable ? 1 : 0, outdate ? 1 : 0, adapter.getNextPage()).
                compose(RxSchedulers.applySchedulers()).
                subscribe(new DataDialogObserver<PageResult<Contract>>() {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        ToastUtil.showToast(getContext(), message);
                        // Rows already shown are kept; the empty state appears only when neither
                        // the list nor the header holds any contract.
                        finishRefresh(refreshLayout, false, !adapter.hasMorePages());
                        if (adapter.getCount() == 0 && headView.getContractCount() == 0) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                        }
                    }

                    @Override
                    public void onData(PageResult<Contract> data) {
                        // Filtered results never overwrite totalCount. For example, if the
                        // unfiltered total was 5 and a filter returns totalPage 0, totalCount
                        // stays 5, the navigator stays visible, and the header shows its empty
                        // view.
                        if (!outdate && !unavailable) {
                            totalCount = data.totalCount;
                        }
                        loaded = true;
                        adapter.setPageCount(data.totalPage);
                        if (refresh) {
                            adapter.setItems(data.items);
                        } else {
                            adapter.addItems(data.items);
                        }
                        // The whole page is empty only when all three counts are zero.
                        if (totalCount == 0 && data.totalPage == 0 && headView.getContractCount() == 0) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                            if (totalCount > 0) {
                                headView.showNavigator();
                                if (data.totalPage == 0) {
                                    headView.showEmptyView();
                                } else {
                                    headView.hideEmptyView();
                                }
                            } else {
                                headView.hideNavigator();
                            }

                        }
                        // Load-more and the no-more-data flag are set after finishing the refresh,
                        // so they reflect the page count just stored.
                        finishRefreshAndLoad(refreshLayout);
                        // setEnableLoadMore receives true while pages remain, and setNoMoreData
                        // receives true once they run out.
                        refreshLayout.setEnableLoadMore(adapter.hasMorePages());
                        refreshLayout.setNoMoreData(!adapter.hasMorePages());
                    }
                });
    }

    /**
     * Fetches every contract for the header. On success it posts event 4114, hands the list
     * (possibly null) to headView, and only then loads the first filtered page. On error the chain
     * stops, so the paged list is not reloaded.
     */
    public final void loadHeadData() {
        ApiClient.getInstance().
                getAuthService().getAllContracts().
                compose(RxSchedulers.applySchedulers()).
                subscribe(new DataDialogObserver<List<Contract>>() {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        ToastUtil.showToast(getContext(), message);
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
                                if (!ContractStatusUtils.isCheckoutAppliedByOther(contract)) {
                                    ContractStatusUtils.isAwaitingOtherSign(contract);
                                }
                            }
                        }
                        // Posted before headView is updated and before the list reload begins.
                        EventBusManager.getInstance().post(4114);
                        headView.setContracts(data);
                        loadContracts(true);
                    }
                });
    }


    @Override
    public int getLayoutId() {
        // The layout must provide every id looked up in onViewCreated, including the anchor and
        // the navigator copy.
        return R.layout.fragment_contract;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always refetches the header first; the list reloads only after that request
        // succeeds.
        loadHeadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Appends the next page using the filters currently checked in headView.
        loadContracts(false);
    }


}
