/*
 * Builds a sale detail footer with a favorite toggle, a hide action and a row of action buttons
 * made from the sale's button list. setData must come first: it stores the sale, shows or hides
 * the toggles, syncs their look with the sale's isFollow and isShowFilterShield flags and rebuilds
 * the button row. Both click paths return early while no sale is set. Each successful server call
 * updates the view through setFavorite or setHidden and then sets the matching sale flag, so a
 * later click reads the new state.
 */
package im.zuber.app.controller.views.sale;

import rx.RxSchedulers;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import api.ApiClient;
import api.observer.BooleanDialogObserver;
import api.observer.DataDialogObserver;

import app.dialog.ConfirmDialog;
import app.dialog.select.LoadingDialog;
import app.util.ToastUtil;

import im.zuber.android.api.params.SaleIdParamBuilder;
import im.zuber.android.beans.dto.sale.BedSaleItem;
import im.zuber.android.beans.dto.sale.ViewUserSale;
import im.zuber.app.R;

import java.util.List;

/**
 * Listens for clicks on the favorite area only; the hide area gets its own listener in initView.
 */
public class SaleDetailBottomView extends RelativeLayout implements View.OnClickListener {

    public LinearLayout roomLayout;
    public LinearLayout hideLayout;

    public TextView hideText;
    public ImageView collectIcon;
    public TextView collectText;
    public View collectLayout;
    public ImageView hideIcon;
    /**
     * Null until setData; onClick, both favorite calls and the hide listener do nothing while it
     * is null.
     */
    public ViewUserSale sale;

    public SaleDetailBottomView(Context context) {
        super(context);
        initView(context);
    }

