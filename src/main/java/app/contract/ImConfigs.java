/*
 * Wires the app's services into the chat library: notification handling, app settings, logging and
 * error reporting, message upload and send hooks, websocket hosts, the login-user lookup and a
 * file download hook. Four static fields are built in the first static block, the host lists in
 * the second and the token provider in the third, all during class initialization. buildImOptions
 * gathers them into one ImOptions through its Builder, adding a user provider and a conversation
 * listener. The notification handler and notifyNewMessage share the mutable newMessageCount and
 * notifier fields. The upload hooks fetch an upload token, push the local file and rewrite the
 * message content with the remote URL before sending.
 */
package app.contract;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import account.InitManager;
import account.NotificationHelper;
import account.UserCache;

import app.chat2.AppConfigHolder;
import app.chat2.ContactManager;

import io.reactivex.Observable;

import com.qiniu.android.http.ResponseInfo;

import app.util.ArrayUtils;
import app.util.Logger;
import app.util.StorageUtils;

import download.DownloadEvent;
import download.DownloadManager2;

import im.zuber.android.api.params.CommonsLogParamBuilder;
import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.android.api.params.letter.LetterRequestBody;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.SequenceResult;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.init.InitSetting;
import im.zuber.android.beans.dto.init.WebsocketSetting;
import im.zuber.android.beans.dto.letter.LetterResponse;
import im.zuber.android.beans.dto.letter.NettyLetter;
import im.zuber.android.beans.dto.letter.NettyUser;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.database.pojo.IMMessageConversation;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.android.imlib.models.IMMyUser;
import im.zuber.android.imlib.protocol.content.ImageMessage;
import im.zuber.android.imlib.protocol.content.TextContent;
import im.zuber.android.imlib.protocol.content.VoiceMessage;
import im.zuber.android.imlib.protocol.request.IMMessageRequest;
import im.zuber.android.imlib.protocol.response.IMLetterResponse;
import im.zuber.app.R;
import im.zuber.app.ZuberApplication;
import im.zuber.app.controller.activitys.StartActivity;
import im.zuber.app.controller.activitys.commons.UserOrRoomAccuseAct;
import im.zuber.app.controller.activitys.contract.ContractEarnestCreateActivity;
import im.zuber.app.controller.activitys.wallet.RechargeAccountActivity;

import imconfig.AppConfig;
import imconfig.ConversationListener;
import imconfig.ImLogger;
import imconfig.MessageHandler;
import imconfig.NotificationHandler;
import imconfig.TokenProvider;
import imconfig.UserProvider;

import image.ImageUrls;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

import json.JsonUtils;

import api.ApiClient;

import app.config5.AppPrefs;

import navigation.IntentBuilder;

import text.TextViews;

import app.upload.UploadManager;

import widget.ClickListener;

/**
 * Holds only static members: the fields act as process-wide singletons that the chat library
 * receives through buildImOptions, and the getters expose the same instances to code that runs
 * inside the hooks.
 */
public class ImConfigs {

    /**
     * Counts incoming messages from other users since the last clearNotifications;
     * notifyNewMessage increments it and shows the running total, and clearNotifications resets it
     * to zero.
     */
    public static int newMessageCount;
    /** The official customer-service account: the user IMDatabaseHelper seeds and getBusinessId() names. */
    public static final IMUser OFFICIAL_SERVICE = new IMUser("73", "官方客服", "http://resource.example/official_avatar.png", 1, 1, 0L);
    /**
     * Stays null until the first notifyNewMessage call creates it; clearNotifications checks for
     * null so clearing before any message arrives does nothing.
     */
    public static NotificationHelper notifier;
    public static final MessageHandler messageHandler;
    public static final NotificationHandler messageProvider;
    /**
     * Fallback websocket hosts for non-production servers, used when the cached init setting has
     * no usable list.
     */
    public static final List<String> testHosts;
    /**
     * Fallback websocket hosts for production and preview servers, tried in the order they are
     * added in the second static block.
     */
    public static final List<String> onlineHosts;

