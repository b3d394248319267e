/*
 * Builds one action button for a sale detail footer and wires its click to one of four flows
 * chosen by a type string: opening a mini-app chat, contacting the seller, editing the sale, or
 * fetching contact details. The seller contact path runs onButtonClick, then a login if needed,
 * whose success consumer calls back through startContact into contactSeller. contactSeller records
 * an enquiry and hands a converted user to openConversation. openConversation saves the contact,
 * creates a sale conversation on the server and opens the chat screen. setUpView must run before
 * any click, since it stores the sale that contactSeller reads.
 */
package im.zuber.app.controller.views.sale;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import rx.RxSchedulers;
import api.ApiClient;
import api.observer.DataDialogObserver;
import api.observer.SimpleDataObserver;

import app.chat2.AppConfigHolder;
import app.chat2.ContactManager;
import app.dialog.ConfirmDialog;
import app.dialog.select.LoadingDialog;
import app.util.StorageUtils;
import app.util.ToastUtil;

import io.reactivex.Observable;

import quasarex.UserConverter;

import im.zuber.android.api.params.SaleIdParamBuilder;
import im.zuber.android.api.params.letter.LettersSaleParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.letter.ConversationResponse;
import im.zuber.android.beans.dto.sale.ViewUserSale;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.chat.ChatActivity;
import im.zuber.app.controller.activitys.chat.MiniAppChatAct;
import im.zuber.app.controller.activitys.my.ScoreAct;
import im.zuber.app.controller.activitys.sale.SaleEditActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import navigation.IntentBuilder;

import com.jakewharton.rxbinding2.view.RxView;

public class SaleDetailBottomButtonView extends RelativeLayout {

    public TextView buttonText;
    public LoadingDialog progressDialog;

    public RelativeLayout buttonLayout;

    /**
     * Set by setUpView and read at click time by contactSeller and openConversation; the setUpView
     * click handlers use the captured parameter of the same name instead.
     */
    public ViewUserSale sale;

    /**
     * Shared by the enquiry button, which calls it with a null view; onButtonClick ignores the
     * view argument.
     */
    public OnClickListener checkLoginListener = v -> onButtonClick(v);

    /**
     * Runs the profile check, then login if needed, then contactSeller. When login is needed it
     * returns right after subscribing, so contactSeller runs only from LoginSuccessConsumer once
     * login emits; a login error only reaches the trace log and no contact is attempted.
     */
    private void onButtonClick(View v) {
        if (!IntentBuilder.from(getContext()).checkUserInfo()) {
            return;
        }
        //检查是否 需要登录
        if (!AppConfigHolder.isLogin()) {
            AppConfigHolder.login(getContext()).compose(RxSchedulers.ioMain())
                    .subscribe(new LoginSuccessConsumer(this)
                            , new LoginErrorConsumer(this));
            return;
        }
        contactSeller();
    }

    public SaleDetailBottomButtonView(Context context) {
        super(context);
        initView(context);
    }

