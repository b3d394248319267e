/*
 * Wraps one IMMessageConversation and runs local message storage and sending for it against the
 * greenDAO message table. buildCondition decides which rows belong to the conversation and is
 * shared by loadMessages, clearMessages and markAllAsRead, while queryLatestMessage and
 * countUnreadMessages filter on the conversation id alone. sendMessage chains the steps: assign a
 * request id, insert the row, optionally preprocess, upload media, send the request with an HTTP
 * retry, then update the conversation time and the stored row, setting status 0 on the row when
 * any step fails. Most Observable variants defer their database work until subscription and repeat
 * it on each subscription.
 */
package app.chat2;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import im.zuber.android.beans.Response;
import im.zuber.android.imlib.database.IMMessageDao;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.database.pojo.IMMessageConversation;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.android.imlib.exceptions.IMDatabaseException;
import im.zuber.android.imlib.exceptions.IMMessageSendException;
import im.zuber.android.imlib.exceptions.IMUserLoginException;
import im.zuber.android.imlib.protocol.IMMessageHelper;
import im.zuber.android.imlib.protocol.request.IMMessageRequest;
import im.zuber.android.imlib.protocol.response.IMLetterResponse;
import im.zuber.android.imlib.protocol.response.IMMessageResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.RxSchedulers;

import app.database.DbHelper;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import messaging.RequestObservable;
import messaging.ResponseRegistry;

import com.google.gson.reflect.TypeToken;

import json.JsonUtils;

import support.MessageFallback;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 代表会话对象,会话发送消息时操作对象
 */
public final class Conversation2 {

    public static final String TAG = "IMConversation";

    /**
     * Rows per page in loadMessages; page n starts at offset n * 20, so page 2 covers the 41st to
     * 60th newest rows.
     */
    public static final int PAGE_SIZE = 20;


    /**
     * Public and reassignable; every query reads it at call time, so replacing it redirects later
     * queries.
     */
    public IMMessageConversation conversation;


    /**
     * Rejects null up front so the queries never dereference a missing conversation.
     */
    public Conversation2(IMMessageConversation conversation) {
        if (conversation == null) {
            throw new NullPointerException("messageConversation is not null");
        }
        this.conversation = conversation;
    }


    /**
     * CUSTOMER_SERVICE conversations match on conversation id alone. Every other type matches on
     * type plus target id and excludes Type 7, so rows with that type and target match whatever
     * their conversation id. The returned condition is built from qb and is meant for a where call
     * on that same builder.
     */
    public final <T> WhereCondition buildCondition(QueryBuilder<T> qb) {
        if ("CUSTOMER_SERVICE".equals(conversation.getConversationType())) {
            return IMMessageDao.Properties.ConversationId.eq(conversation.getId());
        }
        return qb.and(
                IMMessageDao.Properties.ConversationType.eq(conversation.getConversationType()),
                IMMessageDao.Properties.TargetId.eq(conversation.getTargetId()),
                IMMessageDao.Properties.Type.notEq(7));
    }


    /**
     * 查询最新记录
     */
    public IMMessage queryLatestMessage() {
        // Newest means highest primary key Id rather than any timestamp; Type 7 rows are skipped
        // and null is returned when nothing matches.
        return DbHelper.getInstance()
                .getSession()
                .getMessageDao()
                .queryBuilder()
                .where(IMMessageDao.Properties.ConversationId.eq(conversation.getId()), IMMessageDao.Properties.Type.notEq(7))
                .orderDesc(IMMessageDao.Properties.Id)
                .limit(1)
                .unique();
    }


    /**
     * Matches the argument against RequestId, the id sendMessage assigns, across all
     * conversations; an empty or null argument returns null without querying.
     */
    public IMMessage findMessageByMessageId(String messageId) {
        if (TextUtils.isEmpty(messageId)) {
            return null;
        }
        return DbHelper.getInstance()
                .getSession()
                .getMessageDao()
                .queryBuilder()
                .where(IMMessageDao.Properties.RequestId.eq(messageId))
                .orderDesc(IMMessageDao.Properties.Id)
                .limit(1)
                .unique();
    }

