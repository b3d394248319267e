/*
 * Renders one row of the user's own sale listings and drives its actions. bind stores the MySale
 * and its BedSaleItem in fields, then bindItem fills the photo, price, subtitle and online badge.
 * The edit, on/off and refresh buttons get listeners that read the same saleItem field at click
 * time. Taking a listing offline goes through a confirm dialog and an API call whose success
 * changes saleItem.state and re-runs bindItem, so the row updates in place without a rebind from
 * the list. Putting an offline listing back online opens the change screen for a result instead.
 */
package im.zuber.app.controller.views.sale;

import rx.RxSchedulers;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import app.util.ToastUtil;

import im.zuber.android.api.params.sale.SaleStateParamBuilder;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.sale.BedSaleItem;
import im.zuber.android.beans.dto.sale.MySale;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.room.refresh.RefreshSaleAct;
import im.zuber.app.controller.activitys.sale.SaleDetailActivity;
import im.zuber.app.controller.activitys.sale.SaleEditActivity;
import im.zuber.app.controller.views.publish.PublishBedPhotoView;

import api.ApiClient;

import app.dialog.select.LoadingDialog;

import api.observer.DataDialogObserver;

import app.dialog.ConfirmDialog;

/**
 * 我的房源列表-房间item
 */
public class SaleManageNewItemView extends BaseItemBlockView<MySale> implements View.OnClickListener {
    public PublishBedPhotoView photoView;
    public TextView titleView;
    public TextView titleTagView;
    public TextView priceView;
    public TextView subtitleView;

    public View bedLayout;
    public TextView editTextView, offOnTextView, refreshTextView;
    public TextView refreshHintView;

    /**
     * Set by bind. bindItem and every click handler read these fields rather than their own
     * arguments, so bind must run before any of them.
     */
    public MySale mySale;
    public BedSaleItem saleItem;

    public SaleManageNewItemView(Context context) {
        super(context);
    }

