/*
 * Shows the offline settlement details of one payment order. onCreate reads the pay id from the
 * launching intent, binds the views and gives the three thumbnails one shared click listener, then
 * fetches a PayOrderInfo through ApiClient. The fetch callback fills in the amount, time, remark,
 * deduction lines and up to three thumbnails. The callback stores the fetched order in
 * payOrderInfo, and the click listener reads its file list from there to open the full-screen
 * pager.
 */
package im.zuber.app.controller.activitys.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle3.android.ActivityEvent;

import app.util.ArrayUtils;
import app.util.TextHelper;
import app.util.ToastUtil;

import im.zuber.android.base.views.SquareImageView;
import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.book.PayOrderInfo;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.activitys.photo.ImagePagerActivity;

import java.util.ArrayList;
import java.util.Locale;

import image.ImageUrls;

import app.dialog.select.LoadingDialog;

import api.observer.DataDialogObserver;

import image.GlideTransforms;

import rx.RxSchedulers;
import api.ApiClient;

/**
 * 订单的线下结拖信息
 */
public class PayInfoOfflineDetailActivity extends ZuberActivity {

    /**
     * Intent extra key: createIntent writes the pay id under it and onCreate reads it back.
     */
    public static final String extraPayId = "EXTRA_PAY_ID";

    public TextView offlineAmountText;
    public TextView paymentTimeText;
    public LinearLayout filesLayout;
    /**
     * Thumbnail slots in layout order. File i of offlineSettlementFiles is loaded into slot i, so
     * this order also decides which pager index a tap opens.
     */
    public SquareImageView[] fileImageViews;
    public LinearLayout remarkLayout;
    public TextView remarkText;
    public TextView couponAmountText;
    public TextView receivedAmountText;
    /**
     * Order from the last successful fetch; null until onData runs. The thumbnail click listener
     * reads its offlineSettlementFiles.
     */
    public PayOrderInfo payOrderInfo;

    /**
     * Callers should start the screen with this intent so the pay id is stored under extraPayId,
     * where onCreate looks for it.
     */
    public static Intent createIntent(Context context, String payId) {

        Intent intent = new Intent(context, PayInfoOfflineDetailActivity.class);
        intent.putExtra(extraPayId, payId);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_info_offline);

        String payId = getIntent().getStringExtra(extraPayId);

        offlineAmountText = findViewById(R.id.pay_info_offline_amount);
        paymentTimeText = findViewById(R.id.pay_info_offline_time);

        filesLayout = findViewById(R.id.pay_info_offline_files_layout);

        //显示抵金及减免信息
        couponAmountText = findViewById(R.id.order_coupon_amount_tx);
        receivedAmountText = findViewById(R.id.payment_order_detail_received);

        SquareImageView imageView1 = findViewById(R.id.pay_info_offline_file_1);
        SquareImageView imageView2 = findViewById(R.id.pay_info_offline_file_2);
        SquareImageView imageView3 = findViewById(R.id.pay_info_offline_file_3);

