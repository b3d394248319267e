/*
 * Shows one room booking, fetched from the book API by booking id or order number, and lets the
 * user refresh it, open or preview the lease contract, copy the order number, open the first paid
 * bill, and chat with or call the owner. onCreate finds the views, builds a two-tab indicator that
 * switches between the unpaid and paid bill lists, and calls loadBookInfo. The same loader runs
 * again on pull-to-refresh, on one activity result and on two MessageEvent codes. Each successful
 * load rebinds the views and replaces the click listeners, so listeners use the BookInfo of the
 * latest successful load. The selectedTab field is shared by the tab callback and the loader so
 * the empty view matches the visible list.
 */
package im.zuber.app.controller.activitys.book;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import callback.ApiCallback;

import quasarex.UserConverter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import app.event.message.MessageEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import api.ApiClient;
import im.zuber.android.api.params.contracts.ContractLeaseCreateParamBuilder;
import im.zuber.android.api.params.contracts.ContractPreviewParamBuilder;
import rx.RxSchedulers;
import im.zuber.android.base.views.ExpandListView;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.base.views.ZuberScrollView;
import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.book.BookInfo;
import im.zuber.android.beans.dto.book.PayOrderInfo;
import im.zuber.android.beans.dto.book.PayOrderLog;
import im.zuber.android.beans.dto.checkin.CheckInUserInfo;
import im.zuber.android.beans.dto.user.Avatar;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.beans.dto.user.Validate;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.chat.ChatActivity;
import im.zuber.app.controller.activitys.contract.ContractPreViewActivity;
import im.zuber.app.controller.activitys.contract.ContractViewActivity;
import app.book.pay.PayProgressAdapter;
import im.zuber.app.controller.adapter.rooms.itemview.BedSnapshotView;
import im.zuber.app.controller.views.book.BookProgressBar;
import im.zuber.app.controller.views.room.book.RoomBookDetailBottomView;
import account.UserCache;
import app.ui.indicator.ThemedTitleAdapter;
import im.zuber.common.views.AvatarView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import progress.ProgressProvider;

import navigation.IntentBuilder;

import utils.MoneyFormatter;
import app.util.AlertUtils;
import app.util.ToastUtil;

/**
 * 房源预定详情
 */
public class RoomBookDetailActivity extends ZuberActivity implements OnRefreshListener {

    /**
     * Puts only the "bookId" extra; onCreate reads both extras and passes both to getBookDetail,
     * so "order_no" arrives as null.
     */
    public static Intent createIntentByBookId(Context context, String bookId) {
        Intent intent = new Intent(context, RoomBookDetailActivity.class);
        intent.putExtra("bookId", bookId);
        return intent;
    }

    /**
     * Puts only the "order_no" extra, so bookId is null when loadBookInfo sends its request.
     */
    public static Intent createIntentByOrderNo(Context context, String orderNo) {
        Intent intent = new Intent(context, RoomBookDetailActivity.class);
        intent.putExtra("order_no", orderNo);
        return intent;
    }

    /**
     * Set to loading in onCreate and switched to content only by onSuccess; a failed load shows a
     * toast and leaves the loading state in place.
     */
    public LoadingLayout loadingLayout;
    private ZuberScrollView scrollView;
    public BookProgressBar progressBar;
    private View hintView;
    public BedSnapshotView snapshotView;
    public RoomBookDetailBottomView bottomView;

    /**
     * Paid bills, filled from bookInfo.payedOrders through checkedOutAdapter; unlike the unpaid
     * list it has no item click listener.
     */
    public ExpandListView checkedOutList;
    /**
     * Wraps the paid list and is set to GONE when the booking is closed.
     */
    public View checkedOutContainer;
    /**
     * Unpaid bills, filled from bookInfo.waitPayOrders through uncheckedOutAdapter.
     */
    public ExpandListView uncheckedOutList;
    public PayProgressAdapter checkedOutAdapter;
    public PayProgressAdapter uncheckedOutAdapter;

