/*
 * Looks up contacts local-first: the user DAO is read, and on a miss userManager fetches the user
 * remotely, after which the result is written back with insertOrReplace. findContact does this
 * synchronously and throws when nothing is found, while observeContact does it as a lazy stream.
 * DAO failures are wrapped in IMDatabaseException with a numeric code, and a failed write-back is
 * only printed, so the fetched contact is still returned.
 */
package app.chat2;

import android.util.Log;

import app.database.DbHelper;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.android.imlib.exceptions.IMDatabaseException;
import im.zuber.android.imlib.exceptions.IMUserException;

import io.reactivex.functions.Consumer;

import support.KeyedOnSubscribe;

public class ContactManager {

    public static final String TAG = "IMContactManager";

    /**
     * Uses insertOrReplace, so saving a user whose key is already stored overwrites that row;
     * returns the same instance passed in.
     */
    public static IMUser saveContact(IMUser user) throws IMDatabaseException {
        try {
            DbHelper.getInstance().getSession().getUserDao().insertOrReplace(user);
            return user;
        } catch (Exception e) {
            throw new IMDatabaseException(4105, "保存联系人失败", e);
        }
    }

    public static Observable<IMUser> observeContact(String anotherId) {

        // concat subscribes to the remote fetch only after the local lookup completes, and take(1)
        // disposes after the first item, so a cached contact means no remote call. A database
        // error from queryContact ends the stream with that error without trying the remote
        // source; if neither source finds the contact the stream completes empty.
        return Observable.concat(Observable.create(new KeyedOnSubscribe<IMUser, String>(anotherId) {
                    @Override
                    public void subscribe(ObservableEmitter<IMUser> emitter) throws Exception {
                        IMUser contact = queryContact(key);
                        if (contact != null) {
                            emitter.onNext(contact);
                        }
                        emitter.onComplete();
                    }
                }),
                Observable.create(new KeyedOnSubscribe<IMUser, String>(anotherId) {
                    @Override
                    public void subscribe(ObservableEmitter<IMUser> emitter) throws Exception {
                        IMUser contact = AppConfigHolder.getInstance().userManager.fetchUser(key);
                        if (contact != null) {
                            emitter.onNext(contact);
                        }
                        emitter.onComplete();
                    }
                })
                        .doOnNext(new Consumer<IMUser>() {
                            @Override
                            public void accept(IMUser contact) throws Exception {
                                if (contact == null) {
                                    return;
                                }
                                // Only remotely fetched contacts reach this write-back; a failed
                                // save is printed and the contact is still emitted.
                                try {
                                    saveContact(contact);
                                } catch (IMDatabaseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }))
                .take(1);
    }

    public static IMUser queryContact(String anotherId) throws IMDatabaseException {
        try {
            return DbHelper.getInstance().getSession().getUserDao().load(anotherId);
        } catch (Exception e) {
            throw new IMDatabaseException(4104, "获取联系人失败", e);
        }
    }

    /**
     * Unlike observeContact, a database error here is logged and treated as a miss, so the remote
     * fetch still runs.
     */
    public static IMUser findContact(String anotherId) throws IMUserException {
        IMUser contact = null;
        try {
            contact = queryContact(anotherId);
        } catch (IMDatabaseException e) {
            e.printStackTrace();
            Log.w("IMContactManager", "获取联系人失败," + e.getMessage());
        }
        if (contact != null) {
            return contact;
        }
        contact = AppConfigHolder.getInstance().userManager.fetchUser(anotherId);

        // Only a remote miss is fatal; a failed write-back below does not stop the fetched contact
        // from being returned.
        if (contact == null) {
            throw new IMUserException("没有获取到联系人信息");
        }
        try {

            saveContact(contact);
        } catch (IMDatabaseException e) {
            e.printStackTrace();
        }
        return contact;
    }


    public static Observable<IMUser> saveContactObservable(IMUser contact) {
        // Nothing is written until subscription, and each subscription writes again; a failure is
        // delivered through onError.
        return Observable.create(new ObservableOnSubscribe<IMUser>() {
            @Override
            public void subscribe(ObservableEmitter<IMUser> emitter) throws Exception {
                try {
                    emitter.onNext(saveContact(contact));
                } catch (Exception e) {
                    emitter.onError(e);
                } finally {
                    emitter.onComplete();
                }

            }
        });
    }


}
