/*
 * Shows the payment history of one contract as a divided list. The contract id arrives as a long
 * extra set by newIntent, and a missing or non-positive id ends setup before any view is bound.
 * The history is fetched once in onCreate and bound to the activity lifetime. The loading layout
 * then switches to content or empty depending on the result. Tapping a row opens payment details
 * by that row's order number.
 */
package im.zuber.app.controller.activitys.contract.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle3.android.ActivityEvent;

import app.util.ToastUtil;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.base.views.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import im.zuber.android.beans.ResultItems;
import im.zuber.android.beans.dto.contracts.ContractPay;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.wallet.PaymentDetailsActivity;
import im.zuber.app.controller.adapter.contract.ContractPayHistoryAdapter;

import api.ApiClient;

import api.observer.DataDialogObserver;

import rx.RxSchedulers;

/**
 * 收租记录详情
 */
public class ContractPayHistoryActivity extends ZuberActivity {

    /**
     * Extra key shared by newIntent and onCreate; ContractPayProgressActivity uses the same
     * string.
     */
    public static final String CONTRACT_ID_EXTRA = "EXTRA_CONTRACT_ID";

    /**
     * Stays 0 until onCreate reads the extra, and 0 is also the default when the extra is absent.
     */
    public long contractId = 0L;
    public RecyclerView recyclerView;
    public ContractPayHistoryAdapter adapter;
    public LoadingLayout loadingLayout;

    public static Intent newIntent(Context context, long id) {
        Intent intent = new Intent(context, ContractPayHistoryActivity.class);
        intent.putExtra(CONTRACT_ID_EXTRA, id);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_pay_history);
        // Passing the field as the default means a missing extra yields 0, which the check below
        // rejects.
        contractId = getIntent().getLongExtra(CONTRACT_ID_EXTRA, contractId);
        // Rejects zero and negative ids, for example from an intent not built by newIntent;
        // returning keeps the request and view setup from running.
        if (contractId <= 0) {
            cancelAndFinish();
            return;
        }

        loadingLayout = findViewById(R.id.loading_layout);
        recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.border)
                .build());
        recyclerView.setAdapter(adapter = new ContractPayHistoryAdapter(context));

        adapter.setOnItemClickListener((view, position) -> {
            // The row is looked up in the adapter by its position, and its orderNo is passed on as
            // the trade number.
            ContractPay item = adapter.getItem(position);
            startActivity(PaymentDetailsActivity.buildTradeNumberIntent(context, item.orderNo));
        });

        ApiClient.getInstance()
                .getCallFactory()
                .getContractPayHistory(contractId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<ResultItems<ContractPay>>() {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        // The server's message is shown as a toast, and the list area falls back
                        // to its empty state.
                        ToastUtil.show(ContractPayHistoryActivity.this.context, message);
                        loadingLayout.showEmpty();
                    }

                    @Override
                    public void onData(ResultItems<ContractPay> data) {
                        // A null result, null items or an empty list all show the empty state
                        // without touching the adapter.
                        if (data == null || data.items == null || data.items.isEmpty()) {
                            loadingLayout.showEmpty();
                            return;
                        }

                        adapter.setItems(data.items);
                        // The adapter's own count decides the state after setItems, so the view
                        // follows what the adapter actually holds.
                        if (adapter.getItemCount() > 0) {
                            loadingLayout.showContent();
                        } else {
                            loadingLayout.showEmpty();
                        }
                    }
                });
    }
}
