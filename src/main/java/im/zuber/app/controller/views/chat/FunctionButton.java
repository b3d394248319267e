/*
 * Row of contact actions in a chat with another user: exchange phone number, exchange WeChat, and
 * open the viewing and signing guides as web pages. setData must run before the phone or WeChat
 * buttons are used, because the exchange request reads imUser, targetId and conversationType. An
 * exchange first reloads the current user's info behind a loading dialog, then builds a
 * confirmation dialog whose confirm button posts the exchange request. The view registers on the
 * event bus when inflated and unregisters when detached. An event with code 4158 dismisses the
 * dialog and restarts the pending exchange.
 */
package im.zuber.app.controller.views.chat;

import rx.RxSchedulers;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.cache.UserLoader;
import app.dialog.EditConfirmDialog;
import app.dialog.select.LoadingDialog;
import app.event.message.EventBusManager;
import app.event.message.MessageEvent;
import app.util.ToastUtil;

import api.ApiClient;
import api.observer.DataDialogObserver;

import account.InitManager;
import account.UserCache;

import org.greenrobot.eventbus.Subscribe;

import im.zuber.android.api.params.letter.LettersExchangeParamBuilder;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.init.WebPageSetting;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.auth.WechatBindActivity;
import im.zuber.app.controller.activitys.commons.WebViewActivity;
import im.zuber.app.controller.activitys.my.setting.PhoneChangeActivity;

import io.reactivex.functions.Consumer;

import navigation.IntentBuilder;

import org.greenrobot.eventbus.ThreadMode;

/**
 * app用户头部按钮
 * 电话、微信、看房  签约
 */
public class FunctionButton extends LinearLayout implements View.OnClickListener {

    /**
     * Other party of the conversation. Its uid becomes the target of the exchange request.
     */
    public IMUser imUser;
    /**
     * This and targetId are copied unchanged into the exchange request.
     */
    public String conversationType;
    public String targetId;
    /**
     * Container of the action buttons. show() only ever makes it visible, and nothing in this
     * class hides it.
     */
    public View funcLayout;

    public FunctionButton(Context context) {
        super(context);
        initView();
    }

