/*
 * Shows the payment progress of one contract as a list with inset dividers. It follows the same
 * pattern as the payment history screen: the id comes from the same extra key, and a non-positive
 * id ends setup early. One request made in onCreate fills the adapter, and the loading layout
 * switches between content and empty. Rows here have no click handler.
 */
package im.zuber.app.controller.activitys.contract.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle3.android.ActivityEvent;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.base.views.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import im.zuber.android.beans.ResultItems;
import im.zuber.android.beans.dto.contracts.ContractPay;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.adapter.contract.ContractPayProgressAdapter;

import api.ApiClient;

import api.observer.DataDialogObserver;

import rx.RxSchedulers;

public class ContractPayProgressActivity extends ZuberActivity {

    public static final String CONTRACT_ID_EXTRA = "EXTRA_CONTRACT_ID";

    public ContractPayProgressAdapter adapter;
    public long contractId = 0L;
    public RecyclerView recyclerView;
    public LoadingLayout loadingLayout;

    public static Intent newIntent(Context context, long id) {
        Intent intent = new Intent(context, ContractPayProgressActivity.class);
        intent.putExtra(CONTRACT_ID_EXTRA, id);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_pay_progress);
        // A missing extra keeps the default of 0, which fails the check below.
        contractId = getIntent().getLongExtra(CONTRACT_ID_EXTRA, contractId);
        if (contractId <= 0) {
            cancelAndFinish();
            return;
        }

        loadingLayout = findViewById(R.id.loading_layout);
        recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.border)
                .margin(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), 0)
                .build());
        recyclerView.setAdapter(adapter = new ContractPayProgressAdapter(context));

        ApiClient.getInstance()
                .getCallFactory()
                .getContractPayProgress(contractId, 1)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<ResultItems<ContractPay>>() {
                    @Override
                    public void onData(ResultItems<ContractPay> data) {
                        adapter.setItems(data.items);
                        // Content or empty is chosen from the adapter count after the items are
                        // set.
                        if (adapter.getItemCount() > 0) {
                            loadingLayout.showContent();
                        } else {
                            loadingLayout.showEmpty();
                        }
                    }
                });

    }
}
