/*
 * Shows the rooms passed in by the caller and lets the user pick one, search rooms on the server,
 * or open the address-create screen. Picking a row hands a new Intent holding the Room under
 * "RESULT_DATA" to finishOkWithResult. An OK result from the create screen is passed on with
 * action RESULT_ADDRESS_CREATE. Search mode swaps the title bar, list title and add button for a
 * search bar and a footer row that also opens the create screen. Cancel restores the caller's
 * list. Typed text is debounced, and each query's results replace the adapter data.
 */
package im.zuber.app.controller.activitys.publish;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.android.ActivityEvent;

import api.ApiClient;

import callback.ApiCallback;
import adapter.RoomAdapter;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.ObservableSource;

import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.RxSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import app.util.KeyboardUtil;
import app.util.ToastUtil;

public class PublishAddressActivity extends ZuberActivity {

    /**
     * Extra key under which createIntent stores the ArrayList of rooms; onCreate reads the same
     * key back.
     */
    public static final String EXTRA_ROOMS_KEY = "EXTRA_PUBLISH_ADDRESS_ROOMS";
    /**
     * Action set on a forwarded create-screen result, so the caller can tell it apart from a
     * picked room, whose Intent gets no action here.
     */
    public static final String RESULT_ADDRESS_CREATE = "RESULT_ADDRESS_CREATE";
    public TitleBar titleBar;
    public TextView addButton;
    public RoomAdapter adapter;
    public TextView searchButton;
    public EditText searchEdit;
    public View searchBg;
    public LinearLayout searchLayout;
    public RelativeLayout listTitle;
    public LinearLayout emptyView;
    public ListView listView;
    public TextView addressFooter;
    /**
     * The caller's original list, possibly null if the extra is absent; kept so cancel can put it
     * back after search results have replaced the adapter data.
     */
    public List<Room> rooms;

