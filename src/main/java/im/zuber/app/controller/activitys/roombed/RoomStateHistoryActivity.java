/*
 * Lists the room state change history of one contract. onCreate reads the contract id extra and
 * sets up a list with a 12dp block divider. It then fetches the history once through the trip
 * service and hands it to StateHistoryAdapter. LoadingLayout shows the list when items arrive, and
 * shows the empty view on an API error or an empty result.
 */
package im.zuber.app.controller.activitys.roombed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle3.android.ActivityEvent;

import app.util.ToastUtil;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.dto.bed.RoomStateChangeItem;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.adapter.bed.StateHistoryAdapter;

import java.util.List;

import api.ApiClient;

import api.observer.DataDialogObserver;

import rx.RxSchedulers;
public class RoomStateHistoryActivity extends ZuberActivity {
    public static final String CONTRACT_ID_EXTRA = "EXTRA_CONTRACT_ID";

    public static Intent createIntent(Context context, String contractId) {
        Intent intent = new Intent(context, RoomStateHistoryActivity.class);
        intent.putExtra(CONTRACT_ID_EXTRA, contractId);
        return intent;
    }

    public LoadingLayout loadingLayout;
    public RecyclerView recyclerView;
    public StateHistoryAdapter adapter;
    public String contractId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_state_history);
        contractId = getIntent().getStringExtra(CONTRACT_ID_EXTRA);
        loadingLayout = findViewById(R.id.loading_layout);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // The divider follows the layout manager's orientation, vertical by default, so it is
        // drawn between rows.
        final DividerItemDecoration divider = new DividerItemDecoration(this, layoutManager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_block_12dp));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter = new StateHistoryAdapter(context));

        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so the
        // callbacks below do not reach the views of a finished screen.
        ApiClient.getInstance().getTripService().getRoomStateHistory(contractId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<List<RoomStateChangeItem>>() {
                    @Override
                    public void onApiError(int code, String message) {
                        // On an API error the server message is shown as a toast and the empty
                        // view replaces the loading state, so the screen does not stay stuck
                        // loading.
                        super.onApiError(code, message);
                        ToastUtil.show(context, message);
                        loadingLayout.showEmpty();
                    }

                    @Override
                    public void onData(List<RoomStateChangeItem> data) {
                        // A null or empty list goes straight to the empty view. Otherwise the
                        // items are set and the adapter's own count decides between content and
                        // empty; for example, 3 items show content.
                        if (data != null && !data.isEmpty()) {
                            adapter.setItems(data);

                            if (adapter.getItemCount() > 0) {
                                loadingLayout.showContent();
                            } else {
                                loadingLayout.showEmpty();
                            }
                        } else {
                            loadingLayout.showEmpty();
                        }
                    }
                });
    }
}