        // A single listener serves all three thumbnails and works out the start index from the
        // clicked view id: file_2 gives 1, file_3 gives 2, and any other id (file_1) gives 0.
        View.OnClickListener showImageListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no settlement files there is nothing to page through, so the tap is
                // ignored.
                if (ArrayUtils.isEmpty(payOrderInfo.offlineSettlementFiles)) {
                    return;
                }
                int currentIndex = 0;
                int id = v.getId();
                if (id == R.id.pay_info_offline_file_2) {
                    currentIndex = 1;
                } else if (id == R.id.pay_info_offline_file_3) {
                    currentIndex = 2;
                }
                // 显示图片
                ArrayList<String> pics = new ArrayList<>(payOrderInfo.offlineSettlementFiles.size());
                // Collects the src of every file, not just the three shown, so the pager can reach
                // files beyond the third thumbnail.
                for (Photo photo : payOrderInfo.offlineSettlementFiles) {
                    pics.add(photo.src);
                }
                // Passes the full url list under "image_urls" and the tapped position under
                // "image_index".
                Intent intent = new Intent(PayInfoOfflineDetailActivity.this.context, ImagePagerActivity.class);
                intent.putExtra("image_urls", pics);
                intent.putExtra("image_index", currentIndex);
                startActivity(intent);
            }
        };

        imageView1.setOnClickListener(showImageListener);
        imageView2.setOnClickListener(showImageListener);
        imageView3.setOnClickListener(showImageListener);

        // Built after the listeners are set; the onData loop indexes this array by file position.
        fileImageViews = new SquareImageView[]{imageView1, imageView2, imageView3};

        remarkLayout = findViewById(R.id.pay_info_offline_remark_layout);
        remarkText = findViewById(R.id.pay_info_offline_remark);

        // bindUntilEvent(DESTROY) disposes the request when the screen is destroyed, so a late
        // response does not update dead views. The result is delivered on the main thread, and a
        // LoadingDialog is passed to the observer.
        ApiClient.getInstance().getPayService()
                .getOrderInfo(payId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.mainThread())
                .subscribe(new DataDialogObserver<PayOrderInfo>(new LoadingDialog(context)) {
                    // On failure the message is toasted and the screen closes, so it is never left
                    // showing empty fields.
                    @Override
                    public void onError(int state, String message) {
                        super.onError(state, message);
                        ToastUtil.show(PayInfoOfflineDetailActivity.this.context, message);
                        finish();
                    }

                    @Override
                    public void onData(PayOrderInfo payOrderInfoFetched) {
                        // Stored before any view updates, so thumbnail taps can read the file
                        // list.
                        payOrderInfo = payOrderInfoFetched;
                        // When finishType is 3, the headline shows receivedAmount and the
                        // deduction lines further down are hidden. Otherwise it shows
                        // offlineSettlementAmount. Either way it is formatted to two decimals,
                        // e.g. 1234.5 becomes "1234.50元".
                        if (payOrderInfoFetched.finishType == 3) {
                            offlineAmountText.setText(String.format(Locale.CHINESE, "%.2f元", payOrderInfoFetched.receivedAmount));
                        } else {
                            offlineAmountText.setText(String.format(Locale.CHINESE, "%.2f元", payOrderInfoFetched.offlineSettlementAmount));
                        }
                        paymentTimeText.setText(payOrderInfoFetched.paymentTime);

                        // TextUtils.isEmpty treats null and "" alike, so the remark row is hidden
                        // in both cases.
                        if (!TextUtils.isEmpty(payOrderInfoFetched.offlineSettlementRemark)) {
                            remarkLayout.setVisibility(View.VISIBLE);
                            remarkText.setText(payOrderInfoFetched.offlineSettlementRemark);
                        } else {
                            remarkLayout.setVisibility(View.GONE);
                        }

                        //显示抵金及减免信息
                        if (payOrderInfoFetched.finishType == 3) {
                            couponAmountText.setVisibility(View.GONE);
                            receivedAmountText.setVisibility(View.GONE);
                        } else {
                            couponAmountText.setVisibility(View.VISIBLE);
                            receivedAmountText.setVisibility(View.VISIBLE);

                            // 定金抵扣金额 线下已收金额
                            couponAmountText.setText("定金抵扣：" + TextHelper.formatTwoDecimals(payOrderInfoFetched.couponAmount) + "元");
                            receivedAmountText.setText("线下已收金额：" + TextHelper.formatTwoDecimals(payOrderInfoFetched.receivedAmount) + "元");
                        }

                        // Only a non-empty file list makes the thumbnail row visible. If the list
                        // has fewer than three files, the unused slots get no image loaded.
                        if (!ArrayUtils.isEmpty(payOrderInfoFetched.offlineSettlementFiles)) {
                            filesLayout.setVisibility(View.VISIBLE);

                            // 最多显示三张图片
                            for (int i = 0; i < payOrderInfoFetched.offlineSettlementFiles.size(); i++) {
                                if (i <= 2) {
                                    Photo photo = payOrderInfoFetched.offlineSettlementFiles.get(i);
                                    // Thumbnails are requested as size-100 urls via
                                    // ImageUrls.sizedUrl, with the transforms from GlideTransforms
                                    // applied.
                                    Glide.with(PayInfoOfflineDetailActivity.this.context)
                                            .load(ImageUrls.sizedUrl(PayInfoOfflineDetailActivity.this.context, 100, photo.src))
                                            .transforms(GlideTransforms.create(PayInfoOfflineDetailActivity.this.context))
                                            .into(fileImageViews[i]);
                                }
                            }
                        } else {
                            filesLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
