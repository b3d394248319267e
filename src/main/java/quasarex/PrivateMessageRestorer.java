/*
 * Restores a user's full private message history from the server as an RxJava Observable. On
 * subscription it empties and recreates the message and conversation tables. It then pages through
 * letters with a cursor, turning each into a message, saving its contact and conversation, and
 * inserting a row by raw SQL, all inside one database transaction. doOnSubscribe fills the
 * database field, and the in-flight call is kept in a field so the emitter's cancellable can
 * cancel it. On success one true value is emitted, conversations are refreshed and the stream
 * completes; errors are reported.
 */
package quasarex;

import android.util.Log;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

import app.chat2.AppConfigHolder;
import app.chat2.ContactManager;
import app.chat2.ConversationHelper;
import app.database.DbHelper;
import app.util.ArrayUtils;
import api.ApiClient;

import im.zuber.android.api.params.CommonsLogParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.SequenceResult;
import im.zuber.android.beans.dto.letter.NettyLetter;
import im.zuber.android.imlib.database.IMDatabaseHelper;
import im.zuber.android.imlib.database.IMMessageConversationDao;
import im.zuber.android.imlib.database.IMMessageDao;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.database.pojo.IMMessageConversation;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.android.imlib.protocol.IMMessageHelper;

import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;

import org.greenrobot.greendao.database.Database;

import retrofit2.Call;

/**
 * 聊天记录恢复器
 */
public final class PrivateMessageRestorer {

    private final String tag = PrivateMessageRestorer.class.getSimpleName();
    /**
     * Holds the current page's call and is replaced on each page, so cancel aborts whichever
     * request is running.
     */
    private Call<Response<SequenceResult<NettyLetter>>> subscription;

    /**
     * Assigned in doOnSubscribe, which RxJava runs before the create body, so it is set by the
     * time the transaction begins.
     */
    private Database database;