    /**
     * Counts rows of this conversation id with Direct 2, IsRead 0 and IsRevoke 0; buildCondition
     * is not used here.
     */
    public long countUnreadMessages() {
        return DbHelper.getInstance()
                .getSession()
                .getMessageDao()
                .queryBuilder()
                .where(IMMessageDao.Properties.ConversationId.eq(conversation.getId()),
                        IMMessageDao.Properties.Direct.eq(2),
                        IMMessageDao.Properties.IsRead.eq(0),
                        IMMessageDao.Properties.IsRevoke.eq(0))
                .count();
    }


    /**
     * 从消息仓库中获取消息记录
     */
    public Observable<List<IMMessage>> loadMessages(final int page) {
        // The query runs inside map at subscription time, and a missing current user surfaces as
        // an IMUserLoginException error.
        return Observable.just(page)
                .map(new Function<Integer, List<IMMessage>>() {
                    @Override
                    public List<IMMessage> apply(Integer integer) throws Exception {

                        IMUser owner = AppConfigHolder.getInstance().userManager.getCurrentUser();
                        if (owner == null) {
                            throw new IMUserLoginException("用户未登录");
                        }
                        final QueryBuilder<IMMessage> qb = DbHelper.getInstance()
                                .getSession()
                                .getMessageDao()
                                .queryBuilder();

                        // Descending Id with an offset selects the newest pages first: page 0 is
                        // the latest 20 rows.
                        List<IMMessage> messages = qb.where(buildCondition(qb))
                                .orderDesc(IMMessageDao.Properties.Id)
                                .offset(integer * PAGE_SIZE)
                                .limit(PAGE_SIZE)
                                .list();

                        // An empty page is returned unchanged and skips the log line.
                        if (messages == null || messages.isEmpty()) {
                            return messages;
                        }

                        // Reversed so each page reads oldest to newest; ids 100 down to 81 become
                        // 81 up to 100.
                        Collections.reverse(messages);

                        Log.d(TAG, String.format("查询消息结果: 消息记录数: %d, 当前页数: %d", messages.size(), integer));

                        return messages;
                    }
                });
    }

    /**
     * 删除消息
     */
    public void deleteMessage(Long messageId) throws IMDatabaseException {
        // The argument is the row's primary key, not a server message id; any failure is rethrown
        // with code 4103.
        try {
            Log.i(TAG, "删除消息，ID=" + messageId);
            DbHelper.getInstance()
                    .getSession()
                    .getMessageDao()
                    .deleteByKey(messageId);
        } catch (Exception e) {
            throw new IMDatabaseException(4103, "删除消息失败, " + e.getMessage(), e);
        }
    }


    /**
     * Runs deleteMessage on the message's row Id when subscribed and passes the same message on.
     */
    public Observable<IMMessage> deleteMessageObservable(final IMMessage message) {
        return Observable.just(message)
                .map(new Function<IMMessage, IMMessage>() {
                    @Override
                    public IMMessage apply(IMMessage message) throws Exception {
                        deleteMessage(message.getId());
                        return message;
                    }
                });
    }

    /**
     * Defers saveMessage to subscription, so a duplicate or failed insert becomes an onError.
     */
    public Observable<IMMessage> saveMessageObservable(final IMMessage message) {
        return Observable.just(message)
                .map(new Function<IMMessage, IMMessage>() {
                    @Override
                    public IMMessage apply(IMMessage message) throws Exception {
                        return saveMessage(message);
                    }
                });
    }

    /**
     * 保存消息
     */
    public synchronized IMMessage saveMessage(final IMMessage message) throws IMDatabaseException {
        // synchronized makes the duplicate check and the insert one step only for callers using
        // this same Conversation2 instance.
        try {
            AbstractDao dao = DbHelper.getInstance()
                    .getSession()
                    .getMessageDao();

            // An empty MessageId skips the check. An existing one throws code 4099 inside the try,
            // which the catch below rewraps as 4101 with the 4099 error as its cause.
            if (!TextUtils.isEmpty(message.getMessageId())) {
                final List<IMMessage> result = dao
                        .queryBuilder()
                        .where(IMMessageDao.Properties.MessageId.eq(message.getMessageId()))
                        .orderDesc(IMMessageDao.Properties.Id)
                        .limit(1)
                        .list();
                if (result != null && result.size() > 0) {
                    throw new IMDatabaseException(4099, "消息已存在");
                }
            }
            // greenDAO's insert fills in the row Id that later update calls rely on.
            dao.insert(message);
        } catch (Exception e) {
            throw new IMDatabaseException(4101, "保存消息失败, " + message.toString(), e);

        }
        return message;
    }