    public SaleManageNewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SaleManageNewItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SaleManageNewItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_room_manager_list_newitem, this, true);
        photoView = findViewById(R.id.rp_item_room_manage_child_image);
        titleView = findViewById(R.id.rp_item_room_manage_child_title);
        titleTagView = findViewById(R.id.rp_item_room_manage_child_title_tag);
        priceView = findViewById(R.id.rp_item_room_manage_child_online_layout);
        subtitleView = findViewById(R.id.rp_item_room_manage_child_subtitle);
        bedLayout = findViewById(R.id.rp_item_room_manage_child_bed_layout);

        editTextView = findViewById(R.id.item_room_manager_list_newitem_edit_tx);
        offOnTextView = findViewById(R.id.item_room_manager_list_newitem_off_on_tx);
        refreshTextView = findViewById(R.id.item_room_manager_list_newitem_refresh_tx);
        refreshHintView = findViewById(R.id.item_room_manage_refresh_hint);
    }

    /**
     * Fills the parts of the row that depend on listing state, which is why it is re-run after an
     * offline toggle. The badge follows data.online(), while the refresh hint reads the saleItem
     * and mySale fields. For example, an online listing with todayRefresh false shows
     * R.string.refresh_expired_hint, and an offline listing or one refreshed today hides it.
     */
    public final void bindItem(BedSaleItem data) {

        // 已上架
        if (data.online()) {
            updateOnlineState(true, getResources().getString(R.string.yishangjia));
        } else {
            updateOnlineState(false, getResources().getString(R.string.yixiajia));
        }

        bedLayout.setVisibility(VISIBLE);
        // Taps on the row go to this view's onClick, which opens the detail screen.
        bedLayout.setOnClickListener(this);
        photoView.setSaleItemPhoto(data);
        priceView.setText(data.getMoney());
        subtitleView.setText(data.formatFeatureTitle);


        // 房间已上架但是非当天刷新
        if (saleItem.online() && !mySale.todayRefresh) {
            refreshHintView.setText(R.string.refresh_expired_hint);
            refreshHintView.setVisibility(VISIBLE);
        } else {
            refreshHintView.setVisibility(GONE);
        }
    }

    /**
     * Entry point for each list item. The fields are assigned before bindItem because bindItem
     * reads them. The title is then formatted through R.string.room_tag_blankspace with the
     * address title.
     */
    @Override
    public void bind(MySale data) {
        this.mySale = data;
        saleItem = data.sale;
        bindItem(saleItem);

        String saleTitle = saleItem.formatAddressTitle;

        titleView.setText(String.format(getContext().getString(R.string.room_tag_blankspace), saleTitle));

        // 编辑
        editTextView.setOnClickListener(new OnClickListener() {
            // Casts the inherited context to Activity, so the view must live in an Activity. The
            // result comes back under request code 4163.
            @Override
            public void onClick(View v) {
                ((Activity) context).startActivityForResult(SaleEditActivity.createEditIntent(context, saleItem.id), 4163);
            }
        });

        // 上下架
        offOnTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decided at click time from the current saleItem, so it follows any state change
                // made by an earlier toggle.
                if (saleItem.online()) {
                    new ConfirmDialog.Builder(getContext())
                            .setContent("确定下架？")
                            .setPositiveButton(R.string.enter, new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Request body for the state change: the listing id, an empty
                                    // hide reason and state 2. The same 2 is what gets stored
                                    // locally on success.
                                    SaleStateParamBuilder builder = new SaleStateParamBuilder();
                                    builder.id = saleItem.id;
                                    builder.hideReason = "";
                                    builder.state = 2;

                                    ApiClient.getInstance()
                                            .getStatService()
                                            .updateSaleState(builder)
                                            .compose(RxSchedulers.applySchedulers())
                                            .subscribe(new DataDialogObserver<Boolean>(new LoadingDialog(context)) {
                                                @Override
                                                public void onApiError(int code, String message) {
                                                    // Keeps the base observer's error handling, then
                                                    // shows the server message as an error toast.
                                                    super.onApiError(code, message);
                                                    ToastUtil.showError(context, message);
                                                }

                                                @Override
                                                public void onData(Boolean data) {
                                                    // Only a true result changes anything. On false the
                                                    // row stays as it was and no message is shown.
                                                    if (data) {
                                                        // Updates the badge and buttons, and records the new
                                                        // state on the shared saleItem so later clicks see
                                                        // it. It then re-binds to refresh the hint.
                                                        setOfflineChecked();
                                                        saleItem.state = 2;
                                                        ToastUtil.showSuccess(context, getResources().getString(R.string.fangyuanyixiajia));
                                                        bindItem(saleItem);

                                                    }
                                                }
                                            });
                                }
                            })
                            .setNegativeButton(R.string.cancel, null)
                            .create();

                } else {
                    // An offline listing is not switched on directly here; the change screen is
                    // opened for a result instead.
                    startEditActivity(true);
                }
            }
        });

        // 刷新
        refreshTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reachable while the button is enabled, which updateOnlineState ties to the
                // online state. The id is passed as a string.
                RefreshSaleAct.startRefreshPage(getContext(), saleItem.id + "");
            }
        });
    }

    /**
     * Opens the change screen under request code 4162, with the same Activity cast as the edit
     * button.
     */
    public final void startEditActivity(boolean publish) {
        ((Activity) context).startActivityForResult(SaleEditActivity.createChangeIntent(getContext(), saleItem.id), 4162);
    }

    /**
     * Single place that keeps the badge text and background, the on/off button label and the
     * refresh button in step. Offline dims the refresh button to half opacity and disables it.
     */
    public final void updateOnlineState(boolean online, String state) {
        titleTagView.setText(state);
        titleTagView.setBackgroundResource(online ? R.drawable.bg_on : R.drawable.bg_offline);
        offOnTextView.setText(online ? "下架" : "上架");
        refreshTextView.setAlpha(online ? 1f : 0.5f);
        refreshTextView.setEnabled(online);
    }

    @Override
    public void onClick(View v) {
        // Only the bed layout registers this listener, and the id check keeps any other view from
        // opening the detail screen.
        if (v.getId() == R.id.rp_item_room_manage_child_bed_layout) {
            SaleDetailActivity.start(getContext(), saleItem.id);
        }
    }

    /**
     * Used after a successful take-down. It pairs the offline flag with R.string.yixiajia, the
     * same pairing bindItem uses.
     */
    public void setOfflineChecked() {
        updateOnlineState(false, getResources().getString(R.string.yixiajia));
    }

    public void setOnlineChecked() {
        updateOnlineState(true, getResources().getString(R.string.yishangjia));
    }

    public interface BedSelectListener {
        void onBedSelected(Bed item);
    }
}
