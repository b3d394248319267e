/*
 * Keeps the IM library's process-wide state in static fields and exposes it through one INSTANCE,
 * whose public fields are thin parts that forward each call to the current ImOptions. The app
 * calls initImSdk once, then login or connect, which open the per-user database and start the
 * websocket services; clear undoes both. Incoming messages enter through dispatchMessage and
 * socket states through WebSocketStateStore, and both fan out to the screens registered with
 * register or setCurrentChat. Because the parts read the volatile options field on every call,
 * updateOptions takes effect at once without rebuilding them.
 */
package app.chat2;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.neovisionaries.ws.client.WebSocketState;

import app.database.DbHelper;
import app.event.message.EventBusManager;

import callback.MessageListener;

import download.DownloadEvent;

import im.zuber.android.beans.Response;
import im.zuber.android.beans.SequenceResult;
import im.zuber.android.beans.dto.letter.NettyLetter;
import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.android.imlib.exceptions.IMUserLoginException;
import im.zuber.android.imlib.models.IMMyUser;
import im.zuber.android.imlib.models.IMWebSocketState;
import im.zuber.android.imlib.protocol.content.ImageMessage;
import im.zuber.android.imlib.protocol.request.IMMessageRequest;
import im.zuber.android.imlib.protocol.response.IMLetterResponse;
import im.zuber.android.imlib.services.IMWebSocketKeepService;
import im.zuber.android.imlib.services.IMWebSocketService;
import im.zuber.android.imlib.websocket.IMWebSocketManager;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;

import listener.ChatStateListener;
import listener.InputListener;

import quasarex.ImPrefs;

import retrofit2.Call;

/**
 * Holds the IM library's set-up (the ImOptions the app gives at start) and its state: the
 * logged-in user's database and websocket, the websocket state, the screens listening for
 * messages, and the message settings. Its parts (logger, users, messages, settings) hand on to
 * the app's providers in the options.
 */
public final class AppConfigHolder {

    private static final String TAG = "AppConfigHolder";

    /**
     * Two public flags that setDebugMode writes together. Because both are public, a direct write
     * can make them differ.
     */
    public static boolean debug = false;
    public static boolean debugEnabled = false;

    /**
     * Starts as a default ImOptions so the parts can read it before initImSdk. updateOptions
     * replaces the whole object, and every part reads this field on each call, so the swap takes
     * effect at once.
     */
    private static volatile ImOptions options = new ImOptions();
    /**
     * Null until initImSdk or the first openDatabase runs. startServices and clear prefer it over
     * the context they are passed.
     */
    private static Context appContext;

    /**
     * All three flags default to true, and only voiceEnabled is read here, by isSoundEnabled.
     */
    private static volatile boolean voiceEnabled = true;
    private static volatile boolean shockEnabled = true;
    private static volatile boolean smsEnabled = true;
    /**
     * Kept by ForegroundCounter. A value of 0 means no screen is started, which isBackground
     * reports as background.
     */
    private static volatile int startedActivities = 0;

    /**
     * Copy-on-write lists let dispatchMessage and notifyStateChange loop over a snapshot while
     * screens register or unregister, with no ConcurrentModificationException.
     */
    private static final List<MessageListener> MESSAGE_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<ChatStateListener> STATE_LISTENERS = new CopyOnWriteArrayList<>();
    /**
     * At most one chat screen is current, and it gets each incoming message before the listeners
     * do.
     */
    private static volatile InputListener currentChat;

    /**
     * Single shared objects, handed out by the static getters below.
     */
    private static final WebSocketStateStore STATE_STORE = new WebSocketStateStore();
    private static final Database DATABASE = new Database();

    /** Made after the static state above, which its fields read. */
    private static final AppConfigHolder INSTANCE = new AppConfigHolder();