    public FunctionButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FunctionButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public FunctionButton(Context context, AttributeSet attrs,
                          int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Every constructor calls this. All four buttons share this view as their listener, so onClick
     * tells them apart by view id. The register call here pairs with the unregister in
     * onDetachedFromWindow.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_chat_head, this, true);
        funcLayout = findViewById(R.id.clinet_funtion_ll);
        findViewById(R.id.im_btn_phone).setOnClickListener(this);
        findViewById(R.id.im_btn_wechat).setOnClickListener(this);
        findViewById(R.id.im_btn_see).setOnClickListener(this);
        findViewById(R.id.im_btn_deal).setOnClickListener(this);
        EventBusManager.getInstance().register(this);
    }

    public void show() {
        funcLayout.setVisibility(VISIBLE);
    }

    /**
     * imUser must be non-null, since getUid is called on it at once. Load errors are only printed
     * and do not reach the user.
     */
    public void setData(IMUser imUser,
                        String targetId,
                        String conversationType) {

        this.imUser = imUser;
        this.targetId = targetId;
        this.conversationType = conversationType;

        UserLoader.loadUser(imUser.getUid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(user -> {
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Dialog from the last showExchangeDialog call, kept so onMessageEvent can dismiss it.
     */
    public EditConfirmDialog dialog;
    /**
     * Type of the last exchange started, "phone" or "wechat", which onMessageEvent replays. It is
     * null until the first exchange, and exchange(null) returns at once.
     */
    public String pendingType;

    @Override
    public void onClick(View v) {
        // Phone and WeChat share the exchange flow; the other two buttons only open a web page.
        if (v.getId() == R.id.im_btn_phone) {
            exchange("phone");
        } else if (v.getId() == R.id.im_btn_wechat) {
            exchange("wechat");
        } else if (v.getId() == R.id.im_btn_see) {
            // 看房
            WebPageSetting webpage = InitManager.getCachedInitSetting().webpage;
            // The guide opens only when the cached init settings carry a webpage block; otherwise
            // the tap does nothing.
            if (webpage != null) {
                IntentBuilder.from(getContext())
                        .setTargetClass(WebViewActivity.class)
                        .putStringExtra("EXTRA_TITLE_NAME", "看房流程")
                        .putStringExtra("EXTRA", webpage.houseSeeInstruction)
                        .startActivity();
            }
        } else if (v.getId() == R.id.im_btn_deal) {
            // 签约
            WebPageSetting webpage = InitManager.getCachedInitSetting().webpage;
            if (webpage != null) {
                IntentBuilder.from(getContext())
                        .setTargetClass(WebViewActivity.class)
                        .putStringExtra("EXTRA_TITLE_NAME", "签约流程")
                        .putStringExtra("EXTRA", webpage.signInstruction)
                        .startActivity();
            }
        }
    }

    /**
     * The type is stored before the asynchronous call so a later event can repeat it. The fresh
     * UserInfo is passed to showExchangeDialog with the same type. API errors are shown as a toast
     * with the server message, and the loading dialog is managed by DataDialogObserver.
     */
    public final void exchange(String type) {
        if (type == null) {
            return;
        }
        pendingType = type;
        UserCache.getInstance().getUserInfo(true)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<UserInfo>(new LoadingDialog(getContext())) {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                    ToastUtil.show(getContext(), message);
                }

                @Override
                public void onData(UserInfo data) {
                    showExchangeDialog(data, type);
                }
            });
    }

    /**
     * Content depends on type: "phone" shows the current number with a link to change it. Any
     * other type is treated as WeChat and split on whether an account is bound.
     */
    public void showExchangeDialog(UserInfo userInfo, String type) {
        View.OnClickListener exchangeListener = new OnClickListener() {
            @Override
            public void onClick(View v) { // 确认
                // The request is built when the user confirms, so it uses the imUser, targetId and
                // conversationType current at that moment, not those from when the dialog was
                // built.
                LettersExchangeParamBuilder builder = new LettersExchangeParamBuilder();
                builder.toUid = imUser.getUid();
                builder.targetId = targetId;
                builder.type = type;
                builder.conversationType = conversationType;
                ApiClient.getInstance().getUserService().exchangeLetters(builder)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new DataDialogObserver<LettersExchangeParamBuilder>(new LoadingDialog(getContext())) {
                            @Override
                            public void onApiError(int code, String message) {
                                super.onApiError(code, message);
                                ToastUtil.show(getContext(), message);
                            }

                            @Override
                            public void onData(LettersExchangeParamBuilder data) {
                                ToastUtil.show(getContext(), "发起成功");

                            }
                        });
            }
        };

        EditConfirmDialog.Builder builder = new EditConfirmDialog.Builder(getContext());
        // Example: type "wechat" with isBindWechat false makes the positive button open
        // WechatBindActivity, and no exchange request is sent.
        if ("phone".equals(type)) {
            builder.setTitle("确定要交换手机号么？");
            builder.setContent("手机号：" + userInfo.user.phone);
            builder.setPositiveButton(R.string.queding, exchangeListener);
            builder.setEditText("修改", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(new Intent(getContext(), PhoneChangeActivity.class));
                }
            });
        } else {
            if (userInfo.isBindWechat()) {
                builder.setTitle("确定要交换微信号么？");
                builder.setContent("微信号：" + userInfo.user.wechat);
                builder.setPositiveButton(R.string.queding, exchangeListener);
                builder.setEditText("修改", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(new Intent(getContext(), WechatBindActivity.class));
                    }
                });
            } else {
                builder.setTitle("你尚未绑定微信号");
                builder.setPositiveButton("去绑定", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(new Intent(getContext(), WechatBindActivity.class));
                    }
                });
            }
        }
        // A null listener leaves the cancel button with only the dialog's own behaviour.
        builder.setNegativeButton(R.string.cancel, null);
        // Stored in the field so onMessageEvent can find and dismiss it.
        dialog = builder.create();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call in initView, so a detached view stops receiving events.
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Delivered on the main thread, so the dialog dismissal and the new loading dialog both run on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only code 4158 is handled and every other event is ignored. The open dialog is closed
        // first, then exchange reloads the user info and builds a new dialog with current phone or
        // WeChat data.
        if (event.code == 4158) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            exchange(pendingType);
        }
    }
}