    static {
        // The static blocks run in textual order during class initialization, so every final field
        // is assigned before any static method of this class can run.
        messageProvider = new NotificationHandler() {

            @Override
            public Notification buildForegroundNotification() {
                // A separate helper with no sound URI and no vibration, so the ongoing
                // notification stays silent, unlike the lazily created message notifier.
                NotificationHelper notificationHelper = new NotificationHelper(ZuberApplication.instance) {
                    @Override
                    public Uri getSoundUri() {
                        return null;
                    }

                    @Override
                    public boolean shouldVibrate() {
                        return false;
                    }
                };

                // Tapping the ongoing notification opens StartActivity in a new task with the
                // NOTIFICATION extra set to true; FLAG_ACTIVITY_NEW_TASK is needed because the
                // activity is started from the application context rather than from an activity.
                Intent notificationIntent = new Intent(ZuberApplication.instance, StartActivity.class);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                notificationIntent.putExtra("NOTIFICATION", true);
                // FLAG_IMMUTABLE keeps the intent from being altered by whoever fires it, and
                // FLAG_UPDATE_CURRENT replaces the extras of a matching earlier PendingIntent
                // instead of reusing stale ones.
                PendingIntent contextIntent = PendingIntent.getActivity(ZuberApplication.instance, 0,
                        notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                String appName = ZuberApplication.instance.getString(R.string.app_name);
                return notificationHelper.buildOngoingNotification(
                        appName + "正在运行",
                        "点击打开应用",
                        contextIntent
                );
            }

            @Override
            public void notifyNewMessage(IMMessage imMessage) {
                // Created lazily on the first incoming message; the overrides read AppPrefs when
                // called rather than copying the settings at creation time.
                if (getNotifier() == null) {
                    setNotifier(new NotificationHelper(ZuberApplication.instance) {
                        @Override
                        public Uri getSoundUri() {
                            // With voice enabled the sound is the raw notification_message
                            // resource addressed through an android.resource URI built from the
                            // package name; otherwise null, meaning no sound from this helper.
                            return AppPrefs.isSettingVoice() ?
                                    Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.raw.notification_message) : null;
                        }

                        @Override
                        public boolean shouldVibrate() {
                            return AppPrefs.isSettingShock();
                        }
                    });
                }
                String fromUid = imMessage.getFromUid();
                // Messages the logged-in user sent themselves are skipped; when nobody is logged
                // in every message counts as incoming.
                IMUser user = AppConfigHolder.getOptions().userProvider.getLoginUser();
                if (user == null || !fromUid.equals(user.getUid())) {
                    // The count grows per message and is shown as a total, so three messages from
                    // anyone before a clear produce the text with 3 in it.
                    newMessageCount++;
                    Intent notificationIntent = new Intent(ZuberApplication.instance, StartActivity.class);
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    notificationIntent.putExtra("NOTIFICATION", true);
                    // The target URI depends on the conversation type, compared
                    // case-insensitively: BED and APARTMENT conversations open by target id, any
                    // other type opens the sender's chat by uid.
                    if (imMessage.getConversationType().equalsIgnoreCase("BED")) {
                        notificationIntent.setData(Uri.parse("example://chatbed/" + imMessage.getTargetId()));
                    } else if (imMessage.getConversationType().equalsIgnoreCase("APARTMENT")) {
                        notificationIntent.setData(Uri.parse("example://chatapartment/" + imMessage.getTargetId()));
                    } else {
                        notificationIntent.setData(Uri.parse("example://chat/" + imMessage.getFromUid()));
                    }
                    PendingIntent pendingIntent = PendingIntent.getActivity(ZuberApplication.instance, 0,
                            notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    NotificationHelper currentNotifier = getNotifier();
                    // A single notification is updated with the running total rather than one
                    // notification per message.
                    currentNotifier.show("收到新消息", "您收到了" + newMessageCount + "条新的私信", pendingIntent);
                }
            }

            @Override
            public void clearNotifications() {
                // Resetting the counter first means the next incoming message starts the total at
                // 1 again.
                newMessageCount = 0;
                if (getNotifier() != null) {
                    getNotifier().cancel();
                }
            }
        };

        appConfig = new AppConfig() {
            @Override
            public boolean isCustomUser() {
                UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
                return userInfo != null && userInfo.user.userType != 4;
            }
            @Override
            public String getBusinessId() {
                // Returns the same id as the OFFICIAL_SERVICE user's uid and the conversation type
                // that getUnreadCount treats specially.
                return "73";
            }
            @Override
            public String getStaticMapUrl(double latitude, double longitude, int width, int height) {
                // Builds a static-map image URL with a red mid marker at the point; for latitude
                // 31.2, longitude 121.5, width 300 and height 200 the tail reads
                // zoom=15&size=300*200.
                return "https://restapi.amap.com/v3/staticmap?markers=mid,0xFF0000,:" + latitude + ","
                        + longitude + "&key=YOUR_AMAP_KEY&zoom=15&size=" + width + "*" + height;
            }
            @Override
            public boolean isSpeakerOpened() {
                return AppPrefs.isSpeakerOpened();
            }
        };

        imLogger = new ImLogger() {
            // Maps a report message to the time it was last sent to the server; reportOnce and
            // reportErrorOnce share it and key only by message text, so one of them sending a
            // message also mutes the other for that message.
            public final Map<String, Long> lastReportTimes = new HashMap<>();
            @Override
            public void info(String tag, String content) {
                Logger.info(tag, content);
            }
            @Override
            public void debug(String tag, String content) {
                Logger.debug(tag, content);
            }
            @Override
            public void logError(String tag, String content, Throwable error) {
                // Only tag and content reach Logger.error; the throwable is used by the reporting
                // methods that call this one.
                Logger.error(tag, content);
            }
            @Override
            public void reportOnce(String tag, String message) {
                // The message is always logged locally; only the server report is throttled.
                debug(tag, message);
                String key = message;
                if (lastReportTimes.containsKey(key)) {
                    Long lastReportTime = lastReportTimes.get(key);
                    // The window is 1000 * 60 * 60 = 3,600,000 ms, one hour: a message sent at
                    // minute 0 is dropped at minute 30 and sent again at minute 61, which also
                    // resets its timestamp.
                    if (lastReportTime != null && System.currentTimeMillis() - lastReportTime < 1000 * 60 * 60) {
                        return; // 1小时内不重复上报
                    }
                }
                lastReportTimes.put(key, System.currentTimeMillis());
                // Sent with a null throwable under the CHAT error category.
                ApiClient.getInstance().logError(CommonsLogParamBuilder.ErrorCategory.CHAT, message, null);
            }
            @Override
            public void reportErrorOnce(String tag, String message, Throwable throwable) {
                logError(tag, message, throwable);
                String key = message;
                if (lastReportTimes.containsKey(key)) {
                    Long lastReportTime = lastReportTimes.get(key);
                    // Same one-hour window as reportOnce, but the throwable is logged locally and
                    // included in the server report.
                    if (lastReportTime != null && System.currentTimeMillis() - lastReportTime < 1000 * 60 * 60) {
                        return; // 1小时内不重复上报
                    }
                }
                lastReportTimes.put(key, System.currentTimeMillis());
                ApiClient.getInstance().logError(CommonsLogParamBuilder.ErrorCategory.CHAT, message, throwable);
            }
            @Override
            public void reportError(String tag, String content, Throwable error) {
                // Unlike the report-once methods this sends every call to the server with no
                // throttling.
                logError(tag, content, error);
                ApiClient.getInstance().logError(CommonsLogParamBuilder.ErrorCategory.CHAT, content, error);
            }
            @Override
            public void reportError(String tag, String content) {
                reportError(tag, content, null);
            }
            @Override
            public void traceLog(String tag, String content) {
                Logger.debug(tag, content);
            }
            @Override
            public Observable<Response<List<String>>> fetchPersonaToken() {
                // Requests an upload token from the house service with the category set to
                // persona; the caller receives the raw response observable.
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("category", "persona");
                return ApiClient.getInstance().getHouseService().getToken(params);
            }
            @Override
            public String uploadLog(String fileName, String logContent) {
                // Uploads the log text as bytes under the given file name and returns the upload
                // response JSON as a string.
                ResponseInfo response = UploadManager.getInstance().uploadBytes(fileName, logContent.getBytes());
                return response.response.toString();
            }
        };
        messageHandler = new MessageHandler() {
            @Override
            public String getImageUrl(int maxSize, ImageMessage imageMessage) {
                // Uses the image's own width when it is known and no larger than maxSize,
                // otherwise maxSize: with maxSize 720 a 480-wide image gives 480, while a
                // 1000-wide or 0-width image gives 720.
                int finalWidth = imageMessage.width <= maxSize && imageMessage.width != 0 ? imageMessage.width: maxSize;
                return ImageUrls.sizedUrl(finalWidth, imageMessage.remoteURL);
            }
            @Override
            public void bindTextContent(IMChatAdapter adapter, TextView tvMessage, IMMessage imMessage) {
                try {
                    String content = imMessage.getContent();
                    // Content that looks like a JSON object is parsed as TextContent and its
                    // content field is shown, so {"content":"hi"} displays hi while plain text is
                    // shown as is; a null parse result shows empty text.
                    if (content.startsWith("{") && content.endsWith("}")) {
                        TextContent textContent = JsonUtils.parseJson(content, TextContent.class);
                        content = textContent != null ? textContent.content : "";
                    }
                    // The last argument tells TextViews.setText whether the message's direct value
                    // is 2; any exception while reading, parsing or binding leaves the view
                    // unchanged.
                    TextViews.setText(tvMessage.getContext(), tvMessage, content, imMessage.getDirect() == 2);
                } catch (Exception e) {

                }
            }
            @Override
            public void bindTextContentAlt(IMChatAdapter adapter, TextView tvMessage, IMMessage imMessage) {
                // Same steps as bindTextContent, offered under a second hook name.
                try {
                    String content = imMessage.getContent();
                    if (content.startsWith("{") && content.endsWith("}")) {
                        TextContent textContent = JsonUtils.parseJson(content, TextContent.class);
                        content = textContent != null ? textContent.content : "";
                    }
                    TextViews.setText(tvMessage.getContext(), tvMessage, content, imMessage.getDirect() == 2);
                } catch (Exception e) {

                }
            }
            @Override
            public void showTextActions(TextView textView, IMMessage imMessage) {
                // Each Link matches its literal text inside the message view and makes that phrase
                // clickable in the same blue without underline; ClickListener carries the message
                // so the handler reads it as data.
                final com.klinker.android.link_builder.Link earnestItem = new com.klinker.android.link_builder.Link("示例找房定金协议")
                        .setTextColor(Color.parseColor("#3385FF"))
                        .setUnderlined(false)
                        .setOnClickListener(new ClickListener<IMMessage>(imMessage) {
                            @Override
                            public void onClick(String clickedText) {
                                // Opens the earnest-agreement screen with the message's sender as
                                // the counterparty, started in a new task because the context is
                                // the application.
                                IMUser toUser = data.getFromUser();
                                IntentBuilder.from(ZuberApplication.instance)
                                        .setTargetClass(ContractEarnestCreateActivity.class)
                                        .putParcelableExtra("EXTRA_EARNEST_USER", toUser)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .start();
                            }
                        });
                com.klinker.android.link_builder.Link reportItem = new com.klinker.android.link_builder.Link("立即举报")
                        .setTextColor(Color.parseColor("#3385FF"))
                        .setUnderlined(false)
                        .setOnClickListener(new ClickListener<IMMessage>(imMessage) {
                            @Override
                            public void onClick(String clickedText) {
                                // Resolves the message's receiver through ContactManager on the
                                // schedulers from applySchedulers, then opens the accuse screen
                                // with a User carrying only that id and username; lookup errors
                                // are only printed.
                                ContactManager.observeContact(data.getToUid())
                                        .compose(rx.RxSchedulers.applySchedulers())
                                        .subscribe(new io.reactivex.functions.Consumer<IMUser>() {
                                            @Override
                                            public void accept(IMUser imUser) throws Exception {
                                                User user = new User();
                                                user.id = imUser.getUid();
                                                user.username = imUser.getUserName();
                                                IntentBuilder.from(ZuberApplication.instance)
                                                        .setTargetClass(UserOrRoomAccuseAct.class)
                                                        .putParcelableExtra("accuseObject", user)
                                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                        .startIntent();
                                            }
                                        }, new io.reactivex.functions.Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                throwable.printStackTrace();
                                            }
                                        });
                            }
                        });
             com.klinker.android.link_builder.Link rechargeNowItem = new com.klinker.android.link_builder.Link("进行充值")
                            .setUnderlined(false)
                            .setTextColor(Color.parseColor("#3385FF"))
                            .setOnClickListener(new com.klinker.android.link_builder.Link.OnClickListener() {
                                @Override
                                public void onClick(@androidx.annotation.NonNull String actionName) {
                                    // Starts the recharge screen from the application context
                                    // using the intent from createIntentWithMode with true.
                                    Context context = ZuberApplication.instance;
                                    context.startActivity(RechargeAccountActivity.createIntentWithMode(context, true));
                                }
                            });
                List<com.klinker.android.link_builder.Link> actionItems = new ArrayList<>(3);
                actionItems.add(earnestItem);
                actionItems.add(reportItem);
                actionItems.add(rechargeNowItem);
                // All three links are applied to the same TextView in one build call, so a message
                // containing several of the phrases gets each one linked.
                com.klinker.android.link_builder.LinkBuilder.on(textView)
                        .addLinks(actionItems)
                        .build();
            }
            @Override
            public Observable<IMMessage> uploadVoiceMessage(IMMessage imMessage) {
                // Messages whose type is not 3 pass through unchanged, so this hook can be applied
                // to every outgoing message.
                if (imMessage.getType() != 3) {
                    return Observable.just(imMessage);
                }
                FileTokenParamBuilder paramBuilder = new FileTokenParamBuilder();
                paramBuilder.category = "letter";
                paramBuilder.count = 1;
                // The token request runs on the background scheduler; its single letter-category
                // token is paired with the message by zipWith, and because Observable.just emits
                // once the result emits at most one message.
                Observable<Response<List<String>>> networkObserver = ApiClient.getInstance()
                        .getHouseService().getToken(paramBuilder.build())
                        .compose(rx.RxSchedulers.background());
                return networkObserver.zipWith(Observable.just(imMessage), new io.reactivex.functions.BiFunction<Response<List<String>>, IMMessage, IMMessage>() {
                    @Override
                    public IMMessage apply(Response<List<String>> result, IMMessage message) throws Exception {
                        // Each failed check throws, which turns into an error on the returned
                        // observable and stops the send: null response, non-zero code, missing
                        // list or empty first token.
                        if (result == null) {
                            throw new NullPointerException("sendVoice response is null.");
                        }
                        if (result.code != 0) {
                            throw new IllegalStateException("sendVoice response code is not success.");
                        }
                        if (result.result == null || result.result.isEmpty()) {
                            throw new NullPointerException("sendVoice response result is null.");
                        }
                        String token = result.result.get(0);
                        if (TextUtils.isEmpty(token)) {
                            throw new NullPointerException("sendVoice response token is empty.");
                        }
                        // The message content is JSON for a VoiceMessage whose localPath must
                        // point to an existing file before any upload is attempted.
                        VoiceMessage voiceMessage = JsonUtils.fromJson(message.getContent(), VoiceMessage.class);
                        File voiceFile = new File(voiceMessage.localPath);
                        if (!voiceFile.exists()) {
                            throw new NullPointerException("sendVoice voice file is not exist.");
                        }
                        // The upload runs synchronously inside apply, on whatever thread the
                        // zipped token response arrives on.
                        ResponseInfo image = UploadManager.getInstance().uploadFile(voiceFile, token);
                        // A transport-level failure or missing body throws; a body with a non-zero
                        // code throws with the server's msg text.
                        if (image.isOK() && image.response != null) {
                            int code = image.response.getInt("code");
                            if (code != 0) {
                                throw new IllegalStateException(image.response.getString("msg"));
                            }
                            // The playable address is read from result.audio.src in the upload
                            // response; the message content is then rewritten as JSON that now
                            // includes remoteURL.
                            voiceMessage.remoteURL = image.response.getJSONObject("result").getJSONObject("audio").getString("src");
                            if (TextUtils.isEmpty(voiceMessage.remoteURL)) {
                                throw new NullPointerException("sendVoice server response src is null." + image.response.toString());
                            } else {
                                message.setContent(JsonUtils.toJson(voiceMessage));
                                return message;
                            }
                        } else {
                            throw new IllegalStateException("sendVoice Qiuniu response error.");
                        }
                    }
                });
            }
            @Override
            public Observable<IMMessage> uploadImageMessage(IMMessage imMessage) {
                // Messages whose type is not 2 pass through unchanged.
                if (imMessage.getType() != 2) {
                    return Observable.just(imMessage);
                }
                FileTokenParamBuilder paramBuilder = new FileTokenParamBuilder();
                paramBuilder.category = "letter";
                paramBuilder.count = 1;
                // Unlike the voice path, this token request also sends the handler's uploadFrom
                // value as from.
                paramBuilder.from = ImConfigs.getMessageHandler().uploadFrom;
                Observable<Response<List<String>>> networkObserver = ApiClient.getInstance()
                        .getHouseService().getToken(paramBuilder.build())
                        .compose(rx.RxSchedulers.background());
                return networkObserver.zipWith(Observable.just(imMessage), new io.reactivex.functions.BiFunction<Response<List<String>>, IMMessage, IMMessage>() {
                    @Override
                    public IMMessage apply(Response<List<String>> result, IMMessage message) throws Exception {
                        if (result == null) {
                            throw new NullPointerException("sendImage response is null.");
                        }
                        if (result.code != 0) {
                            throw new IllegalStateException("sendImage response code is not success.");
                        }
                        if (result.result == null || result.result.isEmpty()) {
                            throw new NullPointerException("sendImage response result is null.");
                        }
                        String token = result.result.get(0);
                        if (TextUtils.isEmpty(token)) {
                            throw new NullPointerException("sendImage response token is empty.");
                        }
                        ImageMessage imageMessage = JsonUtils.fromJson(message.getContent(), ImageMessage.class);
                        File imageFile = new File(imageMessage.localFilePath);
                        if (!imageFile.exists()) {
                            // A missing local image is reported to the server at most once per
                            // hour per message text, then the send fails.
                            ImConfigs.getImLogger().reportOnce(ImConfigs.getLogTag(), "IM发送图片，发生图片文件不存在，消息中的路径"
                                    + imageMessage.localFilePath + "图片路径: " + imageFile.getAbsolutePath());
                            throw new NullPointerException("sendImage image file is not exist.");
                        }
                        File uploadFile = null;
                        try {
                            // Compression writes into the app's image directory; the threshold of
                            // 500 passed to ignoreBy decides which files Luban leaves
                            // uncompressed, and get() runs synchronously and returns the resulting
                            // file list.
                            final String imageDir = StorageUtils.getImageDir(ZuberApplication.instance);
                            if (AppConfigHolder.debug) {
                                ImConfigs.getImLogger().info(getLogTag(), "开始压缩图片，压缩图片存放位置: " + imageDir + "，图片原始大小：" + (imageFile.length() / 1024));
                            }
                            List<File> files = top.zibin.luban.Luban.with(ZuberApplication.instance)
                                    .ignoreBy(500)
                                    .setTargetDir(imageDir)
                                    .load(imageFile)
                                    .get();
                            uploadFile = files.get(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ImConfigs.getImLogger().info(ImConfigs.getLogTag(), "压缩失败" + e.getMessage());
                        }
                        // Sizes in these debug logs are in kilobytes, from length / 1024.
                        if (AppConfigHolder.debug && uploadFile != null) {
                            ImConfigs.getImLogger().info(ImConfigs.getLogTag(), "压缩后路径: " + uploadFile.getAbsolutePath() + "，压缩后大小：" + (uploadFile.length() / 1024));
                        }
                        // 压缩后的文件更小时才上传压缩文件
                        boolean uploadedCompress = uploadFile != null && uploadFile.length() < imageFile.length();
                        // Example: a 2048 KB original compressed to 300 KB uploads the compressed
                        // file; if compression yields 2100 KB or fails, the original is uploaded.
                        ResponseInfo image = UploadManager.getInstance().uploadFile(uploadedCompress ? uploadFile : imageFile, token);
                        if (image.isOK() && image.response != null) {
                            int code = image.response.getInt("code");
                            if (code != 0) {
                                throw new IllegalStateException(image.response.getString("msg"));
                            }
                            // The remote address comes from result.image.src; a non-zero code
                            // throws with the server msg, and an empty src throws with the full
                            // response text.
                            imageMessage.remoteURL = image.response.getJSONObject("result").getJSONObject("image").getString("src");
                            if (TextUtils.isEmpty(imageMessage.remoteURL)) {
                                throw new NullPointerException("sendImage server response src is null." + image.response.toString());
                            } else {
                                message.setContent(JsonUtils.toJson(imageMessage));
                                return message;
                            }
                        } else {
                            throw new IllegalStateException("sendImage Qiuniu response error.");
                        }
                    }
                });
            }
            @Override
            public Observable<Response<IMLetterResponse>> sendLetter(IMMessageRequest request) {
                // Copies the library's request fields one by one into the app's letter request
                // body for the user service.
                LetterRequestBody letterRequestBody = new LetterRequestBody();
                letterRequestBody.conversationType = request.conversationType;
                letterRequestBody.targetId = request.targetId;
                letterRequestBody.requestId = request.requestId;
                letterRequestBody.letterType = request.letterType;
                letterRequestBody.type = request.type;
                letterRequestBody.content = request.content;
                return ApiClient.getInstance().getUserService().sendLetter(letterRequestBody)
                        .map(new Function<Response<LetterResponse>, Response<IMLetterResponse>>() {
                            @Override
                            public Response<IMLetterResponse> apply(Response<LetterResponse> response) throws Exception {
                                // Code and msg are always copied; when the server returns no
                                // result, the converted response carries only those two.
                                Response<IMLetterResponse> imResponse = new Response<>();
                                imResponse.code = response.code;
                                imResponse.msg = response.msg;
                                if (response.result != null) {
                                    imResponse.result = new IMLetterResponse();
                                    imResponse.result.isCount = response.result.isCount;
                                    imResponse.result.conversationType = response.result.conversationType;
                                    imResponse.result.targetId = response.result.targetId;
                                    imResponse.result.requestId = response.result.requestId;
                                    imResponse.result.type = response.result.type;
                                    imResponse.result.content = response.result.content;
                                    imResponse.result.createTime = response.result.createTime;
                                    imResponse.result.isPersisted = response.result.isPersisted;
                                    imResponse.result.messageId = response.result.messageId;


                                    // Both users are rebuilt as IMUser from the server's user
                                    // objects, taking the int value of identityValidate and
                                    // stamping the current time as the last field.
                                    NettyUser fromUser = response.result.fromUser;
                                    imResponse.result.fromUser = new IMUser(
                                            fromUser.uid,
                                            fromUser.userName,
                                            fromUser.avatar,
                                            fromUser.isCustomUser,
                                            fromUser.identityValidate.intValue(),
                                            System.currentTimeMillis()
                                    );


                                    NettyUser toUser = response.result.toUser;
                                    imResponse.result.toUser = new IMUser(
                                            toUser.uid,
                                            toUser.userName,
                                            toUser.avatar,
                                            toUser.isCustomUser,
                                            toUser.identityValidate.intValue(),
                                            System.currentTimeMillis()
                                    );

                                }
                                return imResponse;
                            }
                        });
            }

            @Override
            public retrofit2.Call<Response<SequenceResult<NettyLetter>>> fetchSequence(String key) {
                // Returns an unexecuted Retrofit call for the letters under the given key; the
                // caller chooses whether to execute or enqueue it.
                return ApiClient.getInstance().getUserService().fetchLetters(key);
            }
        };

    }

