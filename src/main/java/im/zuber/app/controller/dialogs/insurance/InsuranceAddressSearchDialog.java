/*
 * Shows a full-screen search dialog for insurance addresses that reloads results as the user
 * types, pages further results on pull-up, and lets the user pick an address or add a new one.
 * Text changes are debounced by 300 ms and passed through switchMap, so only the newest query's
 * response reaches loadCallback. onLoadMore requests later pages with the stored keyword and the
 * adapter's current page. Both paths feed the same loadCallback, and the keyword field and the
 * adapter are the state they share. A new address comes back from InsuranceAddressActivity under
 * request code 4141 and is inserted at the top of the list.
 */
package im.zuber.app.controller.dialogs.insurance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

import app.util.KeyboardUtil;
import app.util.ToastUtil;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.insurance.InsuranceAddress;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.insurance.InsuranceAddressActivity;
import im.zuber.app.controller.activitys.insurance.InsuranceCreateActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;

import rx.RxSchedulers;
import api.ApiClient;

import api.observer.DataDialogObserver;

import adapter.InsuranceAddressAdapter;

import com.jakewharton.rxbinding2.widget.RxTextView;

public class InsuranceAddressSearchDialog extends RxDialogFragment implements OnLoadMoreListener {

    public View rootView;
    public EditText searchEditText;
    public SmartRefreshLayout refreshLayout;
    public ListView listView;
    public InsuranceAddressAdapter adapter;
    /**
     * Starts empty, so the first load in onViewCreated searches with "" before anything is typed.
     */
    public String keyword = "";

    /**
     * One observer serves both search and load-more responses, so it appends rather than replaces;
     * the search path clears the adapter before it sends its request.
     */
    public final DataDialogObserver<PageResult<InsuranceAddress>> loadCallback = new DataDialogObserver<PageResult<InsuranceAddress>>() {
        @Override
        public void onApiError(int errno, String errmsg) {
            // The parent handler runs first, then the server's error text is shown as a toast.
            super.onApiError(errno, errmsg);
            ToastUtil.showToast(getContext(), errmsg);
        }

        @Override
        public void onData(PageResult<InsuranceAddress> data) {

            // Checked before addItems, so it only holds for a response that arrives while the list
            // is empty, such as the first page after a reset.
            if (adapter.getItemCount() == 0) {
                adapter.setEnableLoadMore(false);
            }

            // The keyword is handed to the adapter together with the items that search produced.
            adapter.setKeyword(keyword);
            adapter.addItems(data.items);
            adapter.setTotalPage(data.totalPage);

            // Stops the load-more indicator, then sets the no-more-data state from the adapter's
            // last-page check, which runs after setTotalPage so this response's page count is
            // already stored.
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(adapter.isLastPage());
        }
    };