    /**
     * Each alias below points at the same object, so any name may be used. The parts hold no state
     * of their own and read options on every call.
     */
    public final Logger logger = new Logger();
    public final Users userStore = new Users();
    public final Users userSession = userStore;
    public final Users userManager = userStore;
    public final Users userProvider = userStore;
    public final Users userConfig = userStore;
    public final Users account = userStore;
    public final Users session = userStore;
    public final Users userHolder = userStore;
    public final Settings settings = new Settings();
    public final Settings appProvider = settings;
    public final Messages messageHandler = new Messages();
    public final Messages messageHelper = messageHandler;
    public final Messages messageDecorator = messageHandler;
    public final Messages messageService = messageHandler;
    public final Messages letterApi = messageHandler;
    public final Downloader downloader = new Downloader();
    public final Downloader fileDownloader = downloader;
    public final Notifications notificationFactory = new Notifications();
    /**
     * This is the same List object as options.hosts, not a copy. updateOptions reassigns it so it
     * follows the newest options.
     */
    public List<String> webSocketUrls = options.hosts;

    private AppConfigHolder() {
    }

    /**
     * getInstance, get, getComponents and getOptions all return the one INSTANCE; getOptions
     * returns the holder, not ImOptions.
     */
    public static AppConfigHolder getInstance() {
        return INSTANCE;
    }

    public static AppConfigHolder get() {
        return INSTANCE;
    }

    public static AppConfigHolder getComponents() {
        return INSTANCE;
    }

    public static AppConfigHolder getOptions() {
        return INSTANCE;
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
        debugEnabled = debugMode;
    }