    /**
     * renderType is stored under "EXTRA_ADDRESS_CREATE_RENT_TYPE", and onAddClick reads it back
     * with a default of 0.
     */
    public static Intent createIntent(Context context, int renderType, ArrayList<Room> list) {
        Intent i = new Intent(context, PublishAddressActivity.class);
        i.putExtra(EXTRA_ROOMS_KEY, list);
        i.putExtra("EXTRA_ADDRESS_CREATE_RENT_TYPE", renderType); // 出租类型
        return i;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4157 is the request code that onAddClick uses, so only OK results from the create screen
        // are forwarded; the returned Intent itself is reused as the result.
        if (4157 == requestCode && RESULT_OK == resultCode) {
            data.setAction(RESULT_ADDRESS_CREATE);
            finishOkWithResult(data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_address);
        rooms = getIntent().getParcelableArrayListExtra(EXTRA_ROOMS_KEY);

        titleBar = findViewById(R.id.title_bar);
        searchLayout = findViewById(R.id.publish_address_list_search_layout);

        addButton = (TextView) findViewById(R.id.publish_address_btn_add);
        addButton.setOnClickListener(onAddClick);

        searchEdit = findViewById(R.id.publish_address_list_search);
        listTitle = findViewById(R.id.publish_address_list_title);
        searchButton = (TextView) findViewById(R.id.publish_address_list_btn_search);
        searchButton.setOnClickListener(onSearchClick);

        searchBg = findViewById(R.id.publish_address_list_search_bg);
        listView = findViewById(R.id.list_view);

        emptyView = (LinearLayout) findViewById(R.id.publish_empty_view); //setEmptyView
        findViewById(R.id.publish_address_emtpy_btn_add).setOnClickListener(onAddClick);
        findViewById(R.id.btn_cancel).setOnClickListener(onCancelClick);

        // The search button appears only with more than five rooms: 6 rooms shows it, while 5
        // rooms or a null list hides it.
        if (rooms != null && rooms.size() > 5) {
            searchButton.setVisibility(View.VISIBLE);
        } else {
            searchButton.setVisibility(View.GONE);
        }

        // The ListView shows this view whenever the adapter is empty; its own add button leads to
        // the same create screen.
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter = new RoomAdapter(context));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Room room = adapter.getItem(position);
                // If getItem yields no room for the tapped position, the screen stays open and
                // nothing is returned.
                if (room != null) {
                    Intent data = new Intent();
                    data.putExtra("RESULT_DATA", room);
                    finishOkWithResult(data);
                }
            }
        });
        // The first load shows the caller's list with no keyword set.
        adapter.setData(rooms); //load data

        // Typing "abc" quickly emits one event with "abc" after a 300 ms pause instead of three.
        // Both bindUntilEvent steps end the chain when the activity is destroyed. switchMap drops
        // a still-running request once a newer query arrives, so a slow earlier search cannot
        // overwrite newer results.
        RxTextView.textChangeEvents(searchEdit).debounce(300L, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .map(new Function<TextViewTextChangeEvent, String>() {
                    @Override
                    public String apply(TextViewTextChangeEvent input) throws Exception {
                        return input.text().toString(); //输入状体
                    }
                }).compose(RxSchedulers.applySchedulers())
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // Only non-empty strings pass, so an empty query sends no request. It also
                        // shows the search background while search mode is open and the query is
                        // empty.
                        if (TextUtils.isEmpty(s) && searchLayout.getVisibility() == View.VISIBLE) {
                            searchBg.setVisibility(View.VISIBLE);
                        } else {
                            searchBg.setVisibility(View.GONE);
                        }

                        return !TextUtils.isEmpty(s);
                    }
                })
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .switchMap(new Function<String, ObservableSource<Response<List<Room>>>>() {
                    @Override
                    public ObservableSource<Response<List<Room>>> apply(String s) throws Exception {
                        return ApiClient.getInstance().getRoomService().searchRooms(s); //请求网络
                    }
                }).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<List<Room>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // The server's message is shown to the user as a toast; the list keeps its
                        // current data.
                        ToastUtil.show(context, message);
                    }

                    @Override
                    public void onResponse(List<Room> rooms) {

                        // The keyword is the edit text at the time the response arrives, which can
                        // differ from the query sent if the user kept typing.
                        adapter.setKeyword(searchEdit.getText().toString());
                        adapter.setData(rooms);
                    }
                });
    }

    /**
     * Enters search mode. createFooterView returns the same cached view on every call, so each
     * click adds that one footer instance.
     */
    public final View.OnClickListener onSearchClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            titleBar.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            listTitle.setVisibility(View.GONE);
            searchBg.setVisibility(View.VISIBLE);
            listView.addFooterView(createFooterView());
            addButton.setVisibility(View.GONE);

            KeyboardUtil.showSoftInput(searchEdit, true);
        }
    };

    /**
     * Leaves search mode. The search layout is hidden before the text is cleared, so when the
     * empty text passes the debounce, the filter finds the layout gone and hides the background.
     * It also sends no request.
     */
    public final View.OnClickListener onCancelClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            titleBar.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            listTitle.setVisibility(View.VISIBLE);
            searchBg.setVisibility(View.GONE);
            searchEdit.setText("");
            // Removes the same cached footer that onSearchClick added.
            listView.removeFooterView(addressFooter);
            addButton.setVisibility(View.VISIBLE);

            // Clears any keyword from the last search and shows the original list again, replacing
            // the search results.
            adapter.setKeyword(null);
            adapter.setData(rooms);

            KeyboardUtil.hideSoftInput(PublishAddressActivity.this);
        }
    };

    /**
     * Shared by the add button, the empty-view button and the search footer. Request code 4157
     * must match the check in onActivityResult, or the create result is never forwarded.
     */
    public final View.OnClickListener onAddClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivityForResult(
                    PublishAddressCreateActivity.newCreateIntent(context, getIntent().getIntExtra("EXTRA_ADDRESS_CREATE_RENT_TYPE", 0)),
                    4157
            );
        }
    };

    /**
     * Builds the footer lazily on first use and caches it in addressFooter, so later calls and
     * removeFooterView all refer to one view. The layout params are AbsListView ones because the
     * view is placed in a ListView.
     */
    public final TextView createFooterView() {
        if (addressFooter != null) {
            return addressFooter;
        } else {

            addressFooter = new TextView(new ContextThemeWrapper(context, R.style.Row_Padding));
            addressFooter.setLayoutParams(
                    new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

            addressFooter.setGravity(Gravity.CENTER_VERTICAL);
            addressFooter.setText(getString(R.string.tianxiexindizhi));

            Drawable leftDrawable = getResources().getDrawable(R.drawable.publish_icon_address_add);
            // setCompoundDrawables draws each drawable using the bounds it already has, so bounds
            // are set to each drawable's minimum size first; without this, the icons would not
            // appear.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            Drawable rightDrawable = getResources().getDrawable(R.drawable.icon_right);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            addressFooter.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
            addressFooter.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_6));
            addressFooter.setOnClickListener(onAddClick);
            return addressFooter;
        }
    }
}
