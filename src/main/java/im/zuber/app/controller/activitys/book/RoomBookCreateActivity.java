/*
 * Collects a booking for one room: it loads the room's bed and price details, lets the user pick a
 * rental period in BookTimeSelectActivity and a tenancy length in a TenancyDialog, then submits
 * the booking. The room id and tenancy arrive through the intent built by createIntent and are
 * read in initView. selectResult, months and days are shared state. The period picker fills
 * selectResult through onActivityResult, the dialog fills months and days, and isFormValid enables
 * the book button only when both inputs are set. A successful booking may open checkout for a
 * deposit, then broadcasts event 4159 and closes the page.
 */
package im.zuber.app.controller.activitys.book;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import callback.ApiCallback;

import com.klinker.android.link_builder.LinkBuilder;
import com.trello.rxlifecycle3.android.ActivityEvent;

import app.event.message.EventBusManager;
import api.ApiClient;
import im.zuber.android.api.params.book.BookParamBuilder;
import rx.RxSchedulers;
import app.util.CalendarDate;
import im.zuber.android.beans.bo.BookTimeSelectResult;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.book.BookInfo;
import im.zuber.android.beans.dto.book.PayOrderInfo;
import im.zuber.android.beans.dto.init.WebPageSetting;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.room.RoomSimpleItem;
import im.zuber.android.imkit.view.ChatBedRoomView;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.appointdetail.base.AppointAbstractDetailActivity;
import im.zuber.app.controller.activitys.commons.WebViewActivity;
import im.zuber.app.controller.activitys.payment.CheckoutActivity;
import im.zuber.app.controller.views.book.BookProgressBar;
import im.zuber.common.BaseApplication;
import account.InitManager;
import im.zuber.common.component.link.LinkUtils;
import im.zuber.common.widget.titlebar.TitleBar;

import picker.TenancyDialog;

import progress.ProgressProvider;

import utils.MoneyFormatter;
import app.util.ToastUtil;

/**
 * 预订创建页面
 */
public class RoomBookCreateActivity extends AppointAbstractDetailActivity
{
    /**
     * Shared as the web page title, the toast text and the String.format pattern across the page.
     */
    private static final String EMPTY = "";
    private static final boolean FLAG = false;

    private TitleBar titleBar;

    public ChatBedRoomView chatRoomView;
    public TextView rentTimeView;
    // 确认身份控件
    public TextView checkUserView;
    // 预付款控件
    public TextView orderMoneyView;
    // 支付信息
    public TextView checkoutInfoView;
    // 扣款
    public TextView refundHintView;
    // 进度条
    public BookProgressBar progressBar;
    // 协议相关
    public TextView contractHintView;

    /**
     * Created the first time the period picker is opened, then replaced by the parcel the picker
     * returns. It is read by isFormValid, by the booking request and by the rent and refund hints.
     */
    public BookTimeSelectResult selectResult;


    private Button bookButton;

    /**
     * Read from EXTRA_ROOM_ID in initView, defaulting to -1 when the extra is absent. It is sent
     * to the API as a decimal string by prefixing EMPTY.
     */
    private long roomId;
    /**
     * Read from EXTRA_TENANCY (default 0). It is copied onto the loaded bed as selectTenancy and
     * sent unchanged with the booking.
     */
    private int tenancy;
    public TenancyDialog tenancyDialog;

    // 床位
    public Bed bed;


    /**
     * Tenancy length chosen in the dialog. Both start at 0, are handed to each new TenancyDialog
     * as its starting values, and go into BookParamBuilder on submit.
     */
    private int months;
    private int days;

    private void openCheckinInstruction(String url)
    {
        WebPageSetting pageSetting = InitManager.getCachedInitSetting().webpage;
        // Does nothing when the cached init settings carry no webpage section.
        if (pageSetting != null)
        {
            startActivity(WebViewActivity.createIntent(context, EMPTY, pageSetting.checkinInstruction));
        }
    }

    private void openContractPage(String url)
    {
        startActivity(WebViewActivity.createIntent(context, EMPTY, ""));
    }

    /**
     * Called after each input changes, so the button reflects the current state. The button is
     * enabled only when a period result exists and the tenancy text view holds non-empty text.
     */
    private boolean isFormValid()
    {
        String username = checkUserView.getText().toString();
        return selectResult != null && !TextUtils.isEmpty(username);
    }

    /**
     * 打开时间选择页面
     */
    private View.OnClickListener rentTimeClickListener = v -> {
        // Creates an empty result on first use, so the picker always receives a non-null object to
        // edit.
        if (selectResult == null)
        {
            selectResult = new BookTimeSelectResult();
        }

        // Request code 4110 routes the picker's answer to the matching case in onActivityResult.
        startActivityForResult(BookTimeSelectActivity.createIntent(context, selectResult, roomId),
            4110);
    };