    /**
     * Builds the footer row for adding a new address; it opens the same screen as the header add
     * button.
     */
    public final TextView createAddFooterView() {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText("填写新地址");
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_333));


        // getDimensionPixelSize already returns pixels, so the size is set in COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_subhead));

        int padding = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_size);
        textView.setPadding(padding, padding, padding, padding);
        Drawable leftDrawable = ContextCompat.getDrawable(getContext(), R.drawable.publish_icon_address_add);
        // setCompoundDrawables draws nothing without bounds, so each drawable gets bounds from its
        // minimum size before it is attached.
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());

        Drawable rightDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_right);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        textView.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
        textView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_6));
        textView.setOnClickListener(addClickListener);
        return textView;
    }

    /**
     * Shared by the header button and the footer row; request code 4141 must match the check in
     * onActivityResult.
     */
    public final View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivityForResult(new Intent(getContext(), InsuranceAddressActivity.class), 4141);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries RESULT_DATA is used; cancelled or empty results
        // leave the list unchanged.
        if(requestCode == 4141 && resultCode == Activity.RESULT_OK && data != null &&  data.hasExtra("RESULT_DATA")){
            InsuranceAddress insuranceAddress = data.getParcelableExtra("RESULT_DATA");
            // The new address goes to position 0 without a reload, so it appears above the current
            // search results.
            adapter.insertItem(0, insuranceAddress);
            // Scrolling is posted so it runs after the list has taken in the inserted row.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.smoothScrollToPosition(0);
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, or it has no effect.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Zuber_Transparent);
        setCancelable(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchEditText = view.findViewById(R.id.dialog_insurance_address_search);
        // The keyboard opens right away so the user can start typing a query.
        KeyboardUtil.showKeyboard(searchEditText, true);

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before dismissing so it does not stay open over the
                // screen below.
                KeyboardUtil.hideKeyboard(searchEditText);
                dismiss();
            }
        });

        view.findViewById(R.id.dialog_insurance_address_btn_add).setOnClickListener(addClickListener);


        // The pipeline is subscribed before refreshLayout and adapter are assigned below. This
        // works because skipInitialValue drops the current text and debounce holds back any
        // emission until the user has typed, by which time both exist.
        RxTextView.textChanges(searchEditText)
                .skipInitialValue()
                .debounce(300L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.<CharSequence>forInput())
                .switchMap(new Function<CharSequence, ObservableSource<Response<PageResult<InsuranceAddress>>>>() {
                    @Override
                    public ObservableSource<Response<PageResult<InsuranceAddress>>> apply(CharSequence input) throws Exception {
                        // Clearing first restarts paging, so the request asks for the page the
                        // adapter reports after the reset and loadCallback appends to an empty
                        // list.
                        adapter.reset();
                        // The keyword is kept in a field because onLoadMore and loadCallback read it for
                        // later pages. Empty or null input searches with "".
                        InsuranceAddressSearchDialog.this.keyword = TextUtils.isEmpty(input) ? "" : input.toString();
                        return ApiClient.getInstance().getProfileService()
                                .searchAddress(keyword, adapter.getCurrentPage())
                                // A failed request is still reported, then ends quietly so later
                                // typing starts new searches.
                                .compose(RxSchedulers.<Response<PageResult<InsuranceAddress>>>forInput())
                                .doOnError(e -> loadCallback.onError(e))
                                .onErrorResumeNext(Observable.<Response<PageResult<InsuranceAddress>>>empty());
                    }
                })
                .compose(this.<Response<PageResult<InsuranceAddress>>>bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.<Response<PageResult<InsuranceAddress>>>forRequest())
                .subscribe(loadCallback);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnLoadMoreListener(this);

        listView = view.findViewById(R.id.list_view);
        // The footer is added before setAdapter, which ListView required on versions before API
        // 19.
        listView.addFooterView(createAddFooterView());
        // The list shows this view whenever the adapter holds no rows.
        listView.setEmptyView(view.findViewById(R.id.empty_view));
        listView.setAdapter(
                adapter = new InsuranceAddressAdapter(getContext()) {
                    @Override
                    public void onItemClick(int position) {
                        // Picking a result opens the create screen for that address; the dialog
                        // itself stays open.
                        InsuranceAddress insuranceAddress = adapter.getItem(position);
                        startActivity(InsuranceCreateActivity.intentForAddress(getActivity(), insuranceAddress));
                    }
                }
        );

        // Loads the first page with the empty keyword so results appear before any typing.
        onLoadMore(refreshLayout);
    }

    /**
     * Each pull-up requests the next page for the keyword of the latest search, read at call time,
     * and appends the results through loadCallback.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // 按当前关键字和页码加载
        ApiClient.getInstance()
                .getProfileService()
                .searchAddress(keyword, adapter.getCurrentPage())
                .compose(this.<Response<PageResult<InsuranceAddress>>>bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.<Response<PageResult<InsuranceAddress>>>forRequest())
                .subscribe(loadCallback);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_insurance_address_search, container);
        return rootView;
    }
}
