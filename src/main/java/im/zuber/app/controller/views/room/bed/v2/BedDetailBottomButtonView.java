/*
 * Renders one bottom action button for the bed detail screen. setUpView binds its label, colours
 * and click behaviour to one of seven action types for a given ViewUserRoom. Several actions end
 * in a chat: the contact user is saved through ContactManager, then either a bed conversation is
 * fetched from the server and ChatActivity opened for it, or a snapshot of the bed is created and
 * sent as a message in a private conversation. The enquiry path first asks for text in an
 * EnquiryDialog and sends it as the opening message; after that, isEnquiryEver skips the dialog.
 * setUpView must run before any click, because every handler reads viewUserRoom.
 */
package im.zuber.app.controller.views.room.bed.v2;

import android.app.Activity;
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

import app.chat2.AppConfigHolder;
import app.chat2.ContactManager;
import app.chat2.Conversation2;
import app.chat2.ConversationHelper;
import app.dialog.ConfirmDialog;
import app.dialog.select.LoadingDialog;
import app.dialog2.EnquiryDialog;
import app.util.StorageUtils;
import app.util.ToastUtil;

import api.observer.DataDialogObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.annotations.NonNull;

import im.zuber.android.api.params.IdParamBuilder;
import im.zuber.android.api.params.consult.ConsultParamBuilder;
import im.zuber.android.api.params.letter.LettersBedParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.bed.SnapshotBedResult;
import im.zuber.android.beans.dto.letter.ConversationResponse;
import im.zuber.android.beans.dto.room.ViewUserRoom;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.android.imlib.protocol.IMMessageBuilder;
import im.zuber.android.imlib.protocol.content.Snapshot;
import im.zuber.android.imlib.protocol.content.SnapshotContent;
import im.zuber.android.imlib.protocol.content.TextContent;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.chat.ChatActivity;
import im.zuber.app.controller.activitys.chat.MiniAppChatAct;
import im.zuber.app.controller.activitys.my.ScoreAct;
import im.zuber.app.controller.activitys.publish.PublishBedActivity;

import quasarex.UserConverter;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import navigation.IntentBuilder;

import com.jakewharton.rxbinding2.view.RxView;

/**
 * 包含：顾问、预约、私信
 */
public class BedDetailBottomButtonView extends RelativeLayout {
    /**
     * Label of the button; setUpView rewrites its text and colour for each action type.
     */
    public TextView textButton;
    /**
     * Container whose background setUpView swaps between the translucent and the plain style.
     */
    public RelativeLayout buttonContainer;
    /**
     * Assigned only in setUpView; every click handler and chat method reads it, so until then it
     * is null and those paths would throw.
     */
    public ViewUserRoom viewUserRoom;
    /**
     * Created and shown by the enquiry click, then dismissed by the result callbacks of
     * startLetterChat and sendEnquiryMessage; each enquiry click replaces it with a new instance.
     */
    public LoadingDialog loadingDialog;

    /**
     * Every constructor calls initView, so textButton and buttonContainer are bound however the
     * view is created, from code or from XML.
     */
    public BedDetailBottomButtonView(Context context) {
        super(context);
        initView(context);
    }

