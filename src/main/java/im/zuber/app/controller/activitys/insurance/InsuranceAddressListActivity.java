/*
 * Shows the user's insurance addresses as a paged list. Pages are fetched through onLoadMore, once
 * from onCreate and again on each load-more gesture, and the adapter tracks the page number and
 * total. The add button opens InsuranceAddressActivity for result with request code 4141. A
 * returned address is inserted at the top, and the create screen is then opened for it. Tapping an
 * item opens the same create screen for that address. Event code 4127 closes this screen.
 */
package im.zuber.app.controller.activitys.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import adapter.InsuranceAddressAdapter;
import api.ApiClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.util.ToastUtil;
import app.event.message.MessageEvent;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.dto.insurance.InsuranceAddress;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.dialogs.insurance.InsuranceAddressSearchDialog;
import api.observer.DataDialogObserver;
import rx.RxSchedulers;
/**
 * 地址列表
 */
public class InsuranceAddressListActivity extends ZuberActivity implements OnLoadMoreListener {

  public LoadingLayout loadingLayout;
  public SmartRefreshLayout refreshLayout;
  public ListView listView;
  /**
   * The adapter holds the paging state (page number, total pages, last-page check) that onLoadMore
   * reads and updates.
   */
  public InsuranceAddressAdapter adapter;

  /**
   * Created on the first search tap and reused after that.
   */
  public InsuranceAddressSearchDialog searchDialog;

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 4141 matches the request code used by the add button, and "RESULT_DATA" matches the extra
    // set by the add screen. Any other result is ignored.
    if (requestCode == 4141 && resultCode == RESULT_OK && data != null && data.hasExtra("RESULT_DATA")) {
      final InsuranceAddress newData = data.getParcelableExtra("RESULT_DATA");
      adapter.addItem(0, newData);
      // Posting defers the scroll until the list has processed the inserted row.
      listView.post(new Runnable() {
        @Override
        public void run() {
          listView.smoothScrollToPosition(0);
        }
      });


      // 跳转到添加页面
      startActivity(InsuranceCreateActivity.intentForAddress(this, newData));
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_insurance_address_list);

    loadingLayout = findViewById(R.id.loading_layout);

    refreshLayout = findViewById(R.id.refresh_layout);
    // Pull-to-refresh is off, so only load-more triggers fetches.
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setOnLoadMoreListener(this);

    listView = findViewById(R.id.list_view);
    listView.setAdapter(adapter = new InsuranceAddressAdapter(this) {
      @Override
      public void onItemClick(int position) {
        InsuranceAddress address = adapter.getItem(position);
        InsuranceAddressListActivity.this.startActivity(
            InsuranceCreateActivity.intentForAddress(InsuranceAddressListActivity.this, address));
      }
    });

    // 添加
    findViewById(R.id.insurance_address_list_btn_add).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivityOfForResult(InsuranceAddressActivity.class, 4141);
      }
    });

    // 查询
    findViewById(R.id.insurance_address_list_search).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (searchDialog == null) {
          searchDialog = new InsuranceAddressSearchDialog();
        }
        searchDialog.show(getSupportFragmentManager(), InsuranceAddressSearchDialog.class.getSimpleName());
      }
    });

    // The first page is fetched through the same path as later pages.
    onLoadMore(refreshLayout);
  }

  @Override
  public void onMessageEvent(MessageEvent event) {
    super.onMessageEvent(event);
    // 退出当前界面
    if (event.code == 4127) {
      finish();
    }
  }

  @Override
  public void onLoadMore(RefreshLayout layout) {
    // 加载列表
    ApiClient.getInstance().getInsuranceService().getAddressList("", adapter.getPageNum())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .compose(RxSchedulers.ioToMain())
        .subscribe(new DataDialogObserver<PageResult<InsuranceAddress>>() {
          @Override
          public void onApiError(int code, String message) {
            super.onApiError(code, message);
            ToastUtil.showToast(InsuranceAddressListActivity.this.context, message);
            // Any API error switches to the empty view, whatever is already in the list.
            loadingLayout.showEmpty();
          }

          @Override
          public void onData(PageResult<InsuranceAddress> data) {
            adapter.setItems(data.items);
            adapter.setTotalPage(data.totalPage);

            // Ends the footer's loading state whether or not more pages remain.
            refreshLayout.finishLoadMore();
            // Passes true once totalPage says no more pages remain after the current one.
            refreshLayout.setNoMoreData(adapter.isLastPage());

            // The choice uses the adapter's whole count after the update, not the size of this
            // page alone.
            if (adapter.getCount() > 0) {
              loadingLayout.showContent();
            } else {
              loadingLayout.showEmpty();
            }
          }
        });
  }
}