    /**
     * Returned by getLogTag and used as the tag for image-upload logging.
     */
    public static final String logTag = "d";
    public static final AppConfig appConfig;
    public static final ImLogger imLogger;


    public static String getLogTag() {
        return logTag;
    }

    public static ImLogger getImLogger() {
        return imLogger;
    }

    public static MessageHandler getMessageHandler() {
        return messageHandler;
    }

    static {
        // Built-in websocket hosts, used whenever the cached init setting has no list for the
        // current server.
        testHosts = new ArrayList<>();
        testHosts.add("ws://dev.service.example:9666");
        onlineHosts = new ArrayList<>();
        onlineHosts.add("ws://ws.service.example:9556");
        onlineHosts.add("ws://ws.service.example");
        onlineHosts.add("ws://203.0.113.10:9556");
        onlineHosts.add("ws://203.0.113.10");
    }


    public static List<String> getWebsocketHosts() {
        List<String> websocketList = null;
        // A server-supplied list in the cached init setting wins when it is non-empty; otherwise
        // the built-in lists apply.
        InitSetting setting = InitManager.getCachedInitSetting();
        if (setting != null && setting.websocketSetting != null) {
            WebsocketSetting websocketSetting = setting.websocketSetting;
            if (ApiClient.getInstance().isProductionServer()) {
                // Preview servers fall back to onlineHosts, not testHosts, while the debug server
                // falls back to testHosts.
                websocketList = !ArrayUtils.isEmpty(websocketSetting.webimHostOnline) ? websocketSetting.webimHostOnline : onlineHosts;
            } else if (ApiClient.getInstance().isPreviewServer()) {
                websocketList = !ArrayUtils.isEmpty(websocketSetting.webimHostPreview) ? websocketSetting.webimHostPreview : onlineHosts;
            } else if (ApiClient.getInstance().isDebugServer()) {
                websocketList = !ArrayUtils.isEmpty(websocketSetting.webimHostOffline) ? websocketSetting.webimHostOffline : testHosts;
            }
        } else {
            // Without a cached init setting the choice is two-way: production gets onlineHosts and
            // every other server gets testHosts.
            if (ApiClient.getInstance().isProductionServer()) {
                websocketList = onlineHosts;
            } else {
                websocketList = testHosts;
            }
        }
        // The returned list is the same object as onlineHosts, testHosts or the setting's list,
        // not a copy.
        return websocketList;
    }