    /**
     * Shared by both tabs: its text and visibility are set by the tab callback and again after
     * each load, from the count of the selected tab's adapter.
     */
    public TextView emptyView;
    public MagicIndicator tabIndicator;
    public SmartRefreshLayout refreshLayout;

    /**
     * Toggled between GONE and VISIBLE by the click listener handed to progressBar.bindInfo.
     */
    public View contractLeaseInfoLayout;

    private View contractView;
    private TextView contractTextLeftView;
    private TextView contractTextView;
    private TextView orderNoView;
    private TextView checkUserView;
    private TextView closeTimeView;
    private TextView createTimeView;
    private TextView payTimeView;
    private TextView durationView;
    private TextView orderView;
    private TextView rentInfoView;
    private TextView usernameView;
    private View usernameAvatarView;
    private TextView realNameView;
    private TextView copyButton;
    private AvatarView avatarView;
    private View phoneButton;
    private View messageButton;
    /**
     * Read from the intent in onCreate; either it or orderNo can be null depending on which
     * factory built the intent.
     */
    public String bookId;

    public String orderNo;

    /**
     * Index of the selected tab: 0 for unpaid, any other value for paid. Its default of 0 matches
     * the tab selected in onCreate.
     */
    private int selectedTab;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4180 with RESULT_OK reloads the booking; any other result is passed to
        // super and otherwise ignored.
        if (4180 == requestCode && resultCode == RESULT_OK) {
            loadBookInfo();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail);

        loadingLayout = findViewById(R.id.loading_layout);
        // Loading shows before any data exists, so the half-bound layout stays hidden until the
        // first onSuccess.
        loadingLayout.showLoading();
        tabIndicator = findViewById(R.id.stickylayout_tab_layout);
        emptyView = findViewById(R.id.empty_view);
        uncheckedOutList =
                findViewById(R.id.activity_book_detail_uncheckedeout);
        contractLeaseInfoLayout = findViewById(R.id.contract_lease_info_layout);
        checkedOutContainer =
                findViewById(R.id.activity_book_detail_checkedeout_container);
        checkedOutList =
                findViewById(R.id.activity_book_detail_checkedeout);

        // The assignment inside setAdapter also stores the adapter in its field, which
        // loadBookInfo later resets and refills.
        uncheckedOutList.setAdapter(uncheckedOutAdapter = new PayProgressAdapter(this));
        // Clicks on an unpaid bill are routed to onPayOrderItemClick with the adapter position.
        uncheckedOutList.setOnItemClickListener((parent, view, position, id) ->
                onPayOrderItemClick(parent, view, position, id));
        checkedOutList.setAdapter(checkedOutAdapter = new PayProgressAdapter(this));


        CommonNavigator commonNavigator = new CommonNavigator(tabIndicator.getContext());
        // Adjust mode is turned on so the two titles are laid out to fill the indicator.
        commonNavigator.setAdjustMode(true);
        List<String> tabs = new ArrayList<>();
        tabs.add("待付款");
        tabs.add("已付款");
        // Tab selection is handled here instead of through a pager: the selected list is made
        // VISIBLE and the other INVISIBLE, so both keep their place in the layout.
        commonNavigator.setAdapter(new ThemedTitleAdapter(tabs) {
            @Override
            public void onItemSelected(int index) {
                selectedTab = index;
                if (index == 0) {
                    uncheckedOutList.setVisibility(View.VISIBLE);
                    checkedOutList.setVisibility(View.INVISIBLE);
                    // Example: on tab 0 with 0 unpaid bills the empty view becomes VISIBLE with
                    // the unpaid text; with 2 bills it is INVISIBLE.
                    emptyView.setVisibility(uncheckedOutAdapter.getCount() != 0 ? View.INVISIBLE : View.VISIBLE);
                    emptyView.setText("没有待付款账单");
                } else {
                    uncheckedOutList.setVisibility(View.INVISIBLE);
                    checkedOutList.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(checkedOutAdapter.getCount() != 0 ? View.INVISIBLE : View.VISIBLE);
                    emptyView.setText("没有已付款账单");
                }

                // No pager drives the indicator, so it is moved by hand: onPageSelected plus
                // onPageScrolled with offset 0 place the highlight fully on the chosen tab.
                tabIndicator.onPageSelected(index);
                tabIndicator.onPageScrolled(index, 0f, 0);
            }
        });
        tabIndicator.setNavigator(commonNavigator);
        // Starts on tab 0, the unpaid list. onSuccess sets the empty state of the selected tab.
        tabIndicator.onPageSelected(0);
        tabIndicator.onPageScrolled(0, 0f, 0);

