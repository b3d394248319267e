/*
 * Shows the paged consultation messages for one listing, with pull-to-refresh and load-more. The
 * intent carries bedId and the my flag. my switches the title and is sent to the API as 1 or 0, so
 * the same screen lists either all enquiries or only the user's own. loadConsults is the single
 * path for the first load, refresh and each next page. The adapter holds the paging state, and its
 * item count drives the loading layout and the enter button's label.
 */
package im.zuber.app.controller.activitys.consult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import rx.RxSchedulers;
import api.ApiClient;

import api.observer.DataDialogObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import app.util.ToastUtil;

import listadapter.BaseListAdapter;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.dto.consult.ConsultBean;
import im.zuber.android.beans.dto.consult.PageConsultResult;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.android.imkit.view.ChatBedRoomView;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.roombed.BedDetailV2Activity;
import im.zuber.app.controller.views.room.RoomConsultItemView;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * 某一个房源的咨询列表
 */
public class RoomConsultDetailActivity extends ZuberActivity implements OnRefreshLoadMoreListener {
    /**
     * Listing id from the intent; it defaults to 0 when absent and is passed unchanged to the API
     * and to the listing page.
     */
    public int bedId;
    /**
     * When true only the user's own enquiries are requested (sent as 1) and the "my questions"
     * shortcut is not shown.
     */
    public boolean my;
    public TitleBar titleBar;
    public ChatBedRoomView chatRoomView;
    public ListView listView;
    public SmartRefreshLayout refreshLayout;
    public LoadingLayout loadingLayout;
    public Button enterButton;
    public LinearLayout bottomButtons;
    public BaseListAdapter<ConsultBean> adapter;


    /**
     * Extras use the literal keys "bedId" and "my", which onCreate must read with the same
     * strings.
     */
    public static Intent createIntent(Context context, int bedId, boolean my) {
        Intent intent = new Intent(context, RoomConsultDetailActivity.class);
        intent.putExtra("bedId", bedId);
        intent.putExtra("my", my);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_consult_detail);
        bedId = getIntent().getIntExtra("bedId", 0);
        my = getIntent().getBooleanExtra("my", false);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        if (!my) {
            titleBar.setTitle("房源咨询");
            // The right-hand action opens this same screen with my=true on top of the current one.
            titleBar.setRightText(R.string.wodetiwen, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(RoomConsultDetailActivity.createIntent(RoomConsultDetailActivity.this, bedId, true));
                }
            });
        } else {
            titleBar.setTitle("我的咨询");
        }

        chatRoomView = (ChatBedRoomView) findViewById(R.id.im_view_chat_room_layout);
        listView = (ListView) findViewById(R.id.list_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        enterButton = (Button) findViewById(R.id.btn_enter);
        bottomButtons = (LinearLayout) findViewById(R.id.bottom_button);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        // Loading stays visible until the first response swaps it for content or the empty state.
        loadingLayout.showLoading();
        adapter = new BaseListAdapter<ConsultBean>(this) {
            @Override
            public BaseItemBlockView<ConsultBean> createItemView() {
                return new RoomConsultItemView(RoomConsultDetailActivity.this);
            }
        };
        listView.setAdapter(adapter);
        // The adapter must be set before this call, because loadConsults reads its paging; the
        // first load counts as a refresh.
        loadConsults(true);



        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The consultation starts from the listing page's 咨询 button, which loads what it
                // needs (the enquiry sign and the landlord) with the listing.
                startActivity(BedDetailV2Activity.createIntent(RoomConsultDetailActivity.this, String.valueOf(bedId), null));
            }
        });
    }


    public final void loadConsults(final boolean refresh) {
        if (refresh) {
            // A refresh resets paging, so getNextPage below asks for the first page; otherwise it
            // asks for the page after the last one loaded.
            adapter.resetPaging();
        }
        // 加载咨询消息
        ApiClient.getInstance().getSearchService().getRoomConsults(adapter.getNextPage(), my ? 1 : 0, bedId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<PageConsultResult<ConsultBean>>() {
                    @Override
                    public void onApiError(int code, String message) {
                        // On error the refresh ends as failed, and no-more-data comes from the
                        // unchanged paging state. With nothing listed yet, the empty state shows
                        // the server's message.
                        super.onApiError(code, message);
                        ToastUtil.show(RoomConsultDetailActivity.this, message);
                        finishRefresh(refreshLayout, false, !adapter.hasMorePages());
                        if (adapter.getCount() > 0) {
                            loadingLayout.showContent();
                        } else {
                            loadingLayout.showEmpty();
                            loadingLayout.setEmptyText(message);
                        }
                    }

                    @Override
                    public void onData(PageConsultResult<ConsultBean> data) {
                        // The room header and the load-more switch are set only on refresh; a
                        // load-more response only appends its items.
                        if (refresh) {
                            // 显示房源信息
                            chatRoomView.setRoom(data.room, false);

                            adapter.setItems(data.items);
                            // 设置状态
                            if (data.totalPage > 1) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            adapter.addItems(data.items);
                        }

                        // Paging moves past this page using totalPage, so hasMorePages on the next
                        // line already reflects the page just received.
                        adapter.advancePage(data.totalPage);

                        finishRefresh(refreshLayout, true, !adapter.hasMorePages());
                        if (adapter.getCount() > 0) {
                            loadingLayout.showContent();
                            // The label depends on whether any enquiry exists: "继续咨询" when the
                            // list has items, "我要咨询" when it is empty.
                            enterButton.setText("继续咨询");
                        } else {
                            enterButton.setText("我要咨询");
                            loadingLayout.showEmpty();
                            loadingLayout.setEmptyText("暂无咨询");
                        }
                    }
                });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pulling down reloads from the first page and replaces the list.
        loadConsults(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pulling up fetches the next page and appends it.
        loadConsults(false);
    }
}