    /**
     * 身份认证栏点击
     */
    public View.OnClickListener checkUserClickListener = v -> {
        // A new dialog is built on every tap and seeded with the last chosen months and days. The
        // anonymous subclass is the only place those two fields change.
        tenancyDialog = new TenancyDialog(RoomBookCreateActivity.this, months, days) {

            @Override
            public void onTenancySelected(int _month, int _days)
            {
                months = _month;
                days = _days;
                String hint = String.format(EMPTY, _month, _days);
                checkUserView.setText(hint);
                // Re-evaluated here because choosing a tenancy may be the step that completes the
                // form.
                bookButton.setEnabled(isFormValid());
            }
        };
        tenancyDialog.show();
    };


    /**
     * 预定点击
     */
    public View.OnClickListener bookClickListener = v -> {
        // 检查是否开始预定
        if (selectResult == null)
        {
            // The button is normally disabled in this state, but the click is still guarded and
            // answered with a toast.
            ToastUtil.show(context, EMPTY);
            return;
        }

        String hint = checkUserView.getText().toString();
        if (TextUtils.isEmpty(hint))
        {
            ToastUtil.show(context, EMPTY);
            return;
        }

        // 预算参数转换
        BookParamBuilder bookParamBuilder = new BookParamBuilder(EMPTY + roomId, // 房间id
            selectResult.startTime, // 开始时间
            selectResult.endTime, // 结束时间
            months,
            days,
            tenancy);

        // Unlike the room fetch in initView, this call is not bound to the activity lifecycle. The
        // ProgressProvider passed to ApiCallback covers the request.
        ApiClient.getInstance().book()
            .create(bookParamBuilder)
            .compose(RxSchedulers.ioToMain())
            .subscribe(new ApiCallback<BookInfo>(new ProgressProvider(RoomBookCreateActivity.this))
            {
                @Override
                public void onFailure(int code, String message)
                {
                    super.onFailure(code, message);
                    ToastUtil.show(BaseApplication.instance, message);
                }

                @Override
                public void onSuccess(BookInfo model)
                {
                    PayOrderInfo payOrderInfo = model.earnestPayOrder;
                    // When earnestPayOrder is null, checkout is skipped. Either way the event is
                    // posted and the page closes.
                    if (payOrderInfo != null)
                    {
                        // 需要支付, 跳转支付界面
                        startActivity(CheckoutActivity.buildBookIntent(RoomBookCreateActivity.this, EMPTY + model.id, EMPTY + payOrderInfo.id, false));
                    }

                    // 预定成功才发消息#4159
                    EventBusManager.getInstance().post(4159);

                    // Runs right after CheckoutActivity is started, so leaving checkout does not
                    // return to this form.
                    finish();

                }
            });
    };


    public static Intent createIntent(Context context, long roomId, int tenancy)
    {
        // Pairs with initView, which reads the same two extra keys.
        Intent intent = new Intent(context, RoomBookCreateActivity.class);
        intent.putExtra("EXTRA_ROOM_ID", roomId);
        intent.putExtra("EXTRA_TENANCY", tenancy);
        return intent;
    }


