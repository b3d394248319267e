/*
 * Footer for a booking's detail page. setData stores the booking and decides which of the delete
 * button, pay button and pay hint are shown; the click handler reads that stored booking to delete
 * it or pay its first waiting order. A zero-amount order is paid in place through payBook after a
 * confirm dialog, while any other amount opens CheckoutActivity. Deletion goes through deleteBook
 * and DeleteBookCallback, which closes the hosting activity on success. setData must run before
 * clicks do anything, because onClick returns while bookInfo is null.
 */
package im.zuber.app.controller.views.room.book;

import rx.RxSchedulers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.util.DensityUtil;
import app.util.TextHelper;
import app.util.ToastUtil;

import im.zuber.android.api.params.book.BookPayParamBuilder;
import im.zuber.android.beans.dto.book.BookInfo;
import im.zuber.android.beans.dto.book.BookPay;
import im.zuber.android.beans.dto.book.PayOrderInfo;
import im.zuber.android.beans.dto.init.WebPageSetting;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.commons.WebViewActivity;
import im.zuber.app.controller.activitys.payment.CheckoutActivity;

import java.util.List;

import account.InitManager;

import api.ApiClient;

import app.dialog.select.LoadingDialog;

import api.observer.DataDialogObserver;

import com.klinker.android.link_builder.LinkBuilder;

import app.dialog.ConfirmDialog;

import app.event.message.EventBusManager;

import highlight.HighlightColorUtil;

public class RoomBookDetailBottomView extends RelativeLayout implements View.OnClickListener {
    public TextView payButton;
    public TextView payHintView;
    public View deleteButton;

    /**
     * Set only by setData; both click paths read it, so it is the state the handlers share.
     */
    public BookInfo bookInfo;

    public RoomBookDetailBottomView(Context context) {
        super(context);
        initView(context);
    }