        refreshLayout = findViewById(R.id.refresh_layout);
        // Pull-to-refresh calls this activity's onRefresh, which reloads the booking.
        refreshLayout.setOnRefreshListener(this);
        // Load-more is turned off because the screen shows a single booking.
        refreshLayout.setEnableLoadMore(false);
        scrollView = findViewById(R.id.zuber_time_select_scrollview);
        progressBar = (BookProgressBar) findViewById(R.id.bookprogressbar);
        hintView = findViewById(R.id.activity_book_detail_hint_view);
        snapshotView = (BedSnapshotView) findViewById(R.id.im_view_chat_room_layout);
        bottomView =
                (RoomBookDetailBottomView) findViewById(R.id.activity_book_detail_bottombutton);
        contractView = findViewById(R.id.activity_book_detail_contract);
        contractTextView = findViewById(R.id.activity_book_detail_contract_tx);
        contractTextLeftView = findViewById(R.id.activity_book_detail_contract_tx_left);
        orderNoView = findViewById(R.id.activity_book_detail_no);
        checkUserView = findViewById(R.id.activity_book_detail_checkuser);
        closeTimeView = findViewById(R.id.activity_book_detail_closetime);
        createTimeView = findViewById(R.id.activity_book_detail_create_time);
        payTimeView = findViewById(R.id.activity_book_detail_paytime);
        durationView = findViewById(R.id.activity_book_detail_duration);
        orderView = findViewById(R.id.activity_book_detail_order);
        rentInfoView = findViewById(R.id.contract_checkout_info);
        usernameView = findViewById(R.id.activity_book_detail_username);
        usernameAvatarView = findViewById(R.id.username_avatar_view);
        realNameView = findViewById(R.id.activity_book_detail_realname);
        copyButton = findViewById(R.id.activity_book_detail_copy);
        phoneButton = findViewById(R.id.activity_book_detail_btn_phone);
        avatarView = findViewById(R.id.avatar_view);
        messageButton = findViewById(R.id.activity_book_detail_btn_message);

