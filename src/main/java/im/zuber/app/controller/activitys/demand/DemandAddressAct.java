/*
 * Lets the user search places by typing, scoped to one city, and returns the chosen place to the
 * caller. onCreate reads the prefill text, the city and the description flag from the Intent,
 * wires the result list, then calls searchAddress. searchAddress turns every edit of the input
 * into a debounced keyword search whose results fill the list. Tapping a row that has a city
 * returns that Poi with RESULT_OK. Pressing back instead returns the typed text as a String under
 * the same extra key.
 */
package im.zuber.app.controller.activitys.demand;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.MapSearchAdapter;
import app.config5.AppPrefs;
import app.util.ToastUtil;

import api.ApiClient;
import api.observer.DataDialogObserver;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.Poi;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import rx.RxSchedulers;
import com.jakewharton.rxbinding2.widget.RxTextView;

/**
 * 查找地址
 */
public class DemandAddressAct extends ZuberActivity {
    /**
     * Boolean extra: true picks the demand description text, while false or absent picks the plain
     * one.
     */
    public static final String EXTRA_DEMAND         = "EXTRA_DEMAND";
    /**
     * City name that scopes every search; when it is absent, the user's saved city is used.
     */
    public static final String EXTRA_CITY           = "EXTRA_CITY";
    /**
     * Text prefilled into the search box; it also becomes the first search, because it is set
     * before searchAddress subscribes.
     */
    public static final String EXTRA_DEMAND_ADDRESS = "extra_demand_address";
    /**
     * Holds a Poi after a row tap, or a String after the back key.
     */
    public static final String RESULT_DEMAND_ADDRESS = "result_demand_address";      // 查询结果

    public TitleBar         titleBar;
    public EditText         searchInput;
    public TextView         descView;

    public ListView         resultList;
    public MapSearchAdapter adapter;

    public ProgressBar      progressBar;
    public String           cityName;

    /**
     * Title of the placeholder row shown when a search returns nothing.
     */
    public String           emptyTip;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_create_address);

        titleBar      = findViewById(R.id.title_bar);
        searchInput   = findViewById(R.id.editText);
        descView      = findViewById(R.id.address_demand_desc);
        resultList    = findViewById(R.id.search_view_list);
        progressBar   = findViewById(R.id.progressbar);

        emptyTip      = getString(R.string.search_no_tip);

        if (getIntent().hasExtra(EXTRA_DEMAND_ADDRESS)) {
            searchInput.setText(getIntent().getStringExtra(EXTRA_DEMAND_ADDRESS));
            // Focus and cursor placement are posted to run after this setup pass, so the cursor
            // lands after the last character of the prefill.
            searchInput.post(new Runnable() {
                @Override
                public void run() {
                    searchInput.requestFocus();
                    searchInput.setSelection(searchInput.length());
                }
            });
        }
        if (getIntent().getBooleanExtra(EXTRA_DEMAND, false)) {
            descView.setText(R.string.address_demand_desc);
        }
        else {
            descView.setText(R.string.address_desc);
        }
        descView.setVisibility(View.GONE);

        if (getIntent().hasExtra(EXTRA_CITY)) {
            cityName = getIntent().getStringExtra(EXTRA_CITY);
        }
        else {
            // Falls back to the saved user city, or to the default city string resource when none
            // is saved, and keeps only its name.
            cityName = AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity)).getName();
        }

        adapter = new MapSearchAdapter(this);
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a row whose city is non-empty is returned, otherwise the screen stays open;
                // the no-result placeholder built in onData sets only name and address.
                Poi poi = adapter.getItem(position);
                if (!TextUtils.isEmpty(poi.city)) {
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_DEMAND_ADDRESS, poi);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // Subscribing here starts the searching; RxTextView emits the current text on subscribe,
        // so a prefilled address is searched once the 200 ms debounce passes.
        searchAddress();
    }

    /**
     * Each edit waits for 200 ms without typing, empty text clears the list and stops there, and
     * any other text shows the progress bar and runs a search. switchMap drops an older keyword's
     * request when a newer keyword arrives. For example, typing 'a' then 'ab' within 200 ms sends
     * a single request, for 'ab'.
     */
    public final void searchAddress() {
        RxTextView.textChanges(searchInput)
                  .debounce(200L, TimeUnit.MILLISECONDS)
                  .map(new Function<CharSequence, String>() {
                      @Override
                      public String apply(CharSequence charSequence) throws Exception {
                          return charSequence.toString();
                      }
                  })
                  .observeOn(AndroidSchedulers.mainThread())
                  .filter(new Predicate<String>() {
                      @Override
                      public boolean test(String keyword) throws Exception {
                          // Runs on the main thread because it touches views; an empty keyword
                          // resets the adapter and is filtered out, so no request is made for it.
                          boolean isEmpty = TextUtils.isEmpty(keyword);
                          if (isEmpty) {
                              adapter.resetItems();
                          }
                          else {
                              progressBar.setVisibility(View.VISIBLE);
                          }

                          return !isEmpty;
                      }
                  })
                  .subscribeOn(AndroidSchedulers.mainThread())
                  .compose(RxSchedulers.background())
                  .switchMap(new Function<String, Observable<Response<List<Poi>>>>() {
                      @Override
                      public Observable<Response<List<Poi>>> apply(String keyword) throws Exception {
                          adapter.setKeyword(keyword);
                          // The search is scoped to cityName, so results change when the caller
                          // passes another city.
                          // A failed search is reported here and ends only its own request, so
                          // later typing still searches.
                          return ApiClient.getInstance().getLogService().searchPoi(keyword, cityName)
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .doOnError(new Consumer<Throwable>() {
                                      @Override
                                      public void accept(Throwable e) throws Exception {
                                          adapter.resetItems();
                                          ToastUtil.show(DemandAddressAct.this, e.getMessage());
                                      }
                                  })
                                  .onErrorResumeNext(Observable.<Response<List<Poi>>>empty());
                      }
                  })
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new DataDialogObserver<List<Poi>>() {
                      @Override
                      public void onData(List<Poi> data) {
                          adapter.setItems(data);
                          progressBar.setVisibility(View.GONE);
                          // An empty result gets one placeholder row built from emptyTip and the
                          // please_check string; it is appended to the same list, which is then
                          // set again, so the list shows a hint instead of nothing.
                          if (data.size() == 0) {
                              Poi poi = new Poi();
                              poi.name = emptyTip;
                              poi.address = getString(R.string.please_check);
                              data.add(poi);
                              adapter.setItems(data);
                          }
                      }

                      @Override
                      public void onError(@NonNull Throwable e) {
                          // Reached only by errors that escape the per-request recovery; such an
                          // error ends the whole text-change subscription, so later typing no
                          // longer searches.
                          if (adapter != null) {
                              adapter.resetItems();
                          }
                          ToastUtil.show(DemandAddressAct.this, e.getMessage());
                      }
                  });
    }

    /**
     * Returns the raw text of the search box as a String, whether or not it matches a place; an
     * empty box returns an empty string.
     */
    public final void returnInputAddress() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_DEMAND_ADDRESS, searchInput.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean handleBackKey(KeyEvent keyEvent) {
        // Back ends the screen with RESULT_OK and a result instead of a cancel, and true is
        // returned after finishing.
        returnInputAddress();
        return true;
    }
}