    public RoomBookDetailBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoomBookDetailBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomBookDetailBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Called from every constructor. This view is the click listener for both buttons, and the pay
     * hint starts hidden until setData decides.
     */
    public void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_roombook_detail_footer, this, true);
        deleteButton = findViewById(R.id.view_roombook_detail_footer_delete);
        deleteButton.setOnClickListener(this);
        payButton = findViewById(R.id.view_roombook_detail_footer_pay);
        payHintView = findViewById(R.id.view_roombook_detail_footer_pay_hint);
        payButton.setOnClickListener(this);
        payHintView.setVisibility(GONE);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        if (bookInfo == null)
            return;
        Context context = getContext();
        switch (v.getId()) {
            case R.id.view_roombook_detail_footer_delete:
                // Deletion needs a confirm: only the positive button calls deleteBook, and cancel
                // just closes the dialog.
                new ConfirmDialog.Builder(getContext())
                        .setContent("确定要删除订单？")
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.queding,
                                view -> this.deleteBook(view)).create().show();
                break;
            case R.id.view_roombook_detail_footer_pay:
                List<PayOrderInfo> waitPayOrders = bookInfo.waitPayOrders;
                // Only the first waiting order is paid; with a null or empty list the pay tap does
                // nothing.
                if (waitPayOrders != null && waitPayOrders.size() > 0) {
                    PayOrderInfo payOrder = waitPayOrders.get(0);
                    // An amount of exactly zero skips checkout. After the user confirms, the order
                    // is settled directly by payBook with its order number and channel, and the
                    // method returns so CheckoutActivity is not started.
                    if (payOrder.paymentAmount == 0) {
                        new ConfirmDialog.Builder(getContext())
                                .setContent("确定要支付吗？")
                                .setPositiveButton(R.string.enter, new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        BookPayParamBuilder builder = new BookPayParamBuilder(payOrder.payOrderNo, payOrder.channel);
                                        ApiClient.getInstance()
                                                .getVersionService()
                                                .payBook(builder)
                                                .compose(RxSchedulers.applySchedulers())
                                                .subscribe(new DataDialogObserver<BookPay>(new LoadingDialog(getContext())) {
                                                    @Override
                                                    public void onApiError(int errorCode, String errorMessage) {
                                                        super.onApiError(errorCode, errorMessage);
                                                        new ConfirmDialog.Builder(getContext())
                                                                .setContent(errorMessage)
                                                                .setPositiveButton(R.string.i_know, null)
                                                                .show();
                                                    }

                                                    @Override
                                                    public void onData(@NonNull BookPay bookPay) {
                                                        // When payment is true, a success dialog appears
                                                        // whose button calls refreshBookData. When payment
                                                        // is false, a retry toast appears only if data is
                                                        // null; otherwise nothing is shown.
                                                        if (bookPay.payment) {
                                                            new ConfirmDialog.Builder(getContext())
                                                                    .setContent("支付成功")
                                                                    .setPositiveButton(R.string.enter,
                                                                            view1 -> refreshBookData(view1)).show();
                                                        } else if (bookPay.data == null) {
                                                            ToastUtil.showToast(getContext(), "支付失败，请重试");
                                                        }
                                                    }

                                                    // Called only from the success dialog's button; it
                                                    // posts event code 4161 and does nothing else.
                                                    public void refreshBookData(View view1) {
                                                        EventBusManager.getInstance().post(4161);
                                                    }

                                                });
                                    }
                                }).setNegativeButton(R.string.cancel, null).show();
                        return;
                    }

                    // Non-zero amounts go to checkout, with the booking id and order id turned
                    // into strings by concatenation with an empty string.
                    context.startActivity(CheckoutActivity.buildBookIntent(context, "" + bookInfo.id, "" + payOrder.id, true));
                }
                break;
        }
    }

    /**
     * info must be non-null; it is dereferenced right away. Also stores info for the click handlers.
     */
    public void setData(BookInfo info) {
        this.bookInfo = info;
        // 默认隐藏
        payButton.setVisibility(GONE);
        // The pay button shows for bookings waiting for payment or completed ones, the delete
        // button only for closed ones, and the pay hint only for bookings waiting for payment.
        payButton.setVisibility(info.isForPay() || info.isCompeleted() ? VISIBLE : GONE);
        deleteButton.setVisibility(info.isClosed() ? VISIBLE : View.GONE);

        List<PayOrderInfo> waitPayOrders = info.waitPayOrders;
        payHintView.setVisibility(info.isForPay() ? VISIBLE : View.GONE);
        // 入住守则与预订协议的可点击链接
        LinkBuilder.on(payHintView)
                .addLink(HighlightColorUtil.createLink(getContext(), "《房客入住守则》", this::openCheckinRules))
                .addLink(HighlightColorUtil.createLink(getContext(), "《示例公寓房客预订协议》",
                        this::openBookingProtocol)).build();

        if (info.isForPay() || info.isCompeleted()) {
            // 支付按钮处理
            if (waitPayOrders != null && waitPayOrders.size() > 0) {
                // bookInfo is info at this point, so this reads the same list as waitPayOrders.
                PayOrderInfo payOrder = bookInfo.waitPayOrders.get(0);
                String payMoneyString = "";
                final SpannableString spannableString = new SpannableString("");
                // The label depends on the order type: phase includes the phase number, while
                // deposit and earnest use fixed words. Any other type leaves the string empty, so
                // the button gets empty text and no size span.
                if (payOrder.type.equals("phase")) {
                    payMoneyString = String.format("支付第%d期租金 %s元", payOrder.phaseNumber, TextHelper.formatTwoDecimals(payOrder.paymentAmount));
                } else if (payOrder.type.equals("deposit")) {
                    payMoneyString = String.format("支付押金 %s元", TextHelper.formatTwoDecimals(payOrder.paymentAmount));
                } else if (payOrder.type.equals("earnest")) {
                    payMoneyString = String.format("支付定金 %s元", TextHelper.formatTwoDecimals(payOrder.paymentAmount));
                }
                SpannableString spannbleString = new SpannableString(payMoneyString);
                if (!TextUtils.isEmpty(payMoneyString)) {
                    // The span covers the amount plus the trailing yuan character. Take a deposit
                    // whose formatted amount is 1500.00: the label 支付押金 1500.00元 has 13
                    // characters, so startSpan is 13 - 7 - 1 = 5 and endSpan is 13. That enlarges
                    // 1500.00元 to the pixel size of 18dp.
                    int startSpan = payMoneyString.length() - TextHelper.formatTwoDecimals(payOrder.paymentAmount).length() - 1;
                    int endSpan = payMoneyString.length();
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dpToPx(18));
                    spannbleString.setSpan(sizeSpan, startSpan, endSpan, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                }
                payButton.setText(spannbleString);
            } else {
                // 如果没有需要支付的分期
                ((View) payButton.getParent()).setVisibility(GONE);
            }
        }
    }

    /**
     * Sends the stored booking's id as a string, with a new LoadingDialog handed to
     * DeleteBookCallback. The clicked view argument is not used.
     */
    private void deleteBook(View view) {
        ApiClient.getInstance()
                .getFeedbackService()
                .deleteBook(bookInfo.id + "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DeleteBookCallback(this, new LoadingDialog(getContext())));
    }

    /**
     * The url argument from the link is ignored. The page address comes from the cached init
     * settings, and when those have no webpage section the tap does nothing.
     */
    private void openCheckinRules(String url) {
        WebPageSetting webpage = InitManager.getCachedInitSetting().webpage;
        if (null != webpage) {
            getContext().startActivity(WebViewActivity.createIntent(getContext(), "房客入住守则",
                    webpage.checkinInstruction));
        }
    }

    /**
     * Also ignores the url argument and opens a fixed booking-protocol address in WebViewActivity.
     */
    private void openBookingProtocol(String url) {
        getContext().startActivity(WebViewActivity.createIntent(getContext(), "示例公寓房客预订协议",
                "http://clause.example/protocol/booking"));

    }
}
