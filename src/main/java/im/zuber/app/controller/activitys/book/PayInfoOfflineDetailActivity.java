/*
 * Shows an order that was settled offline, including up to three photos of the settlement files.
 * onCreate reads the pay id, binds the views and attaches one shared click listener to the three
 * thumbnails, then fetches the order. onSuccess stores the result in payOrderInfo, and that field
 * is what the click listener reads to open ImagePagerActivity. The headline amount and the coupon
 * and received lines depend on finishType. A failed request shows a toast and closes the screen,
 * the same as on the online detail screen.
 */
package im.zuber.app.controller.activitys.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import callback.ApiCallback;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle3.android.ActivityEvent;

import api.ApiClient;
import rx.RxSchedulers;
import im.zuber.android.base.views.SquareImageView;
import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.book.PayOrderInfo;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.activitys.photo.ImagePagerActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.util.ArrayUtils;
import utils.MoneyFormatter;
import app.util.ToastUtil;

import image.ImageUrls;

import progress.ProgressProvider;
import image.GlideTransforms;

public class PayInfoOfflineDetailActivity extends ZuberActivity {
    /**
     * createIntent writes the extra under this key and onCreate reads it back, so both must use
     * the same constant.
     */
    private static final String PAY_ID_EXTRA_KEY = "EXTRA_PAY_ID";
    public TextView amountText;
    public TextView paymentTimeText;
    public LinearLayout filesLayout;
    public TextView couponAmountText;
    public TextView receivedAmountText;
    /**
     * Holds three fixed slots. The loading loop's index i selects slot i, and the click listener
     * maps each view id back to that same index.
     */
    public SquareImageView[] fileImageViews;
    public LinearLayout remarkLayout;
    public TextView remarkText;

    public static Intent createIntent(Context context, String payId) {
        Intent intent = new Intent(context, PayInfoOfflineDetailActivity.class);
        intent.putExtra(PAY_ID_EXTRA_KEY, payId);
        return intent;
    }

    /**
     * Stays null until onSuccess assigns it. The thumbnail click listener reads its file list from
     * here.
     */
    private PayOrderInfo payOrderInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_info_offline);
        String payId = getIntent().getStringExtra(PAY_ID_EXTRA_KEY);
        amountText = (TextView) findViewById(R.id.pay_info_offline_amount);
        paymentTimeText = (TextView) findViewById(R.id.pay_info_offline_time);

        filesLayout = (LinearLayout) findViewById(R.id.pay_info_offline_files_layout);
        couponAmountText = (TextView) findViewById(R.id.order_coupon_amount_tx);
        receivedAmountText = (TextView) findViewById(R.id.payment_order_detail_received);
        SquareImageView fileImageView1 = (SquareImageView) findViewById(R.id.pay_info_offline_file_1);
        SquareImageView fileImageView2 = (SquareImageView) findViewById(R.id.pay_info_offline_file_2);
        SquareImageView fileImageView3 = (SquareImageView) findViewById(R.id.pay_info_offline_file_3);
        // If the order has no files, the click does nothing. Otherwise the view id picks the start
        // index: file_2 gives 1, file_3 gives 2 and anything else gives 0. The pager gets the src
        // of every file, not just the three shown. For example, with five files, tapping the third
        // thumbnail opens the pager at index 2 over all five URLs.
        View.OnClickListener fileClickListener = v -> {
            if (ArrayUtils.isEmpty(payOrderInfo.offlineSettlementFiles)) {
                return;
            }
            int selectIndex;
            int id = v.getId();
            if (id == R.id.pay_info_offline_file_2) {
                selectIndex = 1;
            } else if (id == R.id.pay_info_offline_file_3) {
                selectIndex = 2;
            } else {
                selectIndex = 0;
            }
            ArrayList<String> urls = new ArrayList<>(payOrderInfo.offlineSettlementFiles.size());
            for (Photo photo : payOrderInfo.offlineSettlementFiles) {
                urls.add(photo.src);
            }
            Intent intent = new Intent(context, ImagePagerActivity.class);
            intent.putExtra("image_urls", urls); // 原始资源的url列表
            intent.putExtra("image_index", selectIndex); // 当前浏览的图像位置
            startActivity(intent);
        };
        fileImageView1.setOnClickListener(fileClickListener);
        fileImageView2.setOnClickListener(fileClickListener);
        fileImageView3.setOnClickListener(fileClickListener);
        fileImageViews = new SquareImageView[]{
                fileImageView1,
                fileImageView2,
                fileImageView3
        };

        remarkLayout = (LinearLayout) findViewById(R.id.pay_info_offline_remark_layout);
        remarkText = (TextView) findViewById(R.id.pay_info_offline_remark);
        //网络请求
        ApiClient.getInstance().payApi().getPayOrderInfo(payId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<PayOrderInfo>(new ProgressProvider(context)) {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        ToastUtil.show(context, message);
                        finish();
                    }

                    @Override
                    public void onSuccess(PayOrderInfo info) {
                        // The order is stored before the views are filled so that later thumbnail
                        // clicks can reach its file list.
                        payOrderInfo = info;
                        // When finishType is 3, the headline is receivedAmount. Otherwise it is
                        // offlineSettlementAmount. Both are printed with two decimals under
                        // Locale.CHINESE, so 1200.5 becomes "1200.50元".
                        if (info.finishType == 3) {
                            amountText.setText(String.format(Locale.CHINESE, "%.2f元", info.receivedAmount));
                        } else {
                            amountText.setText(String.format(Locale.CHINESE, "%.2f元", info.offlineSettlementAmount));
                        }
                        paymentTimeText.setText(info.paymentTime);
                        // The remark row is visible only for a non-empty remark. Null and "" both
                        // hide it.
                        if (!TextUtils.isEmpty(info.offlineSettlementRemark)) {
                            remarkLayout.setVisibility(View.VISIBLE);
                            remarkText.setText(info.offlineSettlementRemark);
                        } else {
                            remarkLayout.setVisibility(View.GONE);
                        }

                        // The same finishType check hides the coupon and received lines when the
                        // type is 3, since the headline already shows receivedAmount. For other
                        // types both lines are shown with their values.
                        if (info.finishType == 3) {
                            couponAmountText.setVisibility(View.GONE);
                            receivedAmountText.setVisibility(View.GONE);
                        } else {
                            couponAmountText.setVisibility(View.VISIBLE);
                            receivedAmountText.setVisibility(View.VISIBLE);
                            couponAmountText.setText("定金抵扣：" + MoneyFormatter.format(info.couponAmount) + "元");
                            receivedAmountText.setText("线下已收金额：" + MoneyFormatter.format(info.receivedAmount) + "元");
                        }

                        if (!ArrayUtils.isEmpty(info.offlineSettlementFiles)) {
                            filesLayout.setVisibility(View.VISIBLE);
                            // The i <= 2 bound limits loading to the three image slots. With five
                            // files only the first three load, and with two files the third slot
                            // gets no image. Each URL is passed through ImageUrls.sizedUrl with
                            // 100 before Glide loads it with the shared transforms.
                            for (int i = 0; i < info.offlineSettlementFiles.size() && i <= 2; i++) {
                                Photo file = info.offlineSettlementFiles.get(i);
                                Glide.with(context)
                                        .load(ImageUrls.sizedUrl(context, 100, file.src))
                                        .transforms(GlideTransforms.create(context))
                                        .into(fileImageViews[i]);
                            }
                        } else {
                            // With no files the whole files row is hidden, so the empty thumbnails
                            // are never shown.
                            filesLayout.setVisibility(View.GONE);
                        }
                    }
                });


    }
}