    /**
     * 发送消息
     *
     * @param message        消息实体
     * @param preprocessFunc 预处理函数
     */
    public Observable<IMMessage> sendMessage(IMMessage message, final Function<IMMessage, IMMessage> preprocessFunc) {


        // The request id is set before the insert so the stored row carries it and
        // findMessageByMessageId can find it.
        message.setRequestId(ResponseRegistry.generateRequestId());

        // The insert runs first on subscription, so the message exists locally before any upload
        // or send, and the failure handler at the end can update its row.
        Observable<IMMessage> pObservable = saveMessageObservable(message);
        // Optional; the preprocessor runs after the insert, and whatever it returns, not the saved
        // instance, is what gets uploaded and sent.
        if (preprocessFunc != null) {
            pObservable = pObservable
                    .compose(RxSchedulers.io())
                    .map(preprocessFunc);
        }


        return pObservable
                .compose(RxSchedulers.ioMain())
                .flatMap(new Function<IMMessage, ObservableSource<IMMessage>>() {
                    @Override
                    public ObservableSource<IMMessage> apply(IMMessage message) throws Exception {
                        // Type 3 uploads a voice clip and type 2 uploads an image. Each then
                        // persists the updated message, and any other type goes straight to
                        // sending.
                        if (message.getType() == 3) {
                            return AppConfigHolder.getInstance().messageService.uploadVoice(message)
                                    .map(createUpdateFunction());
                        }

                        if (message.getType() == 2) {
                            return AppConfigHolder.getInstance().messageService.uploadImage(message)
                                    .map(createUpdateFunction());
                        }

                        return Observable.just(message);
                    }
                })
                .flatMap(new Function<IMMessage, ObservableSource<IMMessage>>() {
                    @Override
                    public ObservableSource<IMMessage> apply(final IMMessage message) throws Exception {

                        // Built once so the HTTP retry below sends the same request; any error
                        // still left after that retry goes to a MessageFallback built with the
                        // message as it entered this stage.
                        final IMMessageRequest request = new IMMessageRequest(message);


                        // Only the first response is used: zipWith pairs it with the message and
                        // completes. If no response arrives within 15 seconds, the timeout error
                        // is not an IMMessageSendException, so it goes on to the HTTP retry.
                        return Observable.create(new RequestObservable(request))
                                .timeout(15, TimeUnit.SECONDS)
                                .zipWith(Observable.just(message), new BiFunction<IMMessageResponse, IMMessage, IMMessage>() {
                                    @Override
                                    public IMMessage apply(IMMessageResponse response, IMMessage message) throws Exception {
                                        try {
                                            Log.d(TAG, "收到服务器响应=" + response.toString());

                                            // The reply's command content is parsed as a JSON
                                            // Response wrapping IMLetterResponse.
                                            final Response<IMLetterResponse> serverResp =
                                                    JsonUtils.fromJson(response.command.content, new TypeToken<Response<IMLetterResponse>>() {
                                                    }.getType());

                                            if (serverResp == null) {
                                                Log.e(TAG, "发送消息失败, 未收到服务端响应");
                                                throw new IMMessageSendException("发送消息失败, 未收到服务端响应", message, false);
                                            }

                                            // Success needs code 0 and a non-null result; the
                                            // merged server message then replaces the local
                                            // reference and flows on.
                                            if (serverResp.code == 0 && serverResp.result != null) {
                                                message = IMMessageHelper.mergeServerMessage(message, serverResp.result);
                                            } else {
                                                Log.e(TAG, "发送消息失败, " + serverResp.msg);
                                                throw new IMMessageSendException(serverResp.msg, message, true, false);
                                            }
                                        } catch (Exception e) {
                                            // An IMMessageSendException is rethrown unchanged so
                                            // its flags reach the retry handler; anything else is
                                            // wrapped around the current message.
                                            if (e instanceof IMMessageSendException) {
                                                throw e;
                                            }
                                            throw new IMMessageSendException(e, message);
                                        }
                                        return message;
                                    }
                                })
                                .onErrorResumeNext(new Function<Throwable, ObservableSource<IMMessage>>() {
                                    @Override
                                    public ObservableSource<IMMessage> apply(Throwable th) throws Exception {

                                        // A null error becomes a send exception around the
                                        // original message without trying HTTP.
                                        if (th == null) {
                                            return Observable.error(new IMMessageSendException("异常为空", message));
                                        }
                                        IMMessage msg = message;
                                        // A send exception with isRetryHttp false ends here; other
                                        // errors, such as the timeout, fall through to the HTTP
                                        // retry using the exception's message or else the original
                                        // one.
                                        if (th instanceof IMMessageSendException) {

                                            IMMessageSendException ex = (IMMessageSendException) th;
                                            msg = ex.message;
                                            if (!ex.isRetryHttp) {
                                                return Observable.error(th);
                                            }
                                        }

                                        // Copied into a final local so the HTTP mapping function
                                        // below can capture it.
                                        final IMMessage m = msg;
                                        //HTTP重试
                                        return AppConfigHolder.getInstance().messageService.sendByHttp(request)
                                                .map(new Function<Response<IMLetterResponse>, IMMessage>() {
                                                    @Override
                                                    public IMMessage apply(Response<IMLetterResponse> response) throws Exception {
                                                        try {
                                                            if (response == null) {
                                                                throw new IMMessageSendException("Http发送消息失败, 未收到服务端响应", m);
                                                            }

                                                            // The HTTP reply is judged as the first reply was:
                                                            // code 0 with a result is merged into the message,
                                                            // anything else throws.
                                                            if (response.code == 0 && response.result != null) {
                                                                return IMMessageHelper.mergeServerMessage(m, response.result);
                                                            } else {
                                                                throw new IMMessageSendException("Http发送消息失败, " + response.msg, m);
                                                            }
                                                        } catch (Exception e) {
                                                            IMMessageSendException ex = new IMMessageSendException(e, m);
                                                            ex.isHttpSent = true;
                                                            throw e;
                                                        }
                                                    }
                                                });
                                    }
                                })
                                .onErrorResumeNext(new MessageFallback(message));
                    }
                })
                .flatMap(new Function<IMMessage, ObservableSource<IMMessage>>() {
                    @Override
                    public ObservableSource<IMMessage> apply(IMMessage message) throws Exception {
                        // Both the conversation time update and the row update must emit for zip
                        // to pass the message on; the conversation value is discarded.
                        try {
                            // A message still lacking a server MessageId after sending counts as a
                            // failed send.
                            if (TextUtils.isEmpty(message.getMessageId())) {
                                return Observable.error(new IMMessageSendException("MessageId为空", message));
                            }
                            //更新消息
                            return Observable.zip(ConversationHelper.updateConversationTime(message.getTargetId(), System.currentTimeMillis()),
                                    updateMessageObservable(message),
                                    new BiFunction<IMMessageConversation, IMMessage, IMMessage>() {
                                        @Override
                                        public IMMessage apply(IMMessageConversation cs, IMMessage message) throws Exception {
                                            return message;
                                        }
                                    })
                                    .onErrorResumeNext(new MessageFallback(message));
                        } catch (Exception e) {
                            throw new IMMessageSendException(e, message);
                        }
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends IMMessage>>() {
                    @Override
                    public ObservableSource<IMMessage> apply(@NonNull Throwable th) throws Exception {
                        // Last handler for every failure: it sets status 0 on the failed message,
                        // writes that row, and re-emits the same error so the subscriber still
                        // sees it. For a send exception it uses the exception's message, which may
                        // be the merged copy, and logs to the app logger only when isShowToast is
                        // false; for any other error it uses the message passed to sendMessage.
                        IMMessage failedMessage = null;
                        th.printStackTrace();
                        final String errMsg = th.getMessage();

                        if (th instanceof IMMessageSendException) {
                            IMMessageSendException ex = (IMMessageSendException) th;
                            failedMessage = ex.message;
                            if (!ex.isShowToast) {
                                Log.e(TAG, "发送消息失败, " + errMsg, th);
                                AppConfigHolder.getInstance().logger.error(TAG, "发送消息失败, " + errMsg, th);
                            }
                            failedMessage.setStatus(0);
                            updateMessage(failedMessage);
                            ex.message = failedMessage;
                        } else {
                            failedMessage = message;
                            failedMessage.setStatus(0);
                            updateMessage(failedMessage);
                        }
                        return Observable.error(th);
                    }
                });
    }

    /**
     * 标注为已读
     */
    public void markAsRead(IMMessage message) throws IMDatabaseException {
        // The flag is set on the object in every case but written only when the message has a
        // positive row Id, so an unsaved message changes only in memory.
        message.setIsRead(1);
        if (message.getId() != null && message.getId() > 0) {
            updateMessage(message);
        }
    }

    /**
     * 更新一条消息
     */
    public IMMessage updateMessage(IMMessage message) throws IMDatabaseException {
        // update matches on primary key, so the message needs the Id assigned by saveMessage;
        // failures carry code 4102.
        try {
            DbHelper.getInstance()
                    .getSession()
                    .getMessageDao()
                    .update(message);
        } catch (Exception e) {
            throw new IMDatabaseException(4102, "消息更新失败，" + message.toString(), e);
        }
        return message;
    }

    /**
     * Defers updateMessage to subscription so a write failure becomes an onError.
     */
    public Observable<IMMessage> updateMessageObservable(final IMMessage message) {
        return Observable.just(message)
                .map(new Function<IMMessage, IMMessage>() {
                    @Override
                    public IMMessage apply(IMMessage message) throws Exception {
                        return Conversation2.this.updateMessage(message);
                    }
                });
    }


    public Observable<IMMessage> queryLatestMessageObservable() {
        // Emits the latest row when one exists and completes empty otherwise; a query failure is
        // delivered as onError.
        return Observable.create(new ObservableOnSubscribe<IMMessage>() {
            @Override
            public void subscribe(ObservableEmitter<IMMessage> emitter) throws Exception {
                try {
                    IMMessage latest = queryLatestMessage();
                    if (latest != null) {
                        emitter.onNext(latest);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                } finally {
                    emitter.onComplete();
                }
            }
        });
    }


    public IMMessageConversation getConversation() {
        return conversation;
    }


    /**
     * 格式化未读消息数字
     */
    public String formatUnreadCount(long unreadCount) {
        // Caps the label: 100 becomes "99+", while 99 stays "99".
        return unreadCount > 99 ? "99+" : String.valueOf(unreadCount);
    }


    /**
     * 清除消息记录
     */
    public Observable<Boolean> clearMessages() {


        // Deletes every row matching buildCondition in one bulk statement, without detaching
        // entities already loaded in the session, then emits true.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                try {
                    final QueryBuilder<IMMessage> qb = DbHelper.getInstance()
                            .getSession()
                            .getMessageDao()
                            .queryBuilder();

                    qb.where(buildCondition(qb))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();


                    emitter.onNext(true);

                } catch (Exception e) {
                    emitter.onError(e);
                } finally {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * 标记所有消息为已读
     */
    public Observable<Boolean> markAllAsRead() {

        // Requires a logged-in user, loads this conversation's rows with IsRead 0, sets each to 1
        // and writes them back in a single transaction with updateInTx; an empty list still emits
        // true.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                try {
                    final IMUser owner = AppConfigHolder.getInstance().userManager.getCurrentUser();
                    if (owner == null) {
                        throw new IMUserLoginException("用户未登陆");
                    }

                    final QueryBuilder<IMMessage> qb = DbHelper.getInstance()
                            .getSession()
                            .getMessageDao()
                            .queryBuilder();
                    final List<IMMessage> messages = qb.where(IMMessageDao.Properties.IsRead.eq(0), buildCondition(qb)
                    ).list();

                    for (IMMessage m : messages) {
                        m.setIsRead(1);
                    }
                    DbHelper.getInstance()
                            .getSession()
                            .getMessageDao()
                            .updateInTx(messages);

                    emitter.onNext(true);
                } catch (Exception e) {
                    emitter.onError(e);
                } finally {
                    emitter.onComplete();
                }
            }


        });
    }


    /**
     * Used after media uploads: it writes the uploaded message back and ignores any write failure,
     * so the message still moves on to sending.
     */
    public Function<IMMessage, IMMessage> createUpdateFunction() {
        return new Function<IMMessage, IMMessage>() {
            @Override
            public IMMessage apply(IMMessage message) throws Exception {

                try {
                    message = updateMessage(message);
                } catch (Exception e) {
                }
                return message;
            }
        };
    }


}