    public SaleDetailBottomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SaleDetailBottomButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SaleDetailBottomButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the button layout into this view with attach set to true, and caches the text and
     * background views that setUpView restyles; every constructor calls it.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_beddetail_buttonview, this, true);
        buttonText = findViewById(R.id.btn_tx);
        buttonLayout = findViewById(R.id.btn_tx_rl);
    }


    /**
     * Static entry used by LoginSuccessConsumer to resume the contact flow on a given button.
     */
    public static void startContact(SaleDetailBottomButtonView view) {
        view.contactSeller();
    }

    /**
     * Requires setUpView to have set sale. With no contact user it only shows a toast; otherwise
     * it may send an enquiry record and then always opens the conversation.
     */
    public final void contactSeller() {
        User contactUser = sale.contactUser;
        if (contactUser == null) {
            ToastUtil.show(getContext(), "该房源无法私信");
            return;
        }
        // The enquiry record is sent in the background and not awaited, so the conversation opens
        // whether or not it succeeds; the isEnquiryEver flag is not changed here.
        if (!sale.isEnquiryEver) {  //记录问过
            ApiClient.getInstance().getSearchService().recordEnquiry(new SaleIdParamBuilder(sale.room.id))
                    .compose(RxSchedulers.background())
                    .subscribe(new SimpleDataObserver<>());
        }
        // The contact user's avatar must be non-null, since its URL is read here to build the chat
        // user.
        openConversation(UserConverter.create(contactUser.id,
                contactUser.username,
                contactUser.avatar.getAvatarUrl(),
                contactUser.identityValidateStatus));
    }

    /**
     * Failures reported through the observer's onApiError are shown as a toast; exceptions thrown
     * synchronously while the chain is built and subscribed fall to the catch block.
     */
    public final void openConversation(IMUser roomUser) {
        try {
            //回话
            ContactManager.saveContactObservable(roomUser)
                    .flatMap(new Function<IMUser, Observable<Response<ConversationResponse>>>() {
                        @Override
                        public Observable<Response<ConversationResponse>> apply(IMUser imUser) throws Exception {
                            // Runs only after saveContactObservable emits; the uid comes from that
                            // saved user, and the sale id comes from the field set by setUpView.
                            return ApiClient.getInstance().getUserService().createSaleConversation(new LettersSaleParamBuilder(sale.room.id, imUser.getUid()));
                        }
                    })//创建和卖家会话 关联房源信息
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new DataDialogObserver<ConversationResponse>(new LoadingDialog(getContext())) {

                        @Override
                        public void onApiError(int resultCode, final String msg) {
                            super.onApiError(resultCode, msg);
                            ToastUtil.show(getContext(), msg);
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onData(ConversationResponse data) {
                            // Starts or reuses the chat for this user and conversation id, passing
                            // an intent built for the same user with type SALE and the same
                            // conversation id.
                            ChatActivity.startOrReuse(getContext(), roomUser.getUid(), data.id, ChatActivity.createIntent(getContext(), roomUser, "SALE", data.id), true);
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    });
        } catch (Exception e1) {
            e1.printStackTrace();
            // Only exceptions with a cause are reported: the trace line joins the free external
            // cache size, the message and the cause, and the cause text is toasted; others are
            // only printed.
            Throwable cause = e1.getCause();
            if (cause != null) {
                String externalCacheSize = StorageUtils.getExternalCacheAvailableSize(getContext());
                ApiClient.getInstance().logTrace("RoomDetailBottomView.onClick(roomUser)" + externalCacheSize + e1.getMessage() + cause.toString());
                ToastUtil.show(getContext(), cause.toString());
            }
        }
    }

    /**
     * Stores the sale, then sets the label and a throttled click handler for buttonType; positive
     * picks the style. An unknown type gets no label or handler but still gets its colors.
     */
    public void setUpView(ViewUserSale sale, String buttonType, boolean positive) {

        IntentBuilder.from(getContext()).checkLoggedIn();
        this.sale = sale;

        switch (buttonType) {
            case "message": //发消息
                buttonText.setText("发消息");
                // throttleFirst passes the first click in each one-second window: clicks at 0, 300
                // and 1200 ms run the handler at 0 and 1200 only.
                RxView.clicks(this).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The user info check must pass before the mini-app chat opens with the
                        // sale's message info.
                        if (!IntentBuilder.from(getContext()).checkUserInfo()) return;

                        MiniAppChatAct.start(getContext(), sale.messageInfo);
                    }
                });
                break;
            case "enquiry":  //私信
                buttonText.setText("私信");
                RxView.clicks(this).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Reuses the login-checking path with a null view; see onButtonClick.
                        checkLoginListener.onClick(null);
                    }
                });
                break;
            case "edit":
                buttonText.setText("编辑");
                RxView.clicks(this).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Context context = getContext();
                        // Opens the edit screen for this sale's room id; no user info or login
                        // check runs first.
                        context.startActivity(SaleEditActivity.createEditIntent(context, sale.room.id));
                    }
                });
                break;
            case "ask_contact":
                buttonText.setText("联系");
                RxView.clicks(this).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Requests the contact text for the room with a null first argument, and
                        // shows it in a dialog when it arrives.
                        ApiClient.getInstance().getTerminal().getSaleContact(null, sale.room.id)
                                .compose(RxSchedulers.ioMain())
                                .subscribe(new DataDialogObserver<String>() {
                                    @Override
                                    public void onApiError(int resultCode, String msg) {
                                        super.onApiError(resultCode, msg);

                                        // Only this result code opens a confirm dialog with a
                                        // button to the score screen, using the server message or
                                        // a default text when that message is empty; any other
                                        // error is toasted.
                                        if(resultCode == 150311){ //积分不足

                                            ConfirmDialog.Builder dialog = new ConfirmDialog.Builder(getContext());
                                            if(TextUtils.isEmpty(msg)){
                                                dialog.setContent("积分不足，无法查看联系方式");
                                            }else{
                                                dialog.setContent(msg);
                                            }
                                            dialog.setPositiveButton("如何获取积分", new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ScoreAct.start(getContext());
                                                }
                                            });
                                            dialog.setCloseVisible(true);
                                            dialog.create();
                                        }else{
                                            ToastUtil.show(getContext(),msg);
                                        }

                                    }

                                    @Override
                                    public void onData(final String content) {
                                        // Shows the contact text with a close control and a copy
                                        // button.
                                        ConfirmDialog.Builder dialog = new ConfirmDialog.Builder(getContext());
                                        dialog.setTitle("联系方式");
                                        dialog.setCloseVisible(true);

                                        dialog.setContent(content);
                                        dialog.setPositiveButton("复制", new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Copies the contact text as plain text only when
                                                // the clipboard service and the clip are non-null,
                                                // then confirms with a short toast.
                                                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                                if (clipboard != null) {
                                                    ClipData newPlainText = ClipData.newPlainText("newPlainTextLabel", content);
                                                    if (newPlainText != null) {
                                                        clipboard.setPrimaryClip(newPlainText);
                                                        ToastUtil.showShort(getContext(), getContext().getString(R.string.yifuzhidaojiantieban));
                                                    }
                                                }
                                            }
                                        });
                                        dialog.create();
                                    }
                                });
                    }
                });
                break;
        }
        // positive is true only for the last button built by SaleDetailBottomView.setData, giving
        // white text on the primary selector; the others get gray text on the other selector.
        buttonText.setTextColor(ContextCompat.getColor(getContext(), positive ? R.color.white : R.color.gray_666));
        buttonLayout.setBackgroundResource(positive ? R.drawable.button_primary_radius_selector: R.drawable.button_white_gray_selector);

    }
}