        // Both extras are read even though each factory sets only one; getBookDetail receives both
        // values, one of them null.
        bookId = getIntent().getStringExtra("bookId");
        orderNo = getIntent().getStringExtra("order_no");
        loadBookInfo();

    }

    private void onPayOrderItemClick(AdapterView<?> parent, View view, int position, long id) {
        PayOrderInfo payOrderInfo = uncheckedOutAdapter.getItem(position);
    }

    private void loadBookInfo() {
        // Fetches the booking; bindUntilEvent(DESTROY) ends the stream when the activity is
        // destroyed, so neither callback runs on a destroyed screen. The ioToMain transformer is
        // applied before subscribing because onSuccess updates views.
        ApiClient.getInstance().getBookApi()
                .getBookDetail(bookId, orderNo)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiCallback<BookInfo>() {

                    @Override
                    public void onFailure(int code, String message) {
                        // finishRefresh is called here too, so a pull-to-refresh spinner stops
                        // even when the request fails.
                        super.onFailure(code, message);
                        ToastUtil.show(RoomBookDetailActivity.this, message);
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(BookInfo bookInfo) {
                        loadingLayout.showContent();

                        // The listener handed to the progress bar shows or hides the lease info
                        // block on each click.
                        progressBar.bindInfo(bookInfo, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                contractLeaseInfoLayout.setVisibility(contractLeaseInfoLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                            }
                        });

                        // The hint is shown only while isForPay is true.
                        hintView.setVisibility(bookInfo.isForPay() ? View.VISIBLE : View.GONE);

                        snapshotView.bindBed(bookInfo.snapshot);

                        // For a closed booking the paid container is hidden and both adapters and
                        // the empty view are left as an earlier load set them.
                        if (bookInfo.isClosed()) {
                            // 当前订单已经关闭
                            checkedOutContainer.setVisibility(View.GONE);
                        } else {
                            /**
                             * 已付款订单
                             */
                            checkedOutAdapter.resetItems();
                            // resetItems runs before the null check, so a null payedOrders leaves
                            // the paid list empty.
                            if (bookInfo.payedOrders != null) {
                                // The paid adapter is always marked not completed. The unpaid
                                // adapter instead follows bookInfo.isCompeleted().
                                checkedOutAdapter.setShowAll(false);
                                checkedOutAdapter.addItems(bookInfo.payedOrders);
                            }


                            /**
                             * 未付款的订单
                             */
                            uncheckedOutAdapter.resetItems();
                            if (bookInfo.waitPayOrders != null) {
                                // Unlike the paid adapter, setShowAll here follows isCompeleted,
                                // and it is applied only when waitPayOrders is not null.
                                uncheckedOutAdapter.setShowAll(bookInfo.isCompeleted());
                                uncheckedOutAdapter.addItems(bookInfo.waitPayOrders);
                            }

                            // 空视图显示
                            if (selectedTab != 0) {
                                // Example: with selectedTab 1 and 0 paid bills, the empty view
                                // shows with the paid text; with 3 paid bills it becomes GONE.
                                emptyView.setVisibility(checkedOutAdapter.getCount() != 0 ? View.GONE : View.VISIBLE);
                                emptyView.setText("没有已付款账单");
                            } else {
                                emptyView.setVisibility(uncheckedOutAdapter.getCount() != 0 ? View.GONE : View.VISIBLE);
                                emptyView.setText("没有待付款账单");
                            }
                        }

                        // Only a load started by pull-to-refresh reaches this block: the header is
                        // finished with no delay and the content is scrolled back to the top 200
                        // ms later.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh(0);
                            new Handler().postDelayed(() -> scrollView.scrollTo(0, 0), 200);
                        }

                        // The bottom bar receives the whole booking and sets itself up from it.
                        bottomView.setData(bookInfo);

                        // Builds "start ~ end" from the raw time strings. For a booking that is
                        // for pay or paid, a span is appended: months 3 and days 10 gives
                        // "(3个月10天)", months 0 and days 5 gives "(5天)", and both 0 gives "()".
                        String durationStr = String.format("%s ~ %s", bookInfo.startTime, bookInfo.endTime);
                        if (bookInfo.isForPay() || bookInfo.isPaid()) {
                            // 租期
                            StringBuffer durationStringBuffer = new StringBuffer();
                            durationStringBuffer.append("(");
                            if (bookInfo.months > 0)
                                durationStringBuffer.append(bookInfo.months + "个月");
                            if (bookInfo.days > 0)
                                durationStringBuffer.append(bookInfo.days + "天");
                            durationStringBuffer.append(")");
                            durationStr += durationStringBuffer.toString();
                        }

                        durationView.setText(durationStr);


                        // 租金信息
                        int rentPayType = bookInfo.rentPayType;
                        // A positive earnest money adds a fourth line. Example: rentPayType 3
                        // prints "3个月一付"; amounts go through MoneyFormatter before they reach the
                        // %s slots.
                        if (bookInfo.earnestMoney > 0) {
                            rentInfoView.setText(String.format(
                                    "租金：%s元/月\n付款方式：%d个月一付\n押金：%s元\n定金：%s元",
                                    MoneyFormatter.format(bookInfo.rentPrice), rentPayType,
                                    MoneyFormatter.format(bookInfo.rentDeposit), MoneyFormatter.format(bookInfo.earnestMoney)
                            ));
                        } else {
                            rentInfoView.setText(String.format(
                                    "租金：%s元/月\n付款方式：%d个月一付\n押金：%s元",
                                    MoneyFormatter.format(bookInfo.rentPrice), rentPayType,
                                    MoneyFormatter.format(bookInfo.rentDeposit)
                            ));
                        }

                        // The cached login is read once per load and captured by the chat and
                        // phone listeners below; it may be null.
                        UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();

                        // 用户信息
                        User user = bookInfo.ownerUser;
                        // The owner row is hidden when the booking has no owner user.
                        if (user != null) {
                            usernameAvatarView.setVisibility(View.VISIBLE);
                            usernameView.setText(user.username);
                            //认证信息
                            if (bookInfo.hasVerified()) {
                                realNameView.setText(user.getIdentityStr());
                            } else {
                                // The identity text is cleared when the booking is not verified,
                                // so a reload does not keep the earlier owner's text.
                                realNameView.setText("");
                            }
                            Avatar avatar = user.avatar;
                            // The avatar is only set when the owner has one.
                            if (avatar != null) {
                                avatarView.setAvatar(avatar.getAvatarUrl());
                            }
                        } else {
                            usernameAvatarView.setVisibility(View.GONE);
                        }

                        // Completed bookings show the contract row only when contractId is
                        // positive and hide its left text.
                        if (bookInfo.isCompeleted()) {
                            contractView.setVisibility(bookInfo.contractId > 0 ? View.VISIBLE : View.GONE);
                            contractTextLeftView.setVisibility(View.GONE);
                        } else {
                            // Otherwise the row needs both isForPay and isGenerateContract equal
                            // to 1, and its text is changed to "预览 >".
                            contractView.setVisibility(
                                    bookInfo.isForPay() && bookInfo.isGenerateContract == 1 ? View.VISIBLE : View.GONE);
                            contractTextView.setText("预览 >");
                            contractTextLeftView.setVisibility(View.VISIBLE);

                        }
                        // Tap on the contract row: a completed booking opens the signed contract
                        // by contractId; otherwise the user's identity data is fetched, with a
                        // progress indicator, and the contract preview is opened with it.
                        contractView.setOnClickListener(view -> {
                            if (bookInfo.isCompeleted()) {
                                startActivity(ContractViewActivity.newIntent(RoomBookDetailActivity.this, bookInfo.contractId, getString(R.string.zulinhetongwanzheng)));
                            } else {
                                // 未完成的租约: 获取证件信息后跳转到合同预览
                                ApiClient.getInstance().getUserApi()
                                        .getValidate()
                                        .compose(RxSchedulers.ioToMain())
                                        .subscribe(new ApiCallback<Validate>(new ProgressProvider(RoomBookDetailActivity.this)) {
                                            @Override
                                            public void onSuccess(Validate validate) {
                                                // 合同参数
                                                ContractLeaseCreateParamBuilder contractLeaseCreateParamBuilder =
                                                        createLeaseCreateParam(bookInfo);
                                                // The phone is copied from the cached login only
                                                // when a non-empty one exists; otherwise the builder
                                                // keeps its own value.
                                                UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
                                                if (userInfo != null && userInfo.user != null
                                                        && !TextUtils.isEmpty(userInfo.user.phone)) {
                                                    contractLeaseCreateParamBuilder.phone =
                                                            userInfo.user.phone;
                                                }
                                                // 组装证件信息
                                                contractLeaseCreateParamBuilder.identityUserName =
                                                        validate.identityUsername;
                                                contractLeaseCreateParamBuilder.identityNumber =
                                                        validate.identityNumber;
                                                contractLeaseCreateParamBuilder.identityCardType =
                                                        validate.identityCardType;
                                                List<Photo> photos = validate.photos;
                                                // Only the first photo's src becomes
                                                // identityValidate; with no photos that field keeps
                                                // the builder's value.
                                                if (photos.size() > 0) {
                                                    contractLeaseCreateParamBuilder.identityValidate =
                                                            photos.get(0).src;
                                                }
                                                // The photo position is always given as "front".
                                                contractLeaseCreateParamBuilder.identityValidatePosition =
                                                        "front";
                                                // The preview receives a title string, the EXTRA_V2
                                                // flag set to true and the lease parameters wrapped
                                                // in a ContractPreviewParamBuilder, and is started
                                                // with request code 4131.
                                                IntentBuilder.from(RoomBookDetailActivity.this.context)
                                                        .setTargetClass(ContractPreViewActivity.class)
                                                        .putStringExtra("EXTRA_TITLE_NAME",
                                                                getString(R.string.zulinhetongwanzheng1))
                                                        .putBooleanExtra("EXTRA_V2", true)
                                                        .putParcelableExtra("EXTRA_CONTRACT_PARAM",
                                                                new ContractPreviewParamBuilder(
                                                                        contractLeaseCreateParamBuilder))
                                                        .startForResultCode(4131);
                                            }
                                        });
                            }
                        });


                        // 订单编号
                        orderNoView.setText(bookInfo.orderNo);

                        // 复制订单编号
                        copyButton.setOnClickListener(v -> {
                            // getSystemService can return null; in that case nothing is copied and
                            // no toast appears.
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            if (cmb != null) {
                                // Copies the text currently shown, which is bookInfo.orderNo from the
                                // latest load.
                                cmb.setPrimaryClip(ClipData.newPlainText("oderNo", orderNoView.getText().toString()));
                                ToastUtil.show(RoomBookDetailActivity.this.context, getString(R.string.yifuzhi));
                            }
                        });


                        // The order link appears only for a completed booking, with its text from
                        // getOrderText.
                        if (bookInfo.isCompeleted()) {
                            orderView.setText(bookInfo.getOrderText());
                            orderView.setOnClickListener(v -> {
                                List<PayOrderInfo> orders = bookInfo.payedOrders;
                                // Only the first paid bill is opened; a null or empty list, or a
                                // null first element, makes the tap do nothing.
                                if (orders != null && orders.size() > 0) {
                                    PayOrderInfo payOrderInfo = orders.get(0);
                                    if (payOrderInfo != null) {
                                        // Bills not paid online open the offline payment detail,
                                        // others the online payment detail, both keyed by the bill
                                        // id as a string.
                                        if (!payOrderInfo.isOnLinePaid()) {
                                            startActivity(im.zuber.app.controller.activitys.book.PayInfoOfflineDetailActivity.createIntent(RoomBookDetailActivity.this, "" + payOrderInfo.id));
                                        } else {
                                            startActivity(im.zuber.app.controller.activitys.book.PayInfoDetailActivity.createIntent(RoomBookDetailActivity.this, "" + payOrderInfo.id));
                                        }
                                    }
                                }
                            });
                            orderView.setVisibility(View.VISIBLE);
                        } else {
                            orderView.setVisibility(View.GONE);
                        }

                        // 点击联系跳转到聊天
                        messageButton.setOnClickListener(v -> {
                            // With no owner there is no one to chat with, so the tap is ignored.
                            if (user == null) {
                                return;
                            }
                            IMUser imUser;
                            // user is bookInfo.ownerUser, so both branches build the chat user from the
                            // owner's id, name and avatar. They differ only in whose
                            // identityValidateStatus is used: the logged-in user's when that user
                            // is the owner.
                            if (userInfo != null && userInfo.user != null && userInfo.user.id.equals(user.id)) {
                                imUser = UserConverter.create(
                                        user.id,
                                        user.username,
                                        user.avatar != null ? user.avatar.getAvatarUrl() : null,
                                        userInfo.user.identityValidateStatus
                                );
                            } else {
                                imUser = UserConverter.create(
                                        bookInfo.ownerUser.id,
                                        bookInfo.ownerUser.username,
                                        bookInfo.ownerUser.avatar != null ? bookInfo.ownerUser.avatar.getAvatarUrl() : null,
                                        bookInfo.ownerUser.identityValidateStatus
                                );
                            }
                            // The chat opens only after checkLoggedIn passes; startOrReuseByUid is
                            // given the owner's uid and a ready intent, with false as its last
                            // argument.
                            if (IntentBuilder.from(RoomBookDetailActivity.this.context).checkLoggedIn()) {
                                ChatActivity.startOrReuseByUid(RoomBookDetailActivity.this.context, imUser.getUid(), ChatActivity.createIntentForUser(RoomBookDetailActivity.this.context, imUser), false);
                            }
                        });

                        // The phone button is shown only when needPayPhaseOrder is true; its
                        // listener is still replaced on every load.
                        phoneButton.setVisibility(bookInfo.needPayPhaseOrder() ? View.VISIBLE : View.GONE);
                        // 点击打电话
                        phoneButton.setOnClickListener(v -> {
                            // user and bookInfo.ownerUser are the same object here, so both branches dial
                            // the owner's phone.
                            if (user == null) {
                                return;
                            }
                            if (userInfo != null && userInfo.user != null && userInfo.user.id.equals(user.id)) {
                                AlertUtils.callPhone(RoomBookDetailActivity.this, bookInfo.ownerUser.phone);
                            } else {
                                AlertUtils.callPhone(RoomBookDetailActivity.this, user.phone);
                            }
                        });

                        // 订单创建时间
                        createTimeView.setText(bookInfo.createTime);

                        // Both time rows are hidden first on every load and shown again only when
                        // data exists, so a reload without that data does not show a stale row.
                        View paytimeParent = (View) payTimeView.getParent();
                        paytimeParent.setVisibility(View.GONE);
                        View closetimeParent = (View) closeTimeView.getParent();
                        closetimeParent.setVisibility(View.GONE);

                        // 支付时间
                        PayOrderLog payOrderLog = bookInfo.getOrderInfoByStatus(6);
                        // The pay time comes from the booking's log entry for status 6, and the
                        // row is shown only when that entry has a non-empty createTime.
                        if (payOrderLog != null && !TextUtils.isEmpty(payOrderLog.createTime)) {
                            payTimeView.setText(payOrderLog.createTime);
                            paytimeParent.setVisibility(View.VISIBLE);
                        }

                        PayOrderLog orderLog = bookInfo.getClosedOrderInfoByStatus();
                        // The close row needs both a closed booking and a close log entry; it
                        // reads as "time (status text)", with the text from
                        // getNegotiationStatusStr(true).
                        if (orderLog != null && bookInfo.isClosed()) {
                            closeTimeView.setText(String.format("%s (%s)", orderLog.createTime, bookInfo.getNegotiationStatusStr(true)));
                            closetimeParent.setVisibility(View.VISIBLE);
                        }

                        // 入住人信息
                        CheckInUserInfo checkinUserinfo = bookInfo.checkinUserinfo;
                        // The check-in text is set only when that info exists; otherwise the
                        // earlier text stays.
                        if (checkinUserinfo != null) {
                            checkUserView.setText(checkinUserinfo.getUserInfo());
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Reloads the booking; the spinner is stopped by finishRefresh in either callback.
        loadBookInfo();
    }

    /**
     * Builds the lease request for a tenant: ownerApply is 0, objectUid is the owner's id when
     * there is an owner, and source "room" with the booking id is set only when a snapshot exists.
     */
    private ContractLeaseCreateParamBuilder createLeaseCreateParam(BookInfo bookInfo) {
        ContractLeaseCreateParamBuilder contractLeaseCreateParamBuilder = new ContractLeaseCreateParamBuilder();
        contractLeaseCreateParamBuilder.ownerApply = 0;
        if (bookInfo.ownerUser != null) {
            contractLeaseCreateParamBuilder.objectUid = bookInfo.ownerUser.id;
        }
        if (bookInfo.snapshot != null) {
            contractLeaseCreateParamBuilder.source = "room";
            // The id comes from the loaded bookInfo.id, not from the bookId field, which can be
            // null when the screen was opened by order number.
            contractLeaseCreateParamBuilder.bookId = "" + bookInfo.id;
        }
        return contractLeaseCreateParamBuilder;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Event codes 4159 and 4160 both reload the booking on the main thread; every other code
        // is ignored.
        switch (event.code) {
            case 4159:
            case 4160: {
                loadBookInfo();
            }
            break;
            default:
        }
    }

}