    public static NotificationHelper getNotifier() {
        return notifier;
    }

    public static void setNotifier(NotificationHelper notifier) {
        ImConfigs.notifier = notifier;
    }


    public static app.chat2.ImOptions buildImOptions() {
        List<String> hosts = getWebsocketHosts();
        // A non-empty websokect_debug_url preference replaces the host list with that single URL;
        // clear and add act on the list object getWebsocketHosts returned.
        String debugUrl = AppPrefs.getString("websokect_debug_url");
        if (!TextUtils.isEmpty(debugUrl)) {
            hosts.clear();
            hosts.add(debugUrl);
        }
        app.chat2.ImOptions.Builder builder = new app.chat2.ImOptions.Builder();
        // Wires the static handlers built in the static blocks into the options, together with the
        // user provider and conversation listener created for this call.
        return builder
                .setHosts(hosts)
                .setAppConfig(appConfig)
                .setTokenProvider(tokenProvider)
                .setNotificationHandler(messageProvider)
                .setImLogger(imLogger)
                .setMessageHandler(messageHandler)
                .setUserProvider(new UserProvider() {
                    @Override
                    public IMMyUser getLoginUser() {
                        // Returns null when no one is logged in; otherwise builds the user from
                        // cached info, always with isCustomUser 0, and attaches the login token.
                        if (!UserCache.getInstance().isLoggedIn()) {
                            return null;
                        }
                        UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
                        IMMyUser user = new IMMyUser();
                        user.setUid(userInfo.user.id);
                        user.setUserName(userInfo.user.username);
                        user.setAvatar(userInfo.user.avatar.getAvatarUrl());
                        user.setIsCustomUser(0);
                        user.setIsIdentityValidate(userInfo.user.identityValidateStatus);
                        user.token = UserCache.getInstance().getUserLogin().token;
                        return user;
                    }
                    @Override
                    public IMUser getUser(String uid) {
                        try {
                            // Runs the user request synchronously with execute, blocking the
                            // calling thread until the response arrives; an IOException or a body
                            // without a result yields null.
                            Response<User> result = ApiClient.getInstance().getRoomService().fetchUser(uid).execute().body();
                            if (result != null && result.result != null) {
                                User fetchedUser = result.result;
                                IMUser user = new IMUser();
                                user.setUid(fetchedUser.id);
                                user.setUserName(fetchedUser.username);
                                // The avatar comes from the avatar's src field here, while
                                // getLoginUser uses getAvatarUrl on the cached user.
                                user.setAvatar(fetchedUser.avatar.src);
                                user.setIsCustomUser(0);
                                user.setIsIdentityValidate(fetchedUser.identityValidateStatus);
                                return user;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                }).setConversationListener(new ConversationListener() {
                    @Override
                    public void onConversationUpdate(IMMessageConversation conversation) { }

                    @Override
                    public int getUnreadCount(final String conversationType) {
                        // Conversation type 73, the same id getBusinessId returns, always reports
                        // 99 unread; every other type reports 0.
                        if ("73".equals(conversationType)) {
                            return 99;
                        }
                        return 0;
                    }
                }).build();
    }


    public static final TokenProvider tokenProvider;

    static {
        // Delegates downloads to DownloadManager2, returning its observable of download events for
        // the given URL and file name.
        tokenProvider = new TokenProvider() {
            @Override
            public Observable<DownloadEvent> download(String urlAddr, String fileName) {
                return DownloadManager2.download(urlAddr, fileName);
            }
        };
    }
}
