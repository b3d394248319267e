/*
 * Searches addresses for a room as the user types and returns the tapped result to the dialog's
 * result listener. A row of quick addresses, shown only while the keyboard is open, fills the
 * search box when one is tapped. That text then goes through the same 300 ms debounced search as
 * typing. Each non-empty keyword is sent together with roomAddress through switchMap, so newer
 * text cancels an older request, while empty text clears the list. Touching the list hides the
 * keyboard, and the quick row goes with it.
 */
package im.zuber.app.controller.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.Nullable;

import rx.RxSchedulers;
import api.ApiClient;
import api.observer.DataDialogObserver;

import app.adapter.PoiSearchAdapter;
import app.util.ArrayUtils;
import app.util.KeyboardUtil;
import app.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import im.zuber.android.base.dialog.AppFragmentDialog;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.PoiResult;
import im.zuber.app.R;
import im.zuber.app.controller.widget.QuickAddressInputLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

public class IMRoomLocationSelectSearchDialog extends AppFragmentDialog implements AdapterView.OnItemClickListener {
    public EditText searchEdit;

    public LoadingLayout loadingLayout;

    public ListView listView;

    public QuickAddressInputLayout quickInputLayout;

    public PoiSearchAdapter adapter;

    public String roomAddress;
    /**
     * Given only through the list constructor; null means the system rebuilt the dialog with the
     * empty constructor.
     */
    public List<String> quickAddresses;

    /**
     * The list fills the quick address row shown above the keyboard.
     */
    public IMRoomLocationSelectSearchDialog(List<String> quickAddresses) {
        this.quickAddresses = quickAddresses;
    }

    /**
     * For the system, which recreates the dialog this way after a rotation or a restored process.
     * The quick addresses, room address and result listener are not kept, so onCreate closes it.
     */
    public IMRoomLocationSelectSearchDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (quickAddresses == null) {
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_location_select_roomaddress_search;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchEdit = (EditText) findView(R.id.location_select_search);
        quickInputLayout = (QuickAddressInputLayout) findView(R.id.quick_input_layout);
        quickInputLayout.setData(quickAddresses);
        quickInputLayout.setOnTextClickListener(new QuickAddressInputLayout.OnAddressClickListener() {
            @Override
            public void onAddressClick(String searchTxt) {
                // Setting the text fires a change event, so a quick address is searched after the
                // debounce just like typed text; the cursor moves to the end so typing can go on.
                searchEdit.setText(searchTxt);
                searchEdit.setSelection(searchTxt.length());
            }

            @Override
            public void onFinish() {
                // Hiding the keyboard also hides the quick row, through the visibility listener
                // below.
                KeyboardUtil.hideKeyboard(view);
            }
        });
        // Registered on the activity, and ties the quick row to the keyboard: visible while it is
        // open, gone otherwise.
        KeyboardUtil.addKeyboardVisibilityListener(getActivity(), new KeyboardUtil.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    quickInputLayout.setVisibility(View.VISIBLE);
                } else {
                    quickInputLayout.setVisibility(View.GONE);
                }
            }
        });

        loadingLayout = (LoadingLayout) findView(R.id.loading_layout);
        // Starts on content with an empty list; nothing is requested until text arrives.
        loadingLayout.showContent();

        listView = (ListView) findView(R.id.list_view);
        listView.setAdapter(adapter = new PoiSearchAdapter(getContext()));
        listView.setOnItemClickListener(this);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtil.hideKeyboard(listView);
                // Returning false leaves the touch to the list, so scrolling and item clicks still
                // work.
                return false;
            }
        });

        // Declared before the pipeline so that a failed search can be reported to it without
        // ending the pipeline.
        final DataDialogObserver<List<PoiResult>> searchObserver = new DataDialogObserver<List<PoiResult>>() {
            @Override
            public void onApiError(int code, String message) {
                // Shows the empty state even when earlier results are still listed; the toast is
                // skipped once the dialog is detached and getContext is null.
                super.onApiError(code, message);
                loadingLayout.showEmpty();
                if (getContext() != null) {
                    ToastUtil.show(getContext(), message);
                }
            }

            @Override
            public void onData(List<PoiResult> pois) {
                // Each answer replaces the whole list; an empty list shows the empty state.
                adapter.setItems(pois);
                if (ArrayUtils.isEmpty(pois)) {
                    loadingLayout.showEmpty();
                } else {
                    loadingLayout.showContent();
                }
            }
        };

        RxTextView.textChangeEvents(searchEdit)
                .debounce(300, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.mainThread())
                .map(new Function<TextViewTextChangeEvent, String>() {
                    @Override
                    public String apply(TextViewTextChangeEvent event) throws Exception {
                        String keyword = event.text().toString();
                        // Clearing the box empties the list here; below, empty text makes no
                        // request and drops the one still running.
                        if (TextUtils.isEmpty(keyword)) {
                            adapter.resetItems();
                        }
                        return keyword;
                    }
                })
                .compose(bindToLifecycle())
                .compose(RxSchedulers.background())
                .switchMap(new Function<String, ObservableSource<Response<List<PoiResult>>>>() {
                    @Override
                    public ObservableSource<Response<List<PoiResult>>> apply(String keyword) throws Exception {
                        // Empty text must still reach switchMap, because only a new inner source
                        // disposes the old one; without it, a late answer for older text could
                        // refill the list just cleared.
                        if (TextUtils.isEmpty(keyword)) {
                            return Observable.empty();
                        }
                        // Set only for non-empty keywords, before the request is made.
                        adapter.setKeyword(keyword);
                        // roomAddress is sent as set through setRoomAddress, and stays null if
                        // that was never called.
                        // A failed request is still reported, then ends quietly so later typing
                        // starts new searches.
                        return ApiClient.getInstance().getLogService().searchRoomAddress(roomAddress, keyword)
                                .compose(RxSchedulers.<Response<List<PoiResult>>>mainThread())
                                .doOnError(e -> searchObserver.onError(e))
                                .onErrorResumeNext(Observable.<Response<List<PoiResult>>>empty());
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
        // The dialog closes first, then the chosen PoiResult is handed to the listener from
        // getResultListener.
        dismiss();
        getResultListener().onResult(adapter.getItem(position));
    }

    /**
     * Returns this for chaining; it should be set before the user types, since each search reads
     * it.
     */
    public
    IMRoomLocationSelectSearchDialog setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
        return this;
    }
}
