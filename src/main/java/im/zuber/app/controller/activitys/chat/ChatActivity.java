/*
 * Hosts a one-to-one chat screen. The static helpers build its launch intent or unwind the back
 * stack to a matching chat, and onCreate runs initConsumer either directly or after
 * AppConfigHolder finishes initializing. initConsumer fills targetUser, targetId and
 * conversationType from the intent, wires the title bar and adds an IMChatFragment, whose adapter
 * and input control call back into the listener methods here. Permission-gated attachments go
 * through the base permission request, then PermissionHelper, then the annotated methods. Picked
 * or shot images return through onActivityResult to the fragment's input control.
 */
package im.zuber.app.controller.activitys.chat;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import io.reactivex.Observable;

import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonSyntaxException;
import com.trello.rxlifecycle3.android.ActivityEvent;

import rx.RxSchedulers;
import account.MediaUtils;
import account.UserCache;
import api.ApiClient;
import api.observer.BooleanDialogObserver;
import api.observer.DataDialogObserver;
import app.cache.UserLoader;
import app.config5.AppPrefs;
import app.contract.ImConfigs;
import app.dialog.ConfirmDialog;
import app.dialog.select.ListDialog;
import app.dialog.select.LoadingDialog;
import app.dialog2.ChatUserDialog;
import app.event.message.EventBusManager;
import app.filter.FilterUriClient;
import app.chat2.AppConfigHolder;
import app.contract.ImConfigs;
import app.chat2.ContactManager;
import app.util.FilePathUtils;
import app.util.ToastUtil;
import com.zhihu.matisse.Matisse;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;
import messaging.CommonMessageHandler;
import navigation.IntentBuilder;
import permission.chat.PermissionHelper;
import lifecycle.ActivityLifecycle;
import json.JsonUtils;

