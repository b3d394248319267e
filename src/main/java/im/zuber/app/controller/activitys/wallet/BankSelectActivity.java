/*
 * Shows a searchable list of bank names and returns the chosen name as a string under RESULT_DATA
 * with RESULT_OK. The full list is fetched once and cached in bankNames. Search text changes are
 * debounced and filtered against that cache, replacing the adapter items and clearing the
 * selection. The selection lives only in the adapter's selected position, which the bottom button
 * reads and bounds-checks before finishing.
 */
package im.zuber.app.controller.activitys.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle3.android.ActivityEvent;

import api.ApiClient;
import im.zuber.android.base.adapter.BaseRecyclerAdapter;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.base.views.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.adapter.wallet.BankSelectAdapter;
import api.observer.DataDialogObserver;
import rx.RxSchedulers;
import app.util.KeyboardUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.jakewharton.rxbinding2.widget.RxTextView;

public class BankSelectActivity extends ZuberActivity {
    public RecyclerView recyclerView;
    public LoadingLayout loadingLayout;
    public BankSelectAdapter adapter;
    /**
     * Null until the fetch succeeds; until then every search yields an empty list.
     */
    public List<String> bankNames;
    public EditText searchEdit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_select);
        loadingLayout = findViewById(R.id.loading_layout);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.border)
                .build());
        recyclerView.setAdapter(adapter = new BankSelectAdapter(context));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection is held as a position in the adapter, so notifyDataSetChanged
                // redraws all rows to move the highlight.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                KeyboardUtil.hideKeyboard(BankSelectActivity.this);
            }
        });

        searchEdit = findViewById(R.id.bank_select_search);
        // skipInitialValue stops the empty starting text from replacing the list. The 300 ms
        // debounce means fast typing runs the filter once, on the final text.
        RxTextView.textChanges(searchEdit)
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS)
                .map(new Function<CharSequence, List<String>>() {
                    @Override
                    public List<String> apply(CharSequence s) throws Exception {
                        // An empty query returns the cached list itself. Any other query keeps
                        // names that contain it as a substring anywhere, so a query "X" keeps
                        // every name containing "X" and drops the rest.
                        if (bankNames != null && !bankNames.isEmpty()) {
                            if (TextUtils.isEmpty(s)) {
                                return bankNames;
                            } else {
                                List<String> ret = new ArrayList<>();
                                for (String bankName : bankNames) {
                                    if (bankName.contains(s)) {
                                        ret.add(bankName);
                                    }
                                }
                                return ret;
                            }
                        } else {
                            return Collections.emptyList();
                        }
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {
                        // Selection is reset because positions refer to the previous list; a stale
                        // index could point at a different bank.
                        adapter.setSelectedPosition(-1);
                        adapter.setItems(strings);
                        // The empty view covers both no match and no data loaded yet.
                        if (strings.isEmpty()) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });


        findViewById(R.id.bottom_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against -1 after a filter and against an index past the end of the
                // current items.
                if (adapter.getSelectedPosition() >= 0 && adapter.getSelectedPosition() < adapter.getItemCount()) {
                    Intent intent = new Intent();
                    // Sends the name string; BankCardCreateActivity reads it with getStringExtra
                    // into its bank field.
                    intent.putExtra("RESULT_DATA", adapter.getItem(adapter.getSelectedPosition()));
                    finishOkWithResult(intent);
                } else {
                    ToastUtil.show(context, "请选择银行");
                }
            }
        });

        // 请求银行数据
        ApiClient.getInstance()
                .getLoginUser()
                .getBankNames()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<List<String>>() {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        // A failed fetch leaves bankNames null, so later searches also produce the
                        // empty view.
                        loadingLayout.showEmpty();
                    }

                    @Override
                    public void onData(List<String> list) {
                        bankNames = list;
                        // Loads the full list regardless of any search text typed before the
                        // response arrived; the next text change applies the filter.
                        adapter.setItems(bankNames);
                        loadingLayout.showContent();
                    }
                });
    }
}