    public Observable<Boolean> syncPrivateMessages() {
        return Observable
                .create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Boolean> e) throws Exception {
                        // Disposing the subscriber cancels the blocking execute below, which then
                        // throws; the catch finds the emitter disposed and signals nothing more.
                        e.setCancellable(new Cancellable() {
                            @Override
                            public void cancel() throws Exception {
                                if (subscription != null && !subscription.isCanceled()) {
                                    subscription.cancel();
                                }
                            }
                        });

                        // Thrown before the transaction begins, so nothing is dropped; RxJava
                        // delivers it to onError.
                        if (AppConfigHolder.getInstance().session.getUser() == null) {
                            throw new IllegalArgumentException("用户未登录");
                        }

                        try {
                            // Dropping and recreating both tables happens inside the transaction,
                            // so if a later step throws, endTransaction without
                            // setTransactionSuccessful rolls the drops back and the old history
                            // stays.
                            database.beginTransaction();
                            IMMessageDao.dropTable(database, true);
                            IMMessageDao.createTable(database, true);
                            IMMessageConversationDao.dropTable(database, true);
                            IMMessageConversationDao.createTable(database, true);
                            IMDatabaseHelper.insertDefaultConversation(database);

                            // Starts empty and is replaced by each response's sequence, which the
                            // next request passes back to fetch the following page.
                            String cursor = "";
                            boolean hasNextPage;

                            // Sixteen columns and sixteen placeholders; the order here must match
                            // the argument array in execSQL, or values land in the wrong columns.
                            String sql = "INSERT INTO IMMESSAGE ("
                                    + IMMessageDao.Properties.MessageId.columnName + ","
                                    + IMMessageDao.Properties.ConversationType.columnName + ","
                                    + IMMessageDao.Properties.ConversationId.columnName + ","
                                    + IMMessageDao.Properties.TargetId.columnName + ","
                                    + IMMessageDao.Properties.IsCount.columnName + ","
                                    + IMMessageDao.Properties.FromUid.columnName + ","
                                    + IMMessageDao.Properties.ToUid.columnName + ","
                                    + IMMessageDao.Properties.Content.columnName + ","
                                    + IMMessageDao.Properties.Type.columnName + ","
                                    + IMMessageDao.Properties.Direct.columnName + ","
                                    + IMMessageDao.Properties.Status.columnName + ","
                                    + IMMessageDao.Properties.IsRead.columnName + ","
                                    + IMMessageDao.Properties.IsReceiveRead.columnName + ", "
                                    + IMMessageDao.Properties.IsVoiceRead.columnName + ", "
                                    + IMMessageDao.Properties.IsRevoke.columnName + ","
                                    + IMMessageDao.Properties.CreateTime.columnName + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

                            do {

                                // Checked before every page, so disposal stops paging between
                                // requests, and the thrown exception rolls back the transaction.
                                if (e.isDisposed()) {
                                    Log.d(tag, "e.isDisposed");
                                    throw new Exception("取消同步");
                                }

                                subscription = AppConfigHolder.getInstance().letterApi.getLetters(cursor);
                                // execute is synchronous, so the whole restore blocks the thread
                                // the Observable is subscribed on.
                                retrofit2.Response<Response<SequenceResult<NettyLetter>>> result = subscription
                                        .execute();
                                // A non-2xx HTTP status aborts the whole restore rather than
                                // skipping the page.
                                if (!result.isSuccessful()) {
                                    Log.e(tag, "网络发生错误, " + result.toString());
                                    throw new Exception("网络发生错误");
                                }

                                Response<SequenceResult<NettyLetter>> response = result.body();
                                // A missing body or any nonzero code in the body counts as a
                                // server error and aborts the restore.
                                if (response == null || response.code != 0) {
                                    Log.e(tag, "服务器返回错误, " + result.toString());
                                    throw new Exception("服务器返回错误");
                                }

                                // Read before the message loop, so paging continues even when this
                                // page has no messages.
                                hasNextPage = response.result.hasNextPage;
                                cursor = response.result.sequence;
                                if (!ArrayUtils.isEmpty(response.result.result)) {
                                    for (NettyLetter nettyLetter : response.result.result) {
                                        IMMessage message = IMMessageHelper.convertLetterToMessage(nettyLetter);
                                        IMUser targetUser;
                                        // When direct is 1, the receive-read flag copies the read
                                        // flag and the conversation partner is the recipient;
                                        // otherwise the partner is the sender.
                                        if (message.getDirect() == 1) {
                                            message.setIsReceiveRead(message.getIsRead());
                                            targetUser = message.getToUser();
                                        } else {
                                            targetUser = message.getFromUser();
                                        }
                                        ContactManager.saveContact(targetUser);
                                        // Fetches the conversation for this type, target and
                                        // partner uid and sets its last update time to this
                                        // message's time, so after paging it holds the time of the
                                        // last message processed for it.
                                        IMMessageConversation conversation = ConversationHelper
                                                .getConversation(message.getConversationType(), message.getTargetId(), targetUser.getUid());
                                        conversation.setLastUpdateTime(message.getCreateTime());
                                        ConversationHelper.saveConversation(conversation);

                                        // 保存记录
                                        try {
                                            Log.i(tag, String.format("messageId:%s", message.toString()));
                                            database.execSQL(
                                                    sql,
                                                    new Object[]{
                                                            message.getMessageId(),
                                                            message.getConversationType(),
                                                            message.getConversationId(),
                                                            message.getTargetId(),
                                                            message.getIsCount(),
                                                            message.getFromUid(),
                                                            message.getToUid(),
                                                            message.getContent(),
                                                            message.getType(),
                                                            message.getDirect(),
                                                            message.getStatus(),
                                                            message.getIsRead(),
                                                            message.getIsReceiveRead(),
                                                            message.getIsVoiceRead(),
                                                            message.getIsRevoke(),
                                                            message.getCreateTime()
                                                    });
                                        } catch (Exception exception) {
                                            Log.e(tag, "保存记录出错" + exception.getMessage(), exception);
                                        }
                                    }
                                }
                                Log.d(tag, "hasNextPage: " + hasNextPage);
                            } while (hasNextPage);

                            Log.i(tag, "恢复私信完成");
                            // Marking success before endTransaction in finally is what commits the
                            // rebuild; every path that throws skips it and rolls back.
                            database.setTransactionSuccessful();
                            if (!e.isDisposed())
                                e.onNext(true);
                        } catch (Exception exception) {
                            // Guarded because a disposed emitter must not be signalled; after
                            // onError RxJava disposes the emitter, so the onComplete in finally is
                            // skipped.
                            if (!e.isDisposed())
                                e.onError(exception);
                        } finally {
                            // Runs on every path after beginTransaction, committing or rolling
                            // back; onComplete follows only while the emitter is still live, which
                            // on success is after onNext.
                            database.endTransaction();
                            if (!e.isDisposed())
                                e.onComplete();
                        }

                    }
                })
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        // Looked up from the shared session on each subscription, so each
                        // subscribe uses the current database.
                        database = DbHelper.getInstance().getSession().getDatabase();
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Runs after the single true value, so conversations reload only after a
                        // successful restore.
                        ConversationHelper.refreshConversations();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Prints the stack trace and reports the error under the chat category;
                        // the error still reaches the subscriber.
                        throwable.printStackTrace();
                        ApiClient.getInstance().reportError(CommonsLogParamBuilder.ErrorCategory.CHAT, throwable);
                    }
                });
    }
}