    @Override
    public void initView()
    {
        setContentView(R.layout.activity_book_create);

        titleBar = findViewById(R.id.title_bar);
        chatRoomView = findViewById(R.id.im_view_chat_room_layout);
        rentTimeView = findViewById(R.id.activity_book_create_rent_time);
        checkUserView = findViewById(R.id.activity_book_create_checkuser);
        orderMoneyView = findViewById(R.id.activity_book_create_order_money);
        checkoutInfoView = findViewById(R.id.activity_book_create_checkout_info);

        checkUserView.setOnClickListener(checkUserClickListener);

        refundHintView = findViewById(R.id.activity_book_create_refund_hint);
        progressBar = findViewById(R.id.bookprogressbar);
        // Shows step 0 of the progress bar on entry.
        progressBar.showStep(0);

        contractHintView = findViewById(R.id.activity_book_create_contract_hint);
        findViewById(R.id.activity_book_create_rent_time).setOnClickListener(rentTimeClickListener);

        bookButton = findViewById(R.id.activity_book_create_btn);
        bookButton.setOnClickListener(bookClickListener);

        // Read after the listeners are attached; this is fine because the listeners read roomId
        // only when clicked.
        roomId = getIntent().getLongExtra("EXTRA_ROOM_ID", -1);
        tenancy = getIntent().getIntExtra("EXTRA_TENANCY", 0);

        ApiClient.getInstance()
            .room()
            .getRoomSimple(EMPTY + roomId)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.ioToMain())
            .subscribe(new ApiCallback<RoomSimpleItem>(new ProgressProvider(context))
            {
                @Override
                public void onFailure(int code, String message)
                {
                    super.onFailure(code, message);
                    ToastUtil.show(RoomBookCreateActivity.this, message);
                }

                @Override
                public void onSuccess(RoomSimpleItem model)
                {
                    Room room = model.room;
                    // Only a room with a bed fills the price views. Otherwise the views keep their
                    // layout defaults and bed stays null, and onActivityResult tolerates a null
                    // bed.
                    if (room.bed != null)
                    {
                        bed = room.bed;
                        // Stores the incoming tenancy on the bed before the room is handed to
                        // chatRoomView.
                        bed.selectTenancy = tenancy;


                        chatRoomView.setRoom(room, false);

                        // 设置定金
                        double orderMoney = bed.deposit;
                        orderMoneyView.setText(MoneyFormatter.format(orderMoney));

                        // 设置支付数据
                        int len = bed.moneyGradeList != null ? bed.moneyGradeList.size() : 0;
                        if (len > 1)
                        {
                            String moneyText = String.format(EMPTY, "", "", "", "");
                            checkoutInfoView.setText(moneyText);
                            orderMoneyView.setText(EMPTY);
                        }
                        else
                        {
                            String moneyText = String.format(EMPTY, bed.money, bed.payType, MoneyFormatter.format(bed.deposit), MoneyFormatter.format(bed.deposit));
                            checkoutInfoView.setText(moneyText);
                        }
                    }
                }
            });


        // 设置协议
        LinkBuilder.on(contractHintView).addLink(LinkUtils.create(this, EMPTY, url -> openCheckinInstruction(url))).addLink(LinkUtils.create(this, EMPTY, url -> {
            openContractPage(url);
        })).build();
    }

    /**
     * 回调处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            // Only the period picker's request code is handled. A cancelled pick (resultCode not
            // RESULT_OK) leaves the earlier selection and texts untouched.
            case 4110:
                if (RESULT_OK == resultCode)
                {
                    // The picker's parcel replaces the placeholder created in
                    // rentTimeClickListener. From here on, its earnest money, rent price and
                    // deposit drive the price texts.
                    selectResult = data.getParcelableExtra("RESULT_DATA");
                    orderMoneyView.setText(MoneyFormatter.format(selectResult.earnestMoney));
                    // The pay type falls back to EMPTY when the room load did not provide a bed.
                    String moneyText = String.format(EMPTY, MoneyFormatter.format(selectResult.rentPrice), bed != null ? bed.payType : EMPTY, MoneyFormatter.format(selectResult.rentDeposit),
                        MoneyFormatter.format(selectResult.earnestMoney));
                    checkoutInfoView.setText(moneyText);
                    String rentTimeTpl = getString(R.string.renttime_templete_str);
                    StringBuffer sb = new StringBuffer();
                    // The duration text gets a month part only when months is above 0, and a day
                    // part only when days is above 0. For example, months 2 and days 0 give only
                    // the month part, and months 0 and days 0 leave the duration empty.
                    if (selectResult.months > 0)
                    {
                        sb.append(EMPTY);
                        sb.append(selectResult.months);
                        sb.append(EMPTY);
                    }
                    if (selectResult.days > 0)
                    {
                        // The leading piece goes in only when no month part came before the days.
                        if (sb.length() == 0)
                        {
                            sb.append(EMPTY);
                        }
                        sb.append(selectResult.days);
                        sb.append(EMPTY);
                    }
                    // The string resource template receives the start time, the end time and the
                    // duration text, in that order.
                    String rentTimeData = String.format(rentTimeTpl, selectResult.startTime, selectResult.endTime, sb.toString());
                    rentTimeView.setText(MoneyFormatter.formatRentTime(rentTimeData));
                    // 设置扣款提示
                    boolean within3day = isWithinFiveDays(selectResult.startTime);
                    refundHintView.setText(String.format(EMPTY, within3day ? EMPTY : EMPTY));
                    // 设置按钮状态
                    bookButton.setEnabled(isFormValid());
                }
                break;
        }
    }

    // 判断开始日期与当前日期之间相隔天数是否小于 5 天
    public boolean isWithinFiveDays(String startDate)
    {
        // CalendarDate.now gives the current moment, and parse turns the picker's start string
        // into a comparable time.
        CalendarDate now = CalendarDate.now();
        // Compares the millisecond gap with 5 × 86,400,000 = 432,000,000 ms, which still fits in
        // an int. A start date in the past gives a negative gap, so it also counts as within five
        // days.
        return CalendarDate.parse(startDate).getTime() - now.getTime() < 1000 * 60 * 60 * 24 * 5;
    }
}