    public SaleDetailBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SaleDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SaleDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the footer into this view, caches its parts and wires the favorite and hide areas.
     */
    public void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_roomdetail_footer, this, true);
        collectIcon = findViewById(R.id.collect_icon);
        collectText = findViewById(R.id.collect_text);
        hideIcon = findViewById(R.id.footer_hide_img);
        hideText = findViewById(R.id.footer_hide_text);
        collectLayout = findViewById(R.id.footer_collect_rl);
        hideLayout = findViewById(R.id.footer_hide_rl);

        collectLayout.setOnClickListener(this);
        roomLayout = findViewById(R.id.footer_room_rl);

        hideLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping does nothing without a sale or once the sale is marked hidden.
                if(sale == null){
                    return;
                }
                if(sale.isShowFilterShield){
                    return;
                }

                // The shield request is sent only after the user confirms; the negative button has
                // no action of its own.
                new ConfirmDialog.Builder(getContext())
                        .setContent("屏蔽此房源？\n屏蔽后首页将不再展示")
                        .setPositiveButton(R.string.enter, new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // A loading dialog is passed to the observer; on success the view
                                // switches to its hidden look and the flag blocks later taps,
                                // while an API error only toasts the message and changes nothing.
                                ApiClient.getInstance().getStatService().shieldSale(new SaleIdParamBuilder(sale.room.id + ""))
                                        .compose(RxSchedulers.ioMain())
                                        .subscribe(new DataDialogObserver<Boolean>(new LoadingDialog(getContext())) {
                                            @Override
                                            public void onApiError(int resultCode, String msg) {
                                                super.onApiError(resultCode, msg);
                                                ToastUtil.show(getContext(), msg);
                                            }

                                            @Override
                                            public void onData(Boolean data) {
                                                ToastUtil.show(getContext(), "已屏蔽此房源");
                                                setHidden(SaleDetailBottomView.this, true);
                                                sale.isShowFilterShield = true;
                                            }
                                        });
                            }
                        }).setNegativeButton(R.string.cancel, null)
                        .create();
            }
        });
    }

    /**
     * Static helpers used by the request callbacks to refresh the favorite or hide look on a given
     * footer.
     */
    public static void setFavorite(SaleDetailBottomView view, boolean isFavorite) {
        view.updateFavoriteView(isFavorite);
    }

    public static void setHidden(SaleDetailBottomView view, boolean isHidden) {
        view.updateHideView(isHidden);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onClick(View v) {
        if (sale == null) return;

        // isFollow picks the request: a followed sale is unfollowed, any other is followed; the
        // flag flips only when the server call succeeds.
        if (v.getId() == R.id.footer_collect_rl) {   //收藏
            if (sale.isFollow) {
                cancelFavorite();
            } else {
                addFavorite();
            }
        }

    }

    /**
     * Unfollows by room id with no loading dialog; on success it resets the look and then
     * isFollow, and on failure it toasts the message.
     */
    public final void cancelFavorite() {
        if (sale == null) return;

        ApiClient.getInstance().getImageService().unfollowSale(sale.room.id + "")
                .compose(RxSchedulers.ioMain())
                .subscribe(new BooleanDialogObserver() {
                    @Override
                    public void onFailure(int resultCode, String msg) {
                        super.onFailure(resultCode, msg);
                        ToastUtil.showShort(getContext(), msg);
                    }

                    @Override
                    public void onSuccess() {
                        setFavorite(SaleDetailBottomView.this, false);

                        sale.isFollow = false;
                        ToastUtil.showShort(getContext(), getResources().getString(R.string.quxiaoshouzangchenggong));
                    }
                });
    }

    /**
     * Needs both sale and room; follows by room id with a loading dialog and, on success, sets the
     * checked look and isFollow, while a failure only toasts.
     */
    public final void addFavorite() {

        if (sale == null) return;
        BedSaleItem roomCardItem = sale.room;
        if (roomCardItem == null) return;
        final String sourceId = roomCardItem.id;

        ApiClient.getInstance().getImageService().followSale(new SaleIdParamBuilder(sourceId))
                .compose(RxSchedulers.ioMain())
                .subscribe(new BooleanDialogObserver(new LoadingDialog(getContext())) {

                    @Override
                    public void onFailure(int resultCode, String msg) {
                        super.onFailure(resultCode, msg);
                        ToastUtil.showShort(getContext(), msg);
                    }

                    @Override
                    public void onSuccess() {
                        setFavorite(SaleDetailBottomView.this, true);
                        sale.isFollow = true;
                        ToastUtil.showShort(getContext(), getResources().getString(R.string.shouzangchenggong));
                    }
                });

    }

    /**
     * Switches icon, label and text color between the followed and not followed looks; it changes
     * no sale state.
     */
    public final void updateFavoriteView(boolean isFavorite) {
        if (isFavorite) {
            collectIcon.setImageResource(R.drawable.icon_collection_checked);
            collectText.setText(getResources().getString(R.string.yishouzang));

            collectText.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            collectIcon.setImageResource(R.drawable.icon_collection_unchecked);
            collectText.setText(getResources().getString(R.string.shouzang));
            collectText.setTextColor(getResources().getColor(R.color.gray_888));
        }
    }

    /**
     * Switches the hide icon and label; like updateFavoriteView it changes only the view.
     */
    public final void updateHideView(boolean isHide) {
        if (isHide) {
            hideIcon.setImageResource(R.drawable.icon_hide_select);
            hideText.setText("已屏蔽");
        } else {
            hideIcon.setImageResource(R.drawable.icon_hide_unselect);
            hideText.setText("屏蔽");
        }
    }

    /**
     * Can be called again with new data: removeAllViews first drops the earlier buttons, so the
     * row is rebuilt rather than appended to.
     */
    public void setData(ViewUserSale sale) {

        roomLayout.removeAllViews();

        this.sale = sale;

        // A user's own sale shows neither the favorite nor the hide area.
        if (sale.isMyself) {
            collectLayout.setVisibility(GONE);
            hideLayout.setVisibility(GONE);
        } else {
            collectLayout.setVisibility(VISIBLE);
            hideLayout.setVisibility(VISIBLE);
        }

        updateFavoriteView(sale.isFollow);
        updateHideView(sale.isShowFilterShield);

        List<String> pushButtonList = sale.pushButtonList;
        // A null list leaves the row empty; otherwise one button per entry is added in list order.
        if (pushButtonList != null) {
            int size = pushButtonList.size();
            for (int i = 0; i < size; i++) {
                String buttonType = pushButtonList.get(i);

                SaleDetailBottomButtonView buttonView = new SaleDetailBottomButtonView(getContext());
                // Only the last entry is positive: for three entries, indexes 0 and 1 get the
                // plain style and index 2 the positive one.
                buttonView.setUpView(sale, buttonType, i == size - 1);
                // Width 0, height MATCH_PARENT and weight 1 split the row evenly. For
                // example, three buttons each take one third.
                buttonView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                roomLayout.addView(buttonView);
            }
        }
    }
}
