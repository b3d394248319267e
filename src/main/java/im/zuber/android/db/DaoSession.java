/*
 * Builds one instance of each of the four DAOs from the config map that DaoMaster prepared. Each
 * DAO is registered under its entity class, so the generic session methods can find the right DAO
 * for an entity. Each DAO gets its own cloned config, which holds this session's identity cache.
 * clear empties those caches without touching the database.
 */
package im.zuber.android.db;

import im.zuber.android.beans.pojo.AppMenu;
import im.zuber.android.beans.pojo.AppUser;
import im.zuber.android.beans.pojo.Area;
import im.zuber.android.beans.pojo.RoomVisit;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The DAOs of the app database (areas, menus, room visits, cached users).
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig areaDaoConfig;
    private final DaoConfig appMenuDaoConfig;
    private final DaoConfig roomVisitDaoConfig;
    private final DaoConfig appUserDaoConfig;

    private final AreaDao areaDao;
    private final AppMenuDao appMenuDao;
    private final RoomVisitDao roomVisitDao;
    private final AppUserDao appUserDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned so the identity scope set up next belongs to this session alone;
        // sessions made from the same DaoMaster share no cached entities. A DAO class that
        // DaoMaster did not register gives null here, and the clone call then throws
        // NullPointerException.
        areaDaoConfig = daoConfigMap.get(AreaDao.class).clone();
        areaDaoConfig.initIdentityScope(type);
        appMenuDaoConfig = daoConfigMap.get(AppMenuDao.class).clone();
        appMenuDaoConfig.initIdentityScope(type);
        roomVisitDaoConfig = daoConfigMap.get(RoomVisitDao.class).clone();
        roomVisitDaoConfig.initIdentityScope(type);
        appUserDaoConfig = daoConfigMap.get(AppUserDao.class).clone();
        appUserDaoConfig.initIdentityScope(type);

        areaDao = new AreaDao(areaDaoConfig, this);
        appMenuDao = new AppMenuDao(appMenuDaoConfig, this);
        roomVisitDao = new RoomVisitDao(roomVisitDaoConfig, this);
        appUserDao = new AppUserDao(appUserDaoConfig, this);

        // Registration maps each entity class to its DAO, so the inherited session methods that
        // take an entity can choose the DAO by the entity's class.
        registerDao(Area.class, areaDao);
        registerDao(AppMenu.class, appMenuDao);
        registerDao(RoomVisit.class, roomVisitDao);
        registerDao(AppUser.class, appUserDao);
    }

    public void clear() {
        // After clearing, loads read rows from the database again instead of returning objects
        // cached earlier in this session.
        areaDaoConfig.clearIdentityScope();
        appMenuDaoConfig.clearIdentityScope();
        roomVisitDaoConfig.clearIdentityScope();
        appUserDaoConfig.clearIdentityScope();
    }

    public AreaDao getAreaDao() {
        return areaDao;
    }

    public AppMenuDao getAppMenuDao() {
        return appMenuDao;
    }

    public RoomVisitDao getRoomVisitDao() {
        return roomVisitDao;
    }

    public AppUserDao getAppUserDao() {
        return appUserDao;
    }
}