    public BedDetailBottomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BedDetailBottomButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BedDetailBottomButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    /**
     * Enquiry action. It needs complete user info and a contact user. It then either goes straight
     * to the bed conversation, if an enquiry was already sent, or first collects the enquiry text
     * in a dialog.
     */
    public OnClickListener enquiryClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!IntentBuilder.from(getContext()).checkUserInfo()) {
                return;
            }
            // A fresh dialog on each click. The chat callbacks dismiss whatever this field holds
            // when they finish.
            BedDetailBottomButtonView.this.loadingDialog = new LoadingDialog(getContext());
            User roomUser = viewUserRoom.contactUser;
            // Without a contact user the flow stops with a toast, and the dialog just created is
            // never shown.
            if (roomUser == null) {
                ToastUtil.showToast(getContext(), "该房源无法咨询");
                return;
            }
            // Expects contactUser.avatar to be set, since getAvatarUrl is called on it directly.
            final IMUser contact = UserConverter.create(roomUser.id, roomUser.username, roomUser.avatar.getAvatarUrl(), roomUser.identityValidateStatus);
            // isEnquiryEver becomes true after a successful sendEnquiryMessage, so later clicks
            // open the conversation without asking for text again.
            if (viewUserRoom.isEnquiryEver) {
                loadingDialog.showLoading();
                letterChatFrom(BedDetailBottomButtonView.this, contact);
            } else {
                // The dialog is seeded with enquirySign. On submit it hands back a
                // ConsultParamBuilder whose getSendText becomes the first chat message.
                EnquiryDialog enquiryDialog = new EnquiryDialog(getContext(), viewUserRoom.enquirySign) {
                    @Override
                    public void onSubmitted(ConsultParamBuilder paramBuilder) {
                        loadingDialog.showLoading();

                        final String enquiryText = paramBuilder.getSendText();
                        enquiryFrom(BedDetailBottomButtonView.this, contact, enquiryText);

                    }
                };
                enquiryDialog.show();
            }
        }
    };


    /**
     * Static forwarders that take the view explicitly, so the static nested handlers and anonymous
     * callbacks can reach the instance chat methods.
     */
    public static void privateChatFrom(final BedDetailBottomButtonView buttonView) {
        buttonView.startPrivateChat();
    }

    public static void letterChatFrom(final BedDetailBottomButtonView buttonView, final IMUser contact) {
        buttonView.startLetterChat(contact);
    }

    public static void enquiryFrom(final BedDetailBottomButtonView buttonView, final IMUser contact, final String enquiryText) {
        buttonView.sendEnquiryMessage(contact, enquiryText);
    }

    /**
     * Appointment action: after the user-info gate it only shows a toast saying viewing
     * appointments are not supported.
     */
    public OnClickListener appointmentClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!IntentBuilder.from(getContext()).checkUserInfo()) {
                return;
            }
            User roomUser = viewUserRoom.contactUser;
            ToastUtil.showToast(getContext(), "不支持预约看房");
        }
    };
    public OnClickListener editClickListener = this::onEditClick;

    /**
     * Opens the bed editor for the bed's id. The context must be an Activity for the cast to
     * succeed, and the host activity receives the result under request code 4162.
     */
    private void onEditClick(View v) {
        Bed bed = viewUserRoom.room.bed;
        ((Activity) getContext()).startActivityForResult(PublishBedActivity.createEditIntent(getContext(), bed.id), 4162);
    }

    public OnClickListener letterClickListener = this::onLetterClick;

    /**
     * Letter action: gated on user info, then on IM login. The private chat starts either directly
     * or once login emits.
     */
    private void onLetterClick(View view) {
        if (!IntentBuilder.from(getContext()).checkUserInfo()) {
            return;
        }

        // When not logged in, login runs first and its result is observed on the main thread. A
        // success continues into startPrivateChat, while a failure is only written to the trace
        // log.
        if (!AppConfigHolder.isLogin()) {
            // 未登录
            AppConfigHolder.login(getContext())
                    .compose(RxSchedulers.mainThread())
                    .subscribe(new LoginSuccessHandler(this),
                            new ErrorLogger(this));
        } else {
            startPrivateChat();
        }
    }

    /**
     * Static consumer that holds the view explicitly and starts the private chat when login emits.
     * It does not inspect the emitted Boolean, so any emission, true or false, leads to
     * startPrivateChat.
     */
    private static class LoginSuccessHandler implements Consumer<Boolean> {
        private final BedDetailBottomButtonView outer;

        public LoginSuccessHandler(BedDetailBottomButtonView outer) {
            this.outer = outer;
        }

        @Override
        public void accept(Boolean loginResult) throws Exception {
            privateChatFrom(outer);
        }
    }

    /**
     * Sends a login failure to the server trace log; the user sees no message.
     */
    private static class ErrorLogger implements Consumer<Throwable> {
        private final BedDetailBottomButtonView outer;

        public ErrorLogger(BedDetailBottomButtonView outer) {
            this.outer = outer;
        }

        @Override
        public void accept(Throwable e) throws Exception {
            ApiClient.getInstance().logTrace("RoomDetailBottomView.onClick(!IMClient.isLogin())" + e.toString());
        }
    }

    /**
     * Inflates the button layout into this view as its root, then looks up the label and container
     * by id. The layout must contain both ids.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_beddetail_buttonview, this, true);
        textButton = findViewById(R.id.btn_tx);
        buttonContainer = findViewById(R.id.btn_tx_rl);
    }

    /**
     * Chooses the chat route for the contact user, toasting and stopping when the listing has
     * none.
     */
    public final void startPrivateChat() {
        User roomUser = viewUserRoom.contactUser;
        if (roomUser == null) {
            ToastUtil.showToast(getContext(), "该房源无法私信");
            return;
        }
        final IMUser contact = UserConverter.create(roomUser.id, roomUser.username, roomUser.avatar.getAvatarUrl(), roomUser.identityValidateStatus);

        // The comparison ignores case, so "private" or "Private" also takes the snapshot path in a
        // private conversation. Any other value, including null, opens the bed conversation.
        if ("PRIVATE".equalsIgnoreCase(viewUserRoom.conversationType)) {
            sendSnapshotMessage(contact);
        } else {
            startLetterChat(contact);
        }
    }


    /**
     * Saves the contact, requests the bed conversation for this bed and contact uid, and opens
     * ChatActivity for it on the main thread, with type "BED" and the returned conversation id.
     */
    public final void startLetterChat(final IMUser contact) {
        try {
            ContactManager.saveContactObservable(contact)
                    .flatMap(new Function<IMUser, ObservableSource<Response<ConversationResponse>>>() {
                        @Override
                        public ObservableSource<Response<ConversationResponse>> apply(IMUser imUser) throws Exception {
                            return ApiClient.getInstance().getUserService().getBedConversation(new LettersBedParamBuilder(viewUserRoom.room.getBedId(), imUser.getUid()));
                        }
                    })
                    .compose(RxSchedulers.mainThread())
                    .subscribe(new DataDialogObserver<ConversationResponse>(new LoadingDialog(getContext())) {
                        // The observer is given its own new LoadingDialog. What these callbacks
                        // dismiss is the field dialog, which on the letter path may still be null,
                        // hence the checks.
                        @Override
                        public void onApiError(int i, String s) {
                            super.onApiError(i, s);
                            ToastUtil.showToast(getContext(), s);

                            if (loadingDialog != null) {
                                loadingDialog.dismissLoading();
                            }
                        }

                        @Override
                        public void onData(ConversationResponse response) {
                            // Opens the chat, or reuses an existing one, keyed by contact uid and
                            // conversation id.
                            ChatActivity.startOrReuse(getContext(),
                                    contact.getUid(), response.id,
                                    ChatActivity.createIntent(getContext(), contact, "BED", response.id),
                                    true
                            );

                            if (loadingDialog != null) {
                                loadingDialog.dismissLoading();
                            }
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while the chain is built and subscribed land here; stream
            // errors go to the observer. Nothing is logged or shown unless the exception has a
            // cause, and then free external cache space is logged alongside it.
            e.printStackTrace();
            Throwable innerException = e.getCause();
            if (innerException != null) {
                String avaliableSize = StorageUtils.getExternalCacheAvailableSize(getContext());
                ApiClient.getInstance().logTrace("RoomDetailBottomView.onClick(roomUser)" + avaliableSize + e.getMessage() + innerException.toString());
                ToastUtil.showToast(getContext(), innerException.toString());
            }
        }
    }


    /**
     * Three steps run in order: save the contact, fetch the bed conversation, then send
     * enquiryText into it as a text message. On success ChatActivity opens for the conversation
     * that the sent message targets.
     */
    public final void sendEnquiryMessage(final IMUser contact, String enquiryText) {
        ContactManager.saveContactObservable(contact)
                .flatMap(new Function<IMUser, ObservableSource<Response<ConversationResponse>>>() {
                    @Override
                    public ObservableSource<Response<ConversationResponse>> apply(IMUser imUser) throws Exception {
                        // 发送咨询消息前，先获取一下会话信息
                        return ApiClient.getInstance().getUserService().getBedConversation(new LettersBedParamBuilder(viewUserRoom.room.getBedId(), imUser.getUid()));
                    }
                })
                .flatMap(new Function<Response<ConversationResponse>, ObservableSource<IMMessage>>() {
                    @Override
                    public ObservableSource<IMMessage> apply(Response<ConversationResponse> conversationResponse) throws Exception {
                        // A response code of 0 counts as success. Any other code becomes an error
                        // carrying the server msg, which the error consumer shows as a toast.
                        if (conversationResponse.code == 0) {
                            Conversation2 conversation2 = ConversationHelper.obtainConversation("BED", conversationResponse.result.id, contact.getUid());
                            TextContent textContent = new TextContent();
                            textContent.content = enquiryText;
                            textContent.systemSent = true;
                            IMMessage iMessage = IMMessageBuilder.obtain(contact.getUid(), conversation2.getConversation(), textContent);

                            return conversation2.sendMessage(iMessage, null);
                        }
                        return Observable.error(new Exception("创建会话失败！" + conversationResponse.msg));
                    }
                })
                .compose(RxSchedulers.mainThread())
                .subscribe(new Consumer<IMMessage>() {
                    @Override
                    public void accept(IMMessage iMMessage) throws Exception {
                        // Marks the enquiry as sent on this ViewUserRoom instance only, so the
                        // next enquiry click skips the dialog and calls letterChatFrom.
                        viewUserRoom.isEnquiryEver = true;
                        ChatActivity.startOrReuse(getContext(),
                                contact.getUid(),
                                iMMessage.getTargetId(),
                                ChatActivity.createIntent(getContext(), contact, "BED", iMMessage.getTargetId()),
                                true
                        );
                        if (loadingDialog != null) {
                            loadingDialog.dismissLoading();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The dialog is closed before the message is shown, then the error is
                        // printed and sent to the trace log.
                        if (loadingDialog != null) {
                            loadingDialog.dismissLoading();
                        }
                        if (throwable != null) {
                            ToastUtil.showToast(getContext(), throwable.getMessage());
                            throwable.printStackTrace();
                            ApiClient.getInstance().
                                    logTrace("RoomDetailBottomView#showAskDemandDialog" + throwable.getMessage() + throwable.toString());
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion also dismisses the dialog, so it closes even if the stream
                        // ends without emitting a message.
                        if (loadingDialog != null) {
                            loadingDialog.dismissLoading();
                        }
                    }
                });
    }

    /**
     * Creates a server-side snapshot of this bed and sends it as a snapshot message in the private
     * conversation with the contact. It then opens the chat for that user by uid, not by
     * conversation id.
     */
    public final void sendSnapshotMessage(final IMUser contact) {
        try {
            // This local dialog shadows the field, so the callbacks below close this instance and
            // not the one the enquiry click made.
            LoadingDialog loadingDialog = new LoadingDialog(getContext());
            loadingDialog.showLoading();
            ContactManager.saveContactObservable(contact)
                    .flatMap(new Function<IMUser, ObservableSource<Response<SnapshotBedResult>>>() {
                        // The snapshot id has to be obtained before the message can be built.
                        @Override
                        public ObservableSource<Response<SnapshotBedResult>> apply(IMUser imUser) throws Exception {
                            // 发送快照消息前，先获取一下快照id
                            return ApiClient.getInstance().getTerminal()
                                    .createBedSnapshot(new IdParamBuilder(viewUserRoom.room.getBedId()))
                                    .compose(RxSchedulers.mainThread());
                        }
                    })
                    .flatMap(new Function<Response<SnapshotBedResult>, ObservableSource<IMMessage>>() {
                        @Override
                        public ObservableSource<IMMessage> apply(@NonNull Response<SnapshotBedResult> snapshotResponse) throws Exception {
                            // A non-zero code throws. The error consumer then only logs and closes
                            // the dialog, with no toast.
                            if (snapshotResponse.code != 0) {
                                throw new Exception(snapshotResponse.msg);
                            }

                            // Unlike the enquiry path, this uses the private conversation for the
                            // contact and does not go through the bed conversation.
                            Conversation2 conversation2 = ConversationHelper.obtainPrivateConversation(contact);

                            SnapshotContent snapshotContent = new SnapshotContent();
                            SnapshotBedResult snapshotBedResult = snapshotResponse.result;

                            // When the response carries no result, the message is still sent with
                            // an empty SnapshotContent.
                            if (snapshotBedResult != null) {
                                snapshotContent.bedId = snapshotBedResult.bedId;
                                snapshotContent.snapshotId = snapshotBedResult.id;
                                snapshotContent.snapshot = new Snapshot(snapshotBedResult.snapshot);
                            }

                            IMMessage iMessage = IMMessageBuilder.obtain(contact.getUid(), conversation2.getConversation(), snapshotContent);
                            return conversation2.sendMessage(iMessage, null);
                        }
                    })
                    .compose(RxSchedulers.mainThread())
                    .subscribe(new Consumer<IMMessage>() {
                        @Override
                        public void accept(IMMessage iMMessage) throws Exception {
                            if (null != loadingDialog) {
                                loadingDialog.dismiss();
                            }
                            // Opens or reuses the chat keyed only by the contact's uid.
                            ChatActivity.startOrReuseByUid(getContext(), contact.getUid(), ChatActivity.createIntentForUser(getContext(), contact), true);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A null throwable returns before the dialog is dismissed.
                            if (throwable == null) {
                                return;
                            }
                            throwable.printStackTrace();
                            ApiClient.getInstance().logTrace("RoomDetailBottomView.onClick(roomUser)" + throwable.getMessage() + throwable.toString());
                            if (null != loadingDialog) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
        } catch (Exception e1) {
            e1.printStackTrace();
            Throwable innerException = e1.getCause();
            if (innerException != null) {
                String avaliableSize = StorageUtils.getExternalCacheAvailableSize(getContext());
                ApiClient.getInstance().logTrace("RoomDetailBottomView.onClick(roomUser)" + avaliableSize + e1.getMessage() + innerException.toString());
                ToastUtil.showToast(getContext(), innerException.toString());
            }
        }
    }

    /**
     * Binds the view to a room and an action type, then applies colours. type must not be null,
     * because switching on a null String throws NullPointerException. An unmatched type keeps the
     * current label and adds no click handling, but still gets the colours below.
     */
    public void setUpView(ViewUserRoom viewUserRoom, final String type, boolean isTranslucent) {
        // Called before binding, whatever the action type.
        IntentBuilder.from(getContext()).checkLoggedIn();
        this.viewUserRoom = viewUserRoom;
        switch (type) {
            // Each throttled case uses throttleFirst over one second. Taps at 0 ms, 400 ms and
            // 1200 ms trigger the action twice, at 0 and 1200.
            case "message":
                textButton.setText("发消息");
                RxView.clicks(this)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                if (!IntentBuilder.from(getContext()).checkUserInfo()) {
                                    return;
                                }
                                // Opens the mini-app chat with the room's messageInfo after the
                                // user-info gate.
                                MiniAppChatAct.start(getContext(), viewUserRoom.messageInfo);
                            }
                        });
                break;
            // Fetches the bed's contact details from the server on every click, with no user-info
            // gate, and shows them in a confirm dialog.
            case "ask_contact":
                textButton.setText("联系");
                RxView.clicks(this)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                ApiClient.getInstance()
                                        .getTerminal()
                                        .getBedContact(viewUserRoom.room.getBedId(), null)
                                        .compose(RxSchedulers.mainThread())
                                        .subscribe(new DataDialogObserver<String>() {
                                            @Override
                                            public void onApiError(int i, String s) {
                                                super.onApiError(i, s);
                                                // Error code 150311 gets a confirm dialog instead of
                                                // a toast. It shows the server text, or a fixed text
                                                // when that is empty, plus a button opening
                                                // ScoreAct. Every other error is only toasted.
                                                if (i == 150311) {
                                                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getContext());
                                                    if (TextUtils.isEmpty(s)) {
                                                        builder.setContent("积分不足，无法查看联系方式");
                                                    } else {
                                                        builder.setContent(s);
                                                    }

                                                    builder.setPositiveButton("如何获取积分", new OnClickListener() {
                                                        @Override
                                                        public void onClick(View view1) {
                                                            ScoreAct.start(getContext());
                                                        }
                                                    });
                                                    builder.setCloseVisible(true);
                                                    builder.create();
                                                } else {
                                                    ToastUtil.showToast(getContext(), s);
                                                }
                                            }

                                            @Override
                                            public void onData(String contact) {
                                                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getContext());
                                                builder.setTitle("联系方式");
                                                builder.setCloseVisible(true);
                                                builder.setContent(contact);
                                                builder.setPositiveButton("复制", new OnClickListener() {
                                                    @Override
                                                    public void onClick(View view1) {
                                                        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                                        if (null != cmb) {
                                                            ClipData clipData = ClipData.newPlainText("newPlainTextLabel", contact);
                                                            if (null != clipData) {
                                                                cmb.setPrimaryClip(clipData);
                                                                ToastUtil.showSuccess(getContext(), getContext().getString(R.string.yifuzhidaojiantieban));
                                                            }
                                                        }
                                                    }
                                                });

                                                builder.create();
                                            }
                                        });
                            }
                        });

                break;
            case "letter":
                textButton.setText("私信");
                RxView.clicks(this)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // Reuses the letter listener. The null view is never read by
                                // onLetterClick.
                                letterClickListener.onClick(null);
                            }
                        });
                break;
            case "order":
                textButton.setText("预定");
                // A plain listener without throttling that only toasts that booking is not
                // supported.
                this.setOnClickListener((v) -> {
                    ToastUtil.showToast(getContext(), "不支持预定");
                });
                break;
            case "enquiry":
                // Same label as the letter case, but clicks run the enquiry flow.
                textButton.setText("私信");
                RxView.clicks(this)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                enquiryClickListener.onClick(null);
                            }
                        });
                break;
            case "appointment":
                textButton.setText("预约看房");
                RxView.clicks(this)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                appointmentClickListener.onClick(null);
                            }
                        });
                break;
            case "edit":
                textButton.setText("编辑");
                // A plain, unthrottled listener that opens the bed editor.
                this.setOnClickListener(this.editClickListener);
                break;
        }

        // A translucent style gives white text on the primary rounded background; otherwise the
        // text is gray on the white-gray background.
        textButton.setTextColor(ContextCompat.getColor(getContext(), isTranslucent ? R.color.white : R.color.gray_666));
        int backgroundResourceId = isTranslucent
                ? R.drawable.button_primary_radius_selector
                : R.drawable.button_white_gray_selector;
        buttonContainer.setBackgroundResource(backgroundResourceId);
    }
}
