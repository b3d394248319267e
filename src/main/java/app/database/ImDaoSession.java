/*
 * Holds one database session that exposes a DAO for users, one for messages and one for
 * conversations. The constructor clones each DAO's config from the supplied map and sets up an
 * identity scope on the clone, so the entity cache belongs to this session alone. It then builds
 * each DAO over its config and registers it under its entity class, so the base session's generic
 * entity calls find the right DAO. clearDaoCaches empties those three caches without touching
 * stored rows.
 */
package app.database;

import im.zuber.android.imlib.database.IMMessageConversationDao;
import im.zuber.android.imlib.database.IMMessageDao;
import im.zuber.android.imlib.database.IMUserDao;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.database.pojo.IMMessageConversation;
import im.zuber.android.imlib.database.pojo.IMUser;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class ImDaoSession extends AbstractDaoSession {
    public final DaoConfig userDaoConfig;
    public final DaoConfig messageDaoConfig;
    public final DaoConfig conversationDaoConfig;

    public final IMUserDao userDao;
    public final IMMessageDao messageDao;
    public final IMMessageConversationDao conversationDao;

    public ImDaoSession(
            Database db,
            IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap
    ) {
        super(db);

        // A DAO class missing from the map makes get return null and clone throw, so the map must
        // hold all three DAO classes.
        userDaoConfig = daoConfigMap.get(IMUserDao.class).clone();
        // The caller's scope type applies to all three configs and decides whether loaded entities
        // are cached by key.
        userDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(IMMessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        conversationDaoConfig = daoConfigMap.get(IMMessageConversationDao.class).clone();
        conversationDaoConfig.initIdentityScope(type);

        userDao = new IMUserDao(userDaoConfig, this);
        messageDao = new IMMessageDao(messageDaoConfig, this);
        conversationDao = new IMMessageConversationDao(conversationDaoConfig, this);

        // After registration, the base session's generic insert, load and delete calls are routed
        // to this DAO by entity class.
        registerDao(IMUser.class, userDao);
        registerDao(IMMessage.class, messageDao);
        registerDao(IMMessageConversation.class, conversationDao);
    }

    /**
     * Clears only the in-memory identity scopes. Later loads read from the database again rather
     * than returning cached entities.
     */
    public void clearDaoCaches() {
        userDaoConfig.clearIdentityScope();
        messageDaoConfig.clearIdentityScope();
        conversationDaoConfig.clearIdentityScope();
    }

    public IMMessageConversationDao getConversationDao() {
        return conversationDao;
    }

    public IMMessageDao getMessageDao() {
        return messageDao;
    }

    public IMUserDao getUserDao() {
        return userDao;
    }
}
