/*
 * Keeps one DaoSession for the app database in a singleton: open creates it once, and
 * getDaoSession hands it out or fails when open has not run.
 */
package app.database;

import android.content.Context;

import im.zuber.android.db.DaoMaster;
import im.zuber.android.db.DaoSession;

/**
 * Opens the app database (areas, menus, room visits, cached users) at start-up and hands out its
 * DAO session.
 */
public class AppInitializer {
    public static final String DB_NAME = "zuber.db";

    private static final AppInitializer INSTANCE = new AppInitializer();

    private DaoSession daoSession;

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.open(context);
    }

    /**
     * Later calls keep the first session and ignore their context; the application context is used
     * so that no activity stays referenced by the helper.
     */
    public synchronized void open(Context context) {
        if (daoSession == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            throw new IllegalStateException("App database not open: AppInitializer.init(context) first");
        }
        return daoSession;
    }
}
