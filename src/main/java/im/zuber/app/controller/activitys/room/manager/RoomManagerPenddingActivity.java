/*
 * Loads the first page of pending rooms from the room-manage API and shows them in a list. The
 * loading state stays up until the request returns, then switches to the empty view or the list.
 * Each row is a RoomManageLeaveTimeView that gets the adapter itself and a provider for this
 * activity's support fragment manager.
 */
package im.zuber.app.controller.activitys.room.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;

import api.ApiClient;
import callback.ApiCallback;
import listadapter.BaseListAdapter;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.views.room.RoomManageLeaveTimeView;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.List;

import rx.RxSchedulers;
import app.util.ToastUtil;

public class RoomManagerPenddingActivity extends ZuberActivity {

    public TitleBar titleBar;
    public ListView penddingRoomList;
    public BaseListAdapter<Room> roomAdapter;
    public LoadingLayout loadingLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rp_activity_pendding_roomlist);

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        penddingRoomList = (ListView) findViewById(R.id.pendding_roomlist);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        // The loading view stays visible until loadRooms gets a reply, which replaces it with
        // either the empty view or the content.
        loadingLayout.showLoading();


        roomAdapter = new BaseListAdapter<Room>(this) {
            @Override
            public BaseItemBlockView<Room> createItemView() {
                // Each row receives the shared adapter and a provider rather than a fragment
                // manager, so getSupportFragmentManager is only called when the row calls
                // provide().
                return new RoomManageLeaveTimeView(RoomManagerPenddingActivity.this, roomAdapter, new RoomManageLeaveTimeView.FragmentManagerProvider() {
                    @Override
                    public FragmentManager provide() {
                        return getSupportFragmentManager();
                    }
                });
            }
        };
        penddingRoomList.setAdapter(roomAdapter);
        // Loading starts only after the adapter is attached, because onSuccess writes the result
        // straight into roomAdapter.
        loadRooms();

    }

    public final void loadRooms() {
        // Only page 0 is requested, and nothing here asks for later pages. The subscription is
        // composed with bindToLifecycle, unlike the requests in the refresh screens.
        ApiClient.getInstance().getRoomManageApi()
                .getPendingRooms(0)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<PageResult<Room>>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        ToastUtil.showError(RoomManagerPenddingActivity.this, msg);
                        // A failed request shows an error toast and then the empty state. No retry
                        // is started here.
                        loadingLayout.showEmpty();
                    }

                    @Override
                    public void onSuccess(PageResult<Room> roomPageResult) {
                        List<Room> items = roomPageResult.items;
                        roomAdapter.setItems(items);
                        // A reply with zero items still goes through setItems, which leaves an
                        // empty adapter, and then switches to the empty view.
                        if (items.size() == 0) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                        }
                    }
                });
    }

    /**
     * Carries no extras, because this screen needs no input to load its list.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, RoomManagerPenddingActivity.class);
    }
}