import im.zuber.android.api.params.CommonsLogParamBuilder;
import im.zuber.android.api.params.letter.LettersShieldParamBuilder;
import im.zuber.android.base.BaseActivity;
import im.zuber.android.beans.bo.LocationSelectResult;
import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.beans.pojo.AppUser;
import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imkit.fragments.IMChatFragment;
import im.zuber.android.imkit.view.IMInputMessageControl;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.android.imlib.exceptions.IMDatabaseException;
import im.zuber.android.imlib.models.IMLocalImage;
import im.zuber.android.imlib.protocol.content.ContactContent;
import im.zuber.android.imlib.protocol.content.LocationContent;
import im.zuber.android.imlib.protocol.content.RoomContent;
import im.zuber.android.imlib.protocol.content.SaleContent;
import im.zuber.android.imlib.protocol.content.ServiceContent;
import im.zuber.android.imlib.protocol.content.SnapshotContent;
import im.zuber.android.imlib.protocol.content.TextContent;
import im.zuber.android.push.component.PushBus;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.AMapActivity;
import im.zuber.app.controller.activitys.AMapExtra;
import im.zuber.app.controller.activitys.StartActivity;
import im.zuber.app.controller.activitys.commons.UserOrRoomAccuseAct;
import im.zuber.app.controller.activitys.contract.v2.ContractLeaseCreateActivity;
import im.zuber.app.controller.activitys.my.EvaluatePublish;
import im.zuber.app.controller.activitys.room.RoomsSelectAct;
import im.zuber.app.controller.activitys.roombed.BedDetailV2Activity;
import im.zuber.app.controller.activitys.sale.SaleDetailActivity;
import im.zuber.app.controller.activitys.sale.SaleSelectAct;
import im.zuber.app.controller.views.chat.ChatTitleUserView;
import im.zuber.app.controller.views.chat.FunctionButton;
import im.zuber.app.view.RoomConversationView;
import im.zuber.common.activitys.photo.ImagePagerActivity;
import im.zuber.common.permission.PermissionUtil;
import im.zuber.common.widget.titlebar.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RuntimePermissions
public class ChatActivity extends ZuberActivity implements
        IMChatAdapter.OnMessageActionListener, IMChatFragment.InputMessageControlProvider, ChatUserDialog.ChatUserListener {
    /**
     * Intent extra keys read back in initConsumer; EXTRA_CHAT_TARGET_USER carries a Parcelable
     * IMUser and the other two carry strings.
     */
    public static final String EXTRA_CONVERSATION_ID = "EXTRA_CONVERSATION_ID";
    public static final String EXTRA_CHAT_TARGET_USER = "EXTRA_CHAT_TARGET_USER";
    public static final String EXTRA_CONVERSATION_TYPE = "EXTRA_CONVERSATION_TYPE";

    /**
     * Created in initChatFragment, so it stays null until initConsumer runs; every listener method
     * that calls it assumes initialization has finished.
     */
    public IMChatFragment chatFragment;
    public TitleBar titleBar;
    public ChatTitleUserView titleUserView;
    public RoomConversationView roomConversationView;

    /**
     * Filled from the intent extras in initConsumer and read afterwards by the listener methods,
     * by ExchangeOptionsDialog through ContactExchangeCallback, and by startOrReuse when it scans
     * other ChatActivity instances; targetUser stays null when the user extra is absent.
     */
    public IMUser targetUser;
    public String conversationType;
    public String targetId;

    /**
     * All three extras should be set because initConsumer reads the type and conversation id
     * unconditionally and closes the screen when the user extra is missing.
     */
    public static Intent createIntent(Context context, IMUser user, String type, String conversationId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_CHAT_TARGET_USER, user);
        intent.putExtra(EXTRA_CONVERSATION_TYPE, type);
        intent.putExtra(EXTRA_CONVERSATION_ID, conversationId);
        return intent;
    }


    /**
     * Pairs the contact stream with a single-item stream of the context, so zipWith emits at most
     * one intent, built by createIntentForUser from the first contact ContactManager delivers.
     */
    public static Observable<Intent> observeIntent(Context context, String uid) {
        Observable<IMUser> observableContact = ContactManager.observeContact(uid);
        Observable<Context> observableContext = Observable.just(context);
        return observableContact.zipWith(observableContext, new BiFunction<IMUser, Context, Intent>() {
            @Override
            public Intent apply(IMUser contact, Context context) throws Exception {
                return ChatActivity.createIntentForUser(context, contact);
            }
        });
    }

    /**
     * A custom flag of 1 gives CUSTOMER_SERVICE and any other value PRIVATE, and the user's uid
     * doubles as conversation id, so a chat with uid u gets targetId u.
     */
    public static Intent createIntentForUser(Context context, IMUser user) {
        String type;
        if (user.getIsCustomUser() == 1) {
            type = "CUSTOMER_SERVICE";
        } else {
            type = "PRIVATE";
        }
        return createIntent(context, user, type, user.getUid());
    }


    /**
     * Passes the uid as both target uid and conversation id, matching the id createIntentForUser
     * assigns.
     */
    public static void startOrReuseByUid(Context context, String uid, Intent intent, boolean isFinishActivity) {
        // 检查是否已存在
        startOrReuse(context, uid, uid, intent, isFinishActivity);
    }


    /**
     * Scans the tracked activity list for a ChatActivity whose target uid and conversation id both
     * match, stopping at its index i. Example: with [Main, Chat(x), Profile] and uid x, i is 1, so
     * Profile is finished; only when isFinishActivity is set is Chat(x) finished too and the
     * intent started, otherwise Chat(x) is left on top and nothing new starts.
     */
    public static void startOrReuse(Context context, String uid, String conversationId, Intent intent, boolean isFinishActivity) {
        // 检查是否已存在
        // 或者存在在尾部直接复用
        String chatTargetId = uid;
        synchronized (ActivityLifecycle.activities) {
            int i = 0;
            for (; i < ActivityLifecycle.activities.size(); i++) {
                final Activity activity = ActivityLifecycle.activities.get(i);
                // Reads targetUser and targetId of other chat instances, so it relies on their
                // initConsumer having set those fields.
                if (activity instanceof ChatActivity &&
                        ((ChatActivity) activity).targetUser.getUid().equals(chatTargetId) &&
                        ((ChatActivity) activity).targetId.equals(conversationId)) {
                    break;
                }
            }
            // 未找到或已在尾部
            if (i >= ActivityLifecycle.activities.size() - 1) {
                context.startActivity(intent);
                return;
            }
            // 当前不是最后
            for (int j = ActivityLifecycle.activities.size() - 1; j > i; j--) {
                final Activity activity = ActivityLifecycle.activities.get(j);
                activity.finish();
            }
            // Without isFinishActivity the matched chat becomes the visible screen again and the
            // passed intent is never started.
            if (isFinishActivity) {
                ActivityLifecycle.activities.get(i).finish();
                context.startActivity(intent);
            }
        }
    }

    /**
     * Runs on the main thread, either straight from onCreate or after AppConfigHolder.init emits;
     * the Boolean is ignored. Views are looked up first, then the extras, and targetUser must be
     * set and checked before the title buttons and the fragment are built because both read its
     * uid.
     */
    public final Consumer<Boolean> initConsumer = new Consumer<Boolean>() {
        @Override
        public void accept(Boolean r) throws Exception {
            titleBar = findViewById(R.id.title_bar);
            titleBar.setBackButtonListener(backClickListener);
            titleUserView = findViewById(R.id.chat_title_user_view);
            roomConversationView = findViewById(R.id.room_conversation_view);

            Intent intent = getIntent();

            // Either string may be null if the intent lacks it; both are passed on as they are to
            // the conversation view and the fragment.
            conversationType = intent.getStringExtra(EXTRA_CONVERSATION_TYPE);
            targetId = intent.getStringExtra(EXTRA_CONVERSATION_ID);

            if (intent.hasExtra(EXTRA_CHAT_TARGET_USER)) {
                targetUser = intent.getParcelableExtra(EXTRA_CHAT_TARGET_USER);
                // Chatting with the signed-in account is refused and the screen closed before the
                // contact is saved or anything else is built.
                if (UserCache.getInstance().isCurrentUserId(targetUser.getUid())) {
                    ToastUtil.show(context, getString(R.string.bunenghezijiliaotian));
                    cancelAndFinish();
                    return;
                }
                // Saving the contact is best-effort: a database failure is only printed and setup
                // continues with the in-memory user.
                try {
                    ContactManager.saveContact(targetUser);
                } catch (IMDatabaseException e) {
                    e.printStackTrace();
                }
            }

            // Reached when the intent had no user extra or the parcel yielded null; the screen
            // closes since every later step dereferences targetUser.
            if (targetUser == null) {
                ToastUtil.show(context, getString(R.string.weizhaodaoxiangguanyonghu));
                cancelAndFinish();
                return;
            }
            // The more menu is added only when the target uid differs from the uid in
            // AppConfigHolder's user config, a separate source from the UserCache check above.
            if (!targetUser.getUid()
                    .equals(AppConfigHolder.getInstance()
                            .userConfig.getUid())) {
                titleBar.setRightIcon(R.drawable.title_bar_icon_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ChatUserDialog(context).setListener(ChatActivity.this).show();
                    }
                });
            }
            // On Huawei push devices the button text reads 举报 instead of 写差评, but both open
            // EvaluatePublish for the target uid.
            final boolean isHuawei = PushBus.isHuawei();
            String rightText = isHuawei ? "举报" : "写差评";
            titleBar.createTextButton(rightText, 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EvaluatePublish.start(ChatActivity.this, ChatActivity.this.targetUser.getUid());
                }
            });


            // Binds the header view with the same target id, type and uid that initChatFragment
            // then passes to the fragment.
            roomConversationView.bindConversation(targetId, conversationType, targetUser.getUid());
            initChatFragment();

            // Loads the current profile on IO and applies it on the main thread; a failure is only
            // printed, leaving the title view without a user or click handler.
            UserLoader.loadUser(targetUser.getUid())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new Consumer<AppUser>() {
                        @Override
                        public void accept(AppUser user) throws Exception {
                            titleUserView.setUser(user);
                            titleUserView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentBuilder.openUserHomepage(ChatActivity.this, targetUser.getUid());
                                }
                            });
                            // 用户名 是否实名认证 头像
                            if (!targetUser.getUserName().equals(user.getName()) ||
                                    !targetUser.getIsIdentityValidate().equals(user.getIsIdentityValidate()) ||
                                    !targetUser.getAvatar().equals(user.getAvatar())
                            ) {
                                EventBusManager.getInstance().post(4106);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }
    };

    /**
     * Passes the target uid, type and id as fragment arguments and registers this activity as
     * adapter listener, input provider and load-complete listener before the fragment is added, so
     * no callback can arrive unregistered.
     */
    private void initChatFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CHAT_MESSAGE_FROM_UID", targetUser.getUid());
        bundle.putString("EXTRA_CHAT_CONVERSATION_TYPE", conversationType);
        bundle.putString("EXTRA_CHAT_TARGET_ID", targetId);
        chatFragment = new IMChatFragment();
        chatFragment.setArguments(bundle);
        chatFragment.setAdapterListener(this);
        chatFragment.setInputProvider(this);
        chatFragment.setLoadCompleteListener(() -> onChatLoadComplete());
        // Same uid comparison as the title bar: the room button is made visible only when the
        // target is someone other than the configured user.
        if (!targetUser.getUid().equals(AppConfigHolder.getInstance().userConfig.getUid())) {
            chatFragment.setRoomButtonVisible2(View.VISIBLE);
        }
        // commitAllowingStateLoss lets the add go through even if initConsumer runs after the
        // activity state was saved, at the cost of the transaction being lost if that state is
        // later restored.
        getSupportFragmentManager().beginTransaction().add(R.id.chat_fragment_chat, chatFragment).commitAllowingStateLoss();
    }

    private void onChatLoadComplete() {
        updateInputControl();
    }

    /**
     * Runs from the fragment's load-complete callback; the input control is fetched at that point
     * and a null control is simply skipped.
     */
    public final void updateInputControl() {
        final IMInputMessageControl inputControl = chatFragment.getInputControl();

        // For another user each call creates a new FunctionButton, adds it to the top area and
        // hands it the target user, id and type; for the configured user the top area is hidden
        // instead.
        if (!targetUser.getUid().equals(AppConfigHolder.getInstance().userConfig.getUid())) {
            if (inputControl != null) {
                final FunctionButton functionButton = new FunctionButton(context);
                inputControl.addTopExtView(functionButton);
                functionButton.show();
                functionButton.setData(targetUser, targetId, conversationType);
            }
        } else {
            if (inputControl != null) {
                inputControl.hideTopExtView();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        setStatusBarColor(this, R.color.chat_title_bar_color);
        // 如果未登录
        if (!UserCache.getInstance().isLoggedIn()) {
            IntentBuilder.from(context).setTargetClass(StartActivity.class).startActivity();
            finish();
            return;
        }
        // Config must be ready before initConsumer reads AppConfigHolder's user config; when it is
        // not, init runs on IO, delivers on the main thread, and bindUntilEvent(DESTROY) drops the
        // result if the activity is destroyed first.
        if (!AppConfigHolder.isInitialized()) {
            AppConfigHolder.init(context)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(RxSchedulers.ioToMain()).subscribe(initConsumer, new Consumer<Throwable>() {
                        // On init failure the error is logged to the server under the CHAT
                        // category, a toast is shown and the screen closes.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            ApiClient.getInstance()
                                    .logError(
                                            CommonsLogParamBuilder.ErrorCategory.CHAT,
                                            "ChatActivity onCreate Error. " + throwable.getMessage(),
                                            throwable
                                    );
                            ToastUtil.show(context, "获取用户信息失败");
                            cancelAndFinish();
                        }
                    });
        } else {
            // With config already present initConsumer runs synchronously; an exception here is
            // printed and logged but, unlike the async path, the activity is not closed.
            try {
                initConsumer.accept(true);
            } catch (Exception e) {
                e.printStackTrace();
                ApiClient.getInstance()
                        .logError(
                                CommonsLogParamBuilder.ErrorCategory.CHAT,
                                "ChatActivity onCreate Error. " + e.getMessage(),
                                e
                        );
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionHelper, which dispatches to the methods annotated with
        // NeedsPermission, OnShowRationale or OnPermissionDenied below.
        PermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }


    /**
     * Asks for confirmation, then calls the shield API with the target uid; bindToLifecycle stops
     * its callbacks when the activity goes away, and an API error shows the server message after
     * the base handler runs.
     */
    @Override
    public void onBlock() {
        new ConfirmDialog.Builder(context)
                .setTitle(R.string.hint)
                .setContent(getString(R.string.laheihounijiangbuzaishoudaodui))
                .setPositiveButton(R.string.enter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LettersShieldParamBuilder builder = new LettersShieldParamBuilder();
                        builder.objectUid = targetUser.getUid();
                        ApiClient.getInstance()
                                .getUserService()
                                .shield(builder)
                                .compose(bindToLifecycle())
                                .compose(RxSchedulers.ioToMain())
                                .subscribe(new BooleanDialogObserver() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtil.show(context, getString(R.string.laheichenggong));
                                    }

                                    @Override
                                    public void onApiError(int cord, String message) {
                                        super.onApiError(cord, message);
                                        ToastUtil.show(context, message);
                                    }
                                });
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Wraps the target uid and user name in a User and passes it to the accuse screen under the
     * accuseObject key.
     */
    @Override
    public void onReport() {
        User user = new User();
        user.id = targetUser.getUid();
        user.username = targetUser.getUserName();
        IntentBuilder.from(this).putParcelableExtra("accuseObject", user).setTargetClass(UserOrRoomAccuseAct.class).startActivity();
    }

    /**
     * Opens the room picker with argument 1 and request code 4105; the picked SnapshotBed comes
     * back in onActivityResult.
     */
    @Override
    public void onRoomClick() {
        startActivityForResult(RoomsSelectAct.createIntent(context, "1", targetUser), 4105);
    }

    /**
     * Sends the bed id directly through the fragment's file-send path, with no picker round-trip.
     */
    @Override
    public void onBedClick(Room bed) {
        chatFragment.onFileSend(bed.getBedId());
    }

    /**
     * Uses the registered launcher instead of a request code, so the result arrives in
     * handleSaleResult rather than onActivityResult.
     */
    @Override
    public void onSaleClick() {
        resultLauncher.launch(SaleSelectAct.createIntent(context, targetUser));
    }

    /**
     * Registered in a field initializer so it exists before the activity starts, since AndroidX
     * requires registerForActivityResult to be called before the STARTED state.
     */
    public ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::handleSaleResult
            );

    /**
     * Only RESULT_OK is handled; the SnapshotBed under RESULT_DATA supplies targetParam, which is
     * sent through onEmojiSend rather than onFileSend.
     */
    private void handleSaleResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            // 从 intent 中取出数据
            final Intent data = result.getData();
            final SnapshotBed sale = data.getParcelableExtra("RESULT_DATA");
            chatFragment.onEmojiSend(sale.targetParam);
        }
    }

    /**
     * Asks the server whether contracts are enabled while a LoadingDialog is shown; true opens
     * ContractLeaseCreateActivity with the target user under CONTRACT_LEASE_CREATE_USER, false
     * shows a hint, and an API error shows the server message.
     */
    @Override
    public void onContractClick() {
        // 检查是否可以使用签合同
        ApiClient.getInstance().getAuthService()
                .checkContractEnabled()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DataDialogObserver<Boolean>(new LoadingDialog(context)) {
                    @Override
                    public void onApiError(int cord, String message) {
                        super.onApiError(cord, message);
                        ToastUtil.show(context, message);
                    }

                    @Override
                    public void onData(Boolean data) {
                        if (data) {
                            IntentBuilder.from(context)
                                    .setTargetClass(ContractLeaseCreateActivity.class)
                                    .putParcelableExtra("CONTRACT_LEASE_CREATE_USER", targetUser)
                                    .start();
                        } else {
                            ToastUtil.showHint(context, "暂不支持签合同");
                        }
                    }
                });
    }

    @NeedsPermission({
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void startVoiceInput() {
        chatFragment.getInputControl().resetInputState();
    }

    /**
     * Two steps: the base requestPermission asks for RECORD_AUDIO with the shown explanation, and
     * only after that grant does PermissionHelper start its audio request.
     */
    @Override
    public void onVoiceToggle() {
        requestPermission("开启录音以及文件读写权限仅作为聊天使用", Manifest.permission.RECORD_AUDIO, new BaseActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                PermissionHelper.requestRecordAudioPermission(ChatActivity.this);
            }
        });

    }

    /**
     * Rationale and denial for the audio group both show the AUDIO_SDCARD dialog, so the user sees
     * the same explanation either way.
     */
    @OnShowRationale({
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void needAudioPermission() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.AUDIO_SDCARD);
    }

    /**
     * Camera rationale and camera denial share the CAMERA_SDCARD dialog type.
     */
    @OnShowRationale({
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void needCameraPermission() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    /**
     * Stores the file MediaUtils returns so the TAKE_PHOTO result can be read back from it; each
     * call replaces the previous file.
     */
    @NeedsPermission({
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void takePhotoWithPermission() {
        photoFile = MediaUtils.takePhoto(this, TAKE_PHOTO);
    }

    /**
     * Set by takePhotoWithPermission and read when the TAKE_PHOTO result arrives; it stays null
     * until a photo has been started, and that branch skips a null file.
     */
    public File photoFile;

    @OnPermissionDenied({
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onCameraDenied() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @OnPermissionDenied({
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onAudioDenied() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.AUDIO_SDCARD);
    }

    /**
     * Storage-only denial and rationale use the SDCARD dialog type, separate from the camera and
     * audio groups that also include storage.
     */
    @OnPermissionDenied({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onSdcardDenied() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.SDCARD);
    }

    @OnShowRationale({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void needSdcardPermission() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.SDCARD);
    }


    /**
     * Location rationale and denial both show the same location permission dialog.
     */
    @OnShowRationale({
            Manifest.permission.ACCESS_FINE_LOCATION,
    })
    public void needLocationPermission() {
        PermissionUtil.showLocationPermissionDialog(this);
    }

    /**
     * Opens IMLocationSelectActivity; the chosen LocationSelectResult comes back under
     * REQUEST_CHOOSE_GEOPOINT.
     */
    @NeedsPermission({
            Manifest.permission.ACCESS_FINE_LOCATION
    })
    public void openLocationSelect() {
        startActivityForResult(IMLocationSelectActivity.createIntent(ChatActivity.this),
                REQUEST_CHOOSE_GEOPOINT);
    }

    /**
     * Request codes must stay distinct from one another and from the literals 4098 and 4105, since
     * onActivityResult branches on the code alone.
     */
    private final int REQUEST_CHOOSE_GEOPOINT = 4109;

    @OnPermissionDenied({
            Manifest.permission.ACCESS_FINE_LOCATION
    })
    public void onLocationDenied() {
        PermissionUtil.showLocationPermissionDialog(this);
    }

    /**
     * Reached once storage is granted; maxCount comes from the storage request and limits the
     * Matisse picker.
     */
    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void needGalleryPermission(int maxCount) {
        showMediaPicker(maxCount);
    }


    /**
     * Offers two sources: album_select opens the Matisse picker limited to maxCount,
     * album_select_system opens the system gallery, and cancel does nothing. Items are matched by
     * their text, so the list and the checks must use the same string resources.
     */
    public final void showMediaPicker(final int maxCount) {
        ListDialog dialog = new ListDialog(this) {
            @Override
            public List<String> getItems() {
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.album_select));
                list.add(getString(R.string.album_select_system));
                return list;
            }

            @Override
            public void onItemSelected(String item) {
                if (item.equals(getString(R.string.album_select))) {
                    // Request code 4098 is handled in onActivityResult through
                    // Matisse.obtainResult.
                    MediaUtils.pickImagesMatisse(ChatActivity.this, maxCount, 4098);
                } else if (item.equals(getString(R.string.album_select_system))) {
                    // true asks the gallery for multiple images; the result returns under
                    // REQUEST_PICK_IMAGE_MULTI and is read from getData or getClipData.
                    MediaUtils.pickImageFromGallery(true, ChatActivity.this, REQUEST_PICK_IMAGE_MULTI);
                }
            }

            @Override
            public void onCancelClick() {

            }
        };
        dialog.show();
        dialog.hideTitle();
    }

    /**
     * Request codes for the camera and the system gallery launches, matched in onActivityResult.
     */
    private final int TAKE_PHOTO = 4096;
    private final int REQUEST_PICK_IMAGE_MULTI = 4100;


    /**
     * Routes the hardware back key through the title bar's back listener and returns true so the
     * key counts as consumed.
     */
    @Override
    public boolean handleBackKey(KeyEvent event) {
        backClickListener.onClick(null);
        return true;
    }

    /**
     * Shared by the title bar back button and the back key: both set RESULT_CANCELED before
     * finishing, so a caller waiting on a result sees a cancel.
     */
    public final View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setResult(RESULT_CANCELED);
            finish();
        }
    };

    @Override
    public void onPhotoClick() {
        // The system request covers READ_EXTERNAL_STORAGE, which the picker needs.
        // PermissionHelper then asks for storage with the photo limit from
        // R.integer.publish_bed_photo_max_number.
        requestPermission("开启文件读写权限仅作为聊天使用", Manifest.permission.READ_EXTERNAL_STORAGE, new BaseActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                PermissionHelper.requestStoragePermission(
                        ChatActivity.this,
                        getResources().getInteger(R.integer.publish_bed_photo_max_number)
                );
            }
        });

    }

    /**
     * Same two-step flow as voice input: CAMERA through the base request, then PermissionHelper's
     * camera request once that is granted.
     */
    @Override
    public void onTakeClick() {
        requestPermission("开启相机以及文件读写权限仅作为聊天使用", Manifest.permission.CAMERA, new BaseActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                PermissionHelper.requestCameraPermission(ChatActivity.this);
            }
        });
    }

    /**
     * Same two-step flow for ACCESS_FINE_LOCATION, which ends in PermissionHelper's location
     * request.
     */
    @Override
    public void onLocationClick() {
        requestPermission("开启定位权限仅作为聊天使用", Manifest.permission.ACCESS_FINE_LOCATION, new BaseActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                PermissionHelper.requestLocationPermission(ChatActivity.this);
            }
        });

    }

    /**
     * Opens the profile of the uid tapped on a message avatar, which may differ from targetUser.
     */
    @Override
    public void onAvatarClick(String customerUid) {
        IntentBuilder.openUserHomepage(ChatActivity.this, customerUid);
    }

    /**
     * Branches on the numeric message type; the first chain covers types 11, 6, 9, 14 and 5 and
     * the second covers 13 and 12, so each type matches at most one branch. JSON parse errors in
     * the first chain are only printed, and the tap then does nothing.
     */
    @Override
    public void onMessageClick(IMMessage message, int position) {
        // Type 11 content is a SnapshotContent whose snapshot.targetParam serves as the bed id for
        // BedDetailV2Activity.
        if (message.getType() == 11) {
            try {
                startActivity(BedDetailV2Activity.createIntent(ChatActivity.this,
                        JsonUtils.getInstance().fromJson(message.getContent(), SnapshotContent.class).snapshot.targetParam,
                        targetUser.getUid()));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if (message.getType() == 6) {
            try {
                RoomContent content = JsonUtils.getInstance().fromJson(message.getContent(), RoomContent.class);
                Room room = content.snapshot;
                if (room != null) {
                    startActivity(BedDetailV2Activity.createIntent(ChatActivity.this, room.getBedId(), targetUser.getUid()));
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if (message.getType() == 9) {
            try {
                RoomContent param = JsonUtils.parse(message.getContent(), RoomContent.class);
                Room room = param.snapshot;
                if (room != null) {
                    startActivity(BedDetailV2Activity.createIntent(ChatActivity.this, room.getBedId(), targetUser.getUid()));
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if (message.getType() == 14) {
            try {
                SaleContent param = JsonUtils.parse(message.getContent(), SaleContent.class);
                if (param.snapshot != null) {
                    SaleDetailActivity.start(this, param.saleId + "");
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if (message.getType() == 5) {
            try {
                LocationContent content = JsonUtils.parse(message.getContent(), LocationContent.class);
                AMapExtra extra = new AMapExtra();
                extra.latLng = new LatLng(content.lat, content.lng);
                extra.addressTitle = content.title;
                extra.addressSubTitle = content.subTitle;
                startActivity(AMapActivity.createIntent(context, extra));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        // Types 13 and 12 parse without a try block, so a JsonSyntaxException from them
        // propagates; for type 13 a null parse result is skipped, otherwise its clickURL goes to
        // FilterUriClient.
        if (message.getType() == 13) {
            ServiceContent content = JsonUtils.parse(message.getContent(), ServiceContent.class);
            if (content != null) {
                FilterUriClient.init(this).sendRequest(content.clickURL);
            }
        } else if (message.getType() == 12) {
            ContactContent content = JsonUtils.parse(message.getContent(), ContactContent.class);
            // get contact message info
            ApiClient.getInstance()
                    .getUserService()
                    .getContactExchange(content.contactId)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new ContactExchangeCallback(this, new LoadingDialog(this), message, content));
        }
    }

    /**
     * Type 3 adds a speaker item labeled from the current AppPrefs setting and type 1 adds fuzhi.
     * Then a message with direct 2 or older than 120000 ms gets shanchu; otherwise one with status
     * 1 and direct 1 gets chehui. Example: a status 1, direct 1 text sent 30 s ago shows fuzhi and
     * chehui, and after 3 minutes it shows fuzhi and shanchu.
     */
    @Override
    public void onMessageLongClick(IMMessage message, int position) {
        final List<String> items = new ArrayList<>();
        if (message.getType() == 3) {
            String stopPlayText = getString(R.string.shiyongtingtongbofang);
            items.add(AppPrefs.isSpeakerOpened() ? stopPlayText : getString(R.string.shiyongyangshengqibofang));
        } else if (message.getType() == 1) {
            items.add(getString(R.string.fuzhi));
        }
        // 2分钟就是120000
        if (message.getDirect() == 2 || (message.getCreateTime() != null && System.currentTimeMillis() - message.getCreateTime() > 120000)) {
            items.add(getString(R.string.shanchu));
        } else {
            if (message.getStatus() == 1 && message.getDirect() == 1) {
                items.add(getString(R.string.chehui));
            }
        }
        // With no item, for example a direct 1 image whose status is not 1 and that is under two
        // minutes old, no dialog appears.
        if (items.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The choice is matched by text against the same resources used to build
                        // the list; anything that is not shanchu, fuzhi or chehui can only be the
                        // speaker item.
                        String selected = items.get(which);
                        if (getString(R.string.shanchu).equals(selected)) {
                            chatFragment.deleteMessage(message);
                        } else {
                            if (getString(R.string.fuzhi).equals(selected)) {
                                try {
                                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                    // Copies only the text field of the parsed TextContent, as
                                    // both label and text; the yifuzhi toast shows even when
                                    // parsing yields null, and an exception is printed and logged
                                    // through AppConfigHolder's logger.
                                    TextContent imMessageBody = JsonUtils.parse(message.getContent(), TextContent.class);
                                    if (imMessageBody != null) {
                                        ClipData clip = ClipData.newPlainText(imMessageBody.content, imMessageBody.content);
                                        clipboard.setPrimaryClip(clip);
                                    }
                                    ToastUtil.show(context, getString(R.string.yifuzhi));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppConfigHolder.getInstance().
                                            logger.error("ChatActtivity", "复制错误=" + message.getContent() + e.getMessage(), e);
                                }

                            } else if (getString(R.string.chehui).equals(selected)) {
                                // The age is checked again at tap time because the dialog may stay
                                // open: a message that passed 120000 ms meanwhile, or has no
                                // create time, gets the explanation dialog instead of a revoke.
                                // The revoke result string is ignored and errors are only printed.
                                if (message.getCreateTime() != null && System.currentTimeMillis() - message.getCreateTime() < 120000) {
                                    CommonMessageHandler.revokeMessage(message.getMessageId(), message.getConversationType(), message.getTargetId())
                                            .compose(RxSchedulers.ioToMain())
                                            .subscribe(new Consumer<String>() {
                                                @Override
                                                public void accept(String s) throws Exception {

                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                    throwable.printStackTrace();
                                                }
                                            });
                                } else {
                                    new ConfirmDialog.Builder(context).setContent(getString(R.string.fasongshijianchaoguofenzhongde))
                                            .setPositiveButton(R.string.i_know, null).show();
                                }

                            } else {
                                // Flips the stored speaker preference; the label is recomputed
                                // from it on the next long press.
                                AppPrefs.toggleSpeakerOpened();
                            }
                        }
                    }
                })
                .show();

    }

    /**
     * Only type 2 opens ImagePagerActivity with all image paths and the tapped position; any other
     * type, or an exception while starting, sends the message serialized as JSON to the trace log.
     */
    @Override
    public void onImageClick(ArrayList<String> allImagePaths, IMMessage message, int position) {
        try {
            if (message.getType() == 2) {
                IntentBuilder.from(context)
                        .putStringListExtra("image_urls", allImagePaths)
                        .putIntExtra("image_index", position)
                        .setTargetClass(ImagePagerActivity.class)
                        .startActivity();
            } else {
                String content = JsonUtils.getInstance().toJson(message);
                ApiClient.getInstance().logTrace("IMImageMessageBody解析失败:ChatActivity.onImageClick(行号:292) message.getContent()=" + content);
            }

        } catch (Exception e) {
            String content = JsonUtils.getInstance().toJson(message);
            ApiClient.getInstance().logTrace("IMImageMessageBody解析失败:ChatActivity.onImageClick(行号:292) message.getContent()=" + content);
            e.printStackTrace();
        }

    }


    /**
     * Dispatches on the request code alone, and each branch checks for an OK result first, so a
     * cancelled pick sends nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4105 is the room picker from onRoomClick; the targetParam of its SnapshotBed goes
        // through onFileSend.
        if (requestCode == 4105) {
            if (resultCode == RESULT_OK) {
                final SnapshotBed sale = data.getParcelableExtra("RESULT_DATA");
                chatFragment.onFileSend(sale.targetParam);
            }
        } else if (TAKE_PHOTO == requestCode) {
            // The file path doubles as thumbnail, and inJustDecodeBounds reads only the size
            // without loading pixels, so a 4000x3000 photo yields width 4000 and height 3000 with
            // no bitmap allocated.
            if (resultCode == RESULT_OK && photoFile != null) {

                List<IMLocalImage> images = new ArrayList<>(1);
                IMLocalImage image = new IMLocalImage();
                image.path = photoFile.getAbsolutePath();
                image.thumnImagePath = photoFile.getAbsolutePath();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
                image.width = options.outWidth;
                image.height = options.outHeight;
                images.add(image);
                // uploadFrom on the shared message handler is set before onImagesSelected so the
                // value is in place when the images are handed over; the gallery branches set
                // select instead.
                ImConfigs.getMessageHandler().uploadFrom = "shoot";
                chatFragment.getInputControl().onImagesSelected(images);
            }
        } else if (REQUEST_CHOOSE_GEOPOINT == requestCode) {
            // The location is sent only when the result actually carries RESULT_DATA.
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("RESULT_DATA")) {
                    LocationSelectResult result = data.getParcelableExtra("RESULT_DATA");
                    chatFragment.sendLocation(result);
                }
            }

        } else if (REQUEST_PICK_IMAGE_MULTI == requestCode) {
            if (RESULT_OK == resultCode) {
                List<IMLocalImage> images = new ArrayList<>();
                // A single pick arrives in getData and a multi-pick in getClipData. The clip
                // data is used when present, otherwise the getData URI is added.
                ClipData clips = data.getClipData();
                Uri dataUri = data.getData();
                if (dataUri != null && clips == null) {
                    IMLocalImage image = new IMLocalImage();
                    // getRealPath turns the content URI into a file path using the app's file
                    // provider authority, since decodeFile needs a path.
                    image.path = FilePathUtils.getRealPath(context, dataUri, "im.zuber.app.fileprovider");
                    image.thumnImagePath = image.path;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(image.path, options);
                    image.width = options.outWidth;
                    image.height = options.outHeight;
                    images.add(image);
                }
                // Each clip item has its path resolved and its bounds decoded the same way as a
                // single pick.
                if (clips != null) {
                    int count = clips.getItemCount();
                    for (int i = 0; i < count; i++) {
                        Uri uri = clips.getItemAt(i).getUri();
                        IMLocalImage image = new IMLocalImage();
                        image.path = FilePathUtils.getRealPath(context, uri, "im.zuber.app.fileprovider");
                        image.thumnImagePath = image.path;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(image.path, options);
                        image.width = options.outWidth;
                        image.height = options.outHeight;
                        images.add(image);
                    }
                }
                // An empty list is still passed on when neither getData nor getClipData gave a
                // URI.
                ImConfigs.getMessageHandler().uploadFrom = "select";
                chatFragment.getInputControl().onImagesSelected(images);
            }
        } else if (4098 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Matisse.obtainResult reads the picked content URIs from the result intent.
                List<Uri> selectedPhotos = Matisse.obtainResult(data);
                if (selectedPhotos != null && !selectedPhotos.isEmpty()) {
                    List<IMLocalImage> images = new ArrayList<>();
                    for (Uri uri : selectedPhotos) {

                        String path = FilePathUtils.getRealPath(context, uri, "im.zuber.app.fileprovider");
                        IMLocalImage image = new IMLocalImage();
                        image.path = path;
                        image.thumnImagePath = image.path;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);
                        image.width = options.outWidth;
                        image.height = options.outHeight;
                        images.add(image);

                    }
                    ImConfigs.getMessageHandler().uploadFrom = "select";
                    IMInputMessageControl control = chatFragment.getInputControl();
                    if (control != null) {
                        control.onImagesSelected(images);
                    }
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


}