    /**
     * Called once by the application: keeps the context and the options.
     */
    public static void initImSdk(Context context, ImOptions imOptions) {
        // Falls back to the given context when getApplicationContext returns null. Otherwise the
        // application context is kept, so no Activity is held in a static field.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ImPrefs.init(appContext);
        // Without an Application the counter is never registered, so startedActivities stays 0 and
        // isBackground stays true.
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new ForegroundCounter());
        }
        updateOptions(imOptions);
    }

    public static void updateOptions(ImOptions imOptions) {
        // A null argument keeps the previous options.
        if (imOptions == null) {
            return;
        }
        options = imOptions;
        // Keeps webSocketUrls in step with the new options.
        INSTANCE.webSocketUrls = imOptions.hosts;
    }

    public static void setImOptions(ImOptions imOptions) {
        updateOptions(imOptions);
    }

    public static void applyOptions(ImOptions imOptions) {
        updateOptions(imOptions);
    }

    public static boolean isInitialized() {
        // True only once a database has been opened, not merely after initImSdk.
        return appContext != null && DbHelper.INSTANCE != null;
    }

    public static boolean isLogin() {
        // Asks the user provider every time, since no login is cached here.
        return INSTANCE.userStore.getLoginUser() != null;
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    /** A user is logged in and the database is open. */
    public static boolean isAvailable() {
        return isLogin() && isDatabaseReady();
    }

    public static boolean isConnected() {
        // Reads the socket manager directly, not the state kept in STATE_STORE.
        return IMWebSocketManager.getInstance().isOpen();
    }

    public static boolean isDatabaseReady() {
        return DbHelper.INSTANCE != null;
    }

    public static boolean isSoundEnabled() {
        return voiceEnabled;
    }

    /** While the app is in the background the open chat sends no read receipts. */
    public static boolean isDoNotDisturb() {
        return isBackground();
    }

    public static void setVoiceEnabled(boolean enabled) {
        voiceEnabled = enabled;
    }

    public static void setShockEnabled(boolean enabled) {
        shockEnabled = enabled;
    }

    public static void setSmsEnabled(boolean enabled) {
        smsEnabled = enabled;
    }

    /** No screen of the app is started (the app is in the background). */
    public static boolean isBackground() {
        // Before any screen starts, or when no counter is registered, this also reports
        // background.
        return startedActivities == 0;
    }

    /**
     * Opens the logged-in user's IM database (one file per user). Fails when nobody is logged in.
     */
    private static void openDatabase(Context context) throws IMUserLoginException {
        IMMyUser user = INSTANCE.userStore.getLoginUser();
        // Checked before anything is opened, so no database is created without a user.
        if (user == null) {
            throw new IMUserLoginException("用户未登录");
        }
        // Lets login or connect work even when initImSdk was never called.
        if (appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            ImPrefs.init(appContext);
        }
        // Uses one file per uid, so a user with uid 42 gets zuber_im_42.db and switching users
        // switches files.
        DbHelper.init(appContext, "zuber_im_" + user.getUid() + ".db");
    }

    /**
     * Opens the user's database without connecting.
     */
    public static Observable<Boolean> init(final Context context) {
        // fromCallable does the work only when subscribed, again on each subscription, and on the
        // subscriber's thread. A missing user arrives as onError with IMUserLoginException.
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                openDatabase(context);
                return true;
            }
        });
    }

    /**
     * Logs the current user into the IM: opens the database, stores the user as a contact and
     * starts the websocket with its keep-alive service.
     */
    public static Observable<Boolean> login(final Context context) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // openDatabase runs first, so a missing user fails before any contact is saved or
                // any service is started.
                openDatabase(context);
                IMMyUser user = INSTANCE.userStore.getLoginUser();
                // The logged-in user is saved as a contact, stamped with the current time in
                // milliseconds.
                ContactManager.saveContact(new IMUser(user.getUid(), user.getUserName(), user.getAvatar(),
                        user.getIsCustomUser(), user.getIsIdentityValidate(), System.currentTimeMillis()));
                startServices(context);
                return true;
            }
        });
    }

    public static Observable<Boolean> loginIm(Context context) {
        return login(context);
    }

    public static Observable<Boolean> loginChat(Context context) {
        return login(context);
    }

    /**
     * Connects the websocket of the logged-in user.
     */
    public static Observable<Boolean> connect(final Context context) {
        // Same as login, but without saving the user as a contact.
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                openDatabase(context);
                startServices(context);
                return true;
            }
        });
    }

    private static void startServices(Context context) {
        // Starts the websocket service and its keep-alive service, with the application context
        // when it is known.
        Context c = appContext != null ? appContext : context;
        c.startService(new Intent(c, IMWebSocketService.class));
        IMWebSocketKeepService.start(c);
    }

    /**
     * Logs out of the IM: closes the websocket, stops the services and closes the database.
     */
    public static void clear(Context context) {
        Context c = appContext != null ? appContext : context;
        // The socket is closed before its services stop, and the database is released last.
        // Listeners and the current chat stay registered.
        IMWebSocketManager.getInstance().disconnect();
        c.stopService(new Intent(c, IMWebSocketKeepService.class));
        c.stopService(new Intent(c, IMWebSocketService.class));
        // Notifications are cleared only when the app gave a notification handler.
        if (options.notificationHandler != null) {
            options.notificationHandler.clearNotifications();
        }
        DbHelper.release();
    }

    public static void logoutIm(Context context) {
        clear(context);
    }

    public static void register(Object listener) {
        // The contains check keeps a listener from being added twice, and an object implementing
        // both interfaces goes into both lists.
        if (listener instanceof MessageListener && !MESSAGE_LISTENERS.contains(listener)) {
            MESSAGE_LISTENERS.add((MessageListener) listener);
        }
        if (listener instanceof ChatStateListener && !STATE_LISTENERS.contains(listener)) {
            STATE_LISTENERS.add((ChatStateListener) listener);
        }
    }

    public static void unregister(Object listener) {
        // Removing a listener that is absent does nothing.
        MESSAGE_LISTENERS.remove(listener);
        STATE_LISTENERS.remove(listener);
    }

    public static void setCurrentChat(InputListener chat) {
        currentChat = chat;
    }

    /** Only the chat that is current is cleared, so a newer chat screen stays current. */
    public static void clearCurrentChat(InputListener chat) {
        // Compared by reference, so clearing with an older chat after a newer one was set leaves
        // the newer one current.
        if (currentChat == chat) {
            currentChat = null;
        }
    }

    /**
     * Hands a stored incoming message to the open chat (on the main thread), the listeners and
     * the notifier; a message of the open chat is notified only while the app is in the background.
     */
    public static void dispatchMessage(final IMMessage message) {
        // Posts to the main looper, so callers may call from any thread; all receivers run on the
        // main thread, in post order.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Read once, so delivery and the notification check use the same chat even if it
                // changes meanwhile.
                InputListener chat = currentChat;
                if (chat != null) {
                    chat.receiveMessage(message);
                }
                for (MessageListener listener : MESSAGE_LISTENERS) {
                    listener.onMessageUpdate(message);
                }
                // Posts a fixed code on the app's event bus after every message.
                EventBusManager.getInstance().post(4106);
                // Notifies only received messages, only when a handler exists, and only when no
                // chat is open or the app is in the background. Any open chat, whatever its
                // conversation, suppresses the notice in the foreground: with a chat open and the
                // app in front there is no notice, while the same chat with the app in the
                // background gets one.
                if ((chat == null || isBackground()) && options.notificationHandler != null
                        && message.getDirect() != null && message.getDirect() == IMMessage.Direct.RECEIVE) {
                    options.notificationHandler.notifyNewMessage(message);
                }
            }
        });
    }

    public static AppConfigHolder.WebSocketStateStore getImClient() {
        return STATE_STORE;
    }

    public static WebSocketStateStore getStateNotifier() {
        return STATE_STORE;
    }

    public static WebSocketStateStore getWebSocketStateStore() {
        return STATE_STORE;
    }

    public static Database getDatabase() {
        return DATABASE;
    }

    /**
     * The websocket's last state; each change goes to the registered ChatStateListeners.
     */
    public static class WebSocketStateStore {

        /**
         * Starts as CREATED with an empty message until the first change.
         */
        private volatile IMWebSocketState state = new IMWebSocketState(IMWebSocketState.CREATED, "");

        public IMWebSocketState getState() {
            return state;
        }

        public void setState(IMWebSocketState newState) {
            // Goes through notifyStateChange, so listeners hear every stored state.
            notifyStateChange(newState);
        }

        public void updateState(WebSocketState webSocketState, String msg) {
            notifyStateChange(new IMWebSocketState(toCode(webSocketState), msg));
        }

        public void notifyStateChange(IMWebSocketState newState) {
            // Stored before the loop so a listener that calls getState sees the new value.
            // Listeners run on the caller's thread.
            state = newState;
            for (ChatStateListener listener : STATE_LISTENERS) {
                listener.updateWebSocketState(newState);
            }
        }

        private static int toCode(WebSocketState webSocketState) {
            // A null state and any value not listed, such as CLOSED, map to CLOSED.
            if (webSocketState == null) {
                return IMWebSocketState.CLOSED;
            }
            switch (webSocketState) {
                case CREATED:
                    return IMWebSocketState.CREATED;
                case CONNECTING:
                    return IMWebSocketState.CONNECTING;
                case OPEN:
                    return IMWebSocketState.OPEN;
                case CLOSING:
                    return IMWebSocketState.CLOSING;
                default:
                    return IMWebSocketState.CLOSED;
            }
        }
    }

    /** Counts the started screens of the app. */
    private static class ForegroundCounter implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Clamped at 0, so a stop seen without its start, as when the counter is registered
            // after a screen started, cannot push the count below zero.
            startedActivities = Math.max(0, startedActivities - 1);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    public static class Database {

        public final Contacts contacts = new Contacts();

        public static class Contacts {

            /** Opens the logged-in user's database when it is not open yet. */
            public void refresh() {
                // Returns at once when there is no context or a database is already open. A
                // missing user is logged, not thrown.
                if (appContext == null || DbHelper.INSTANCE != null) {
                    return;
                }
                try {
                    openDatabase(appContext);
                } catch (IMUserLoginException e) {
                    Log.w(TAG, e.getMessage());
                }
            }
        }
    }

    public static class Logger {

        /**
         * Each method uses the app's imLogger when one is given, else Android Log. String.valueOf
         * turns a null content into the text "null".
         */
        public void info(String tag, String content) {
            if (options.imLogger != null) {
                options.imLogger.info(tag, content);
            } else {
                Log.i(tag, String.valueOf(content));
            }
        }

        public void debug(String tag, String content) {
            if (options.imLogger != null) {
                options.imLogger.debug(tag, content);
            } else {
                Log.d(tag, String.valueOf(content));
            }
        }

        public void log(String tag, String content) {
            if (options.imLogger != null) {
                // log goes to traceLog on the app's logger.
                options.imLogger.traceLog(tag, content);
            } else {
                Log.d(tag, String.valueOf(content));
            }
        }

        public void error(String tag, String content) {
            // Passes a null throwable on to the three-argument form.
            error(tag, content, null);
        }

        public void error(String tag, String content, Throwable error) {
            if (options.imLogger != null) {
                options.imLogger.logError(tag, content, error);
            } else {
                Log.e(tag, String.valueOf(content), error);
            }
        }
    }

    /**
     * The logged-in user and other users, from the app's UserProvider.
     */
    public static class Users {

        public IMMyUser getLoginUser() {
            // Null when no user provider is set, which isLogin reads as logged out.
            return options.userProvider != null ? options.userProvider.getLoginUser() : null;
        }

        public IMMyUser getUser() {
            return getLoginUser();
        }

        public IMMyUser getCurrentUser() {
            return getLoginUser();
        }

        public String getUid() {
            IMMyUser user = getLoginUser();
            // An empty string, never null, when nobody is logged in.
            return user != null ? user.getUid() : "";
        }

        public String getUserId() {
            return getUid();
        }

        /** Fetches a user's profile from the server; blocks. */
        public IMUser fetchUser(String uid) {
            // Null when there is no user provider.
            return options.userProvider != null ? options.userProvider.getUser(uid) : null;
        }
    }

    public static class Settings {

        public String getUid() {
            return INSTANCE.userStore.getUid();
        }

        public String getMapUrl(double lng, double lat, int width, int height) {
            // An empty string when the app gave no appConfig.
            return options.appConfig != null ? options.appConfig.getStaticMapUrl(lng, lat, width, height) : "";
        }

        public boolean isReadReceiptEnabled() {
            // Always true, since no option switches read receipts off.
            return true;
        }
    }

    /**
     * Showing and sending messages, by the app's MessageHandler.
     */
    public static class Messages {

        public String getImageUrl(int maxSize, ImageMessage imageMessage) {
            // Every Messages call needs options.messageHandler, and unlike Logger and Users there
            // is no null check.
            return options.messageHandler.getImageUrl(maxSize, imageMessage);
        }

        public String getLocalFilePath(int maxSize, ImageMessage imageMessage) {
            // Returns the same value as getImageUrl.
            return getImageUrl(maxSize, imageMessage);
        }

        public void bindSentText(IMChatAdapter adapter, TextView textView, IMMessage message) {
            options.messageHandler.bindTextContent(adapter, textView, message);
        }

        public void bindReceivedText(IMChatAdapter adapter, TextView textView, IMMessage message) {
            // Received text uses bindTextContentAlt, while sent text uses bindTextContent.
            options.messageHandler.bindTextContentAlt(adapter, textView, message);
        }

        public void decorate(IMChatAdapter adapter, TextView textView, IMMessage message) {
            // Uses the sent-text binding whatever the message direction.
            bindSentText(adapter, textView, message);
        }

        public void report(TextView textView, IMMessage message) {
            options.messageHandler.showTextActions(textView, message);
        }

        public Observable<IMMessage> uploadImage(IMMessage message) {
            return options.messageHandler.uploadImageMessage(message);
        }

        public Observable<IMMessage> uploadVoice(IMMessage message) {
            return options.messageHandler.uploadVoiceMessage(message);
        }

        public Observable<Response<IMLetterResponse>> sendByHttp(IMMessageRequest request) {
            return options.messageHandler.sendLetter(request);
        }

        /**
         * Returns a Retrofit Call, not an Observable, and nothing is fetched until the caller
         * executes or enqueues it. The cursor is passed straight on to fetchSequence.
         */
        public Call<Response<SequenceResult<NettyLetter>>> getLetters(String cursor) {
            return options.messageHandler.fetchSequence(cursor);
        }
    }

    public static class Downloader {

        public Observable<DownloadEvent> download(String url, String path) {
            // Needs options.tokenProvider, which the download is delegated to.
            return options.tokenProvider.download(url, path);
        }
    }

    public static class Notifications {

        public Notification create() {
            // Needs options.notificationHandler; there is no null check here, unlike in
            // dispatchMessage and clear.
            return options.notificationHandler.buildForegroundNotification();
        }
    }
}
