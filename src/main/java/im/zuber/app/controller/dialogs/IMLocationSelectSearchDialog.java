/*
 * Suggests map points of interest as the user types into a search dialog and returns the tapped
 * one to the dialog's result listener. Text changes are debounced by 300 ms and empty text is
 * dropped. Each remaining keyword is searched within a city, and switchMap lets a newer keyword
 * cancel the search still in flight. The city comes from the address given through
 * setRegeocodeAddress when it has one, otherwise from the user's saved city or a default name from
 * resources.
 */
package im.zuber.app.controller.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.Nullable;

import rx.RxSchedulers;
import api.ApiClient;
import api.observer.DataDialogObserver;

import app.adapter.PoiAdapter;
import app.config5.AppPrefs;
import app.util.ArrayUtils;
import app.util.KeyboardUtil;
import app.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.amap.api.services.geocoder.RegeocodeAddress;

import im.zuber.android.base.dialog.AppFragmentDialog;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.Poi;
import im.zuber.app.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

public class IMLocationSelectSearchDialog extends AppFragmentDialog implements AdapterView.OnItemClickListener {
    public EditText searchEdit;
    public LoadingLayout loadingLayout;
    public ListView listView;
    public PoiAdapter adapter;
    /**
     * Optional and read on every search, so it must be set before the user types to decide the
     * city; null or an empty city falls back to the saved city.
     */
    public RegeocodeAddress regeocodeAddress;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_location_select_search;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchEdit = (EditText) findView(R.id.location_select_search);

        loadingLayout = (LoadingLayout) findView(R.id.loading_layout);
        // Starts on the content state with an empty list, since no request runs until text is
        // entered.
        loadingLayout.showContent();

        listView = (ListView) findView(R.id.list_view);
        listView.setAdapter(adapter = new PoiAdapter(getContext()));
        listView.setOnItemClickListener(this);

        // Declared before the pipeline so that a failed search can be reported to it without
        // ending the pipeline.
        final DataDialogObserver<List<Poi>> searchObserver = new DataDialogObserver<List<Poi>>() {
            // Shows the empty state even when earlier results are still in the adapter. getContext
            // is null once the dialog is detached, which is why the toast is guarded.
            @Override
            public void onApiError(int code, String message) {
                super.onApiError(code, message);
                loadingLayout.showEmpty();
                if (getContext() != null) {
                    ToastUtil.show(getContext(), message);
                }
            }

            @Override
            public void onData(List<Poi> pois) {
                adapter.setItems(pois);
                if (ArrayUtils.isEmpty(pois)) {
                    loadingLayout.showEmpty();
                } else {
                    loadingLayout.showContent();
                }
            }
        };

        // 输入框输入联想
        RxTextView.textChangeEvents(searchEdit)
                .debounce(300, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.mainThread())
                .map(new Function<TextViewTextChangeEvent, String>() {
                    @Override
                    public String apply(TextViewTextChangeEvent event) throws Exception {
                        return event.text().toString();
                    }
                })
                .compose(bindToLifecycle())
                .compose(RxSchedulers.background())
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String keyword) throws Exception {
                        // The first event carries the box's starting text and, when that is empty,
                        // is dropped here. Clearing the box later also makes no request and leaves
                        // the last results on screen.
                        return !TextUtils.isEmpty(keyword);
                    }
                })
                .switchMap(new Function<String, ObservableSource<Response<List<Poi>>>>() {
                    @Override
                    public ObservableSource<Response<List<Poi>>> apply(String keyword) throws Exception {
                        // The keyword is given to the adapter before the request, so it is already
                        // set when the results arrive.
                        adapter.setKeyword(keyword);
                        String city;

                        // 如果定位成功 则用定位城市
                        if (regeocodeAddress != null && !TextUtils.isEmpty(regeocodeAddress.getCity())) {
                            city = regeocodeAddress.getCity();
                        } else { // 否则寻找AppPrefs的城市
                            city = AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity)).getName();
                        }

                        // A failed request is still reported, then ends quietly so later typing
                        // starts new searches.
                        return ApiClient.getInstance().getLogService().searchPoi(keyword, city)
                                .compose(RxSchedulers.<Response<List<Poi>>>mainThread())
                                .doOnError(e -> searchObserver.onError(e))
                                .onErrorResumeNext(Observable.<Response<List<Poi>>>empty());
                    }
                })
                .compose(bindToLifecycle())
                .compose(RxSchedulers.mainThread())
                .subscribe(searchObserver);

        findView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        KeyboardUtil.showKeyboard(searchEdit, true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog closes before the chosen Poi is delivered; with no listener set the choice is
        // simply dropped.
        dismiss();
        AppFragmentDialog.OnResultListener resultListener = getResultListener();
        if (resultListener != null) {
            resultListener.onResult(adapter.getItem(position));
        }
    }

    /**
     * Returns this so it can be chained while the dialog is built.
     */
    public  IMLocationSelectSearchDialog setRegeocodeAddress(RegeocodeAddress regeocodeAddress) {
        this.regeocodeAddress = regeocodeAddress;
        return this;
    }
}
