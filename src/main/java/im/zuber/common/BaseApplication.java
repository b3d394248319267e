/*
 * Sets the static instance and initializes preferences on the main thread at startup. It then
 * moves database setup and the purge of old room visits onto a low-priority background thread, so
 * onCreate does not wait for them.
 */
package im.zuber.common;

import android.app.Application;
import android.os.Process;

import app.area.RoomVisitRepository;

import app.database.AppInitializer;

import app.config5.AppPrefs;

public abstract class BaseApplication extends Application {

    static public BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        AppPrefs.init(this);

        new Thread(this::initInBackground).start();
    }

    private void initInBackground() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        AppInitializer.init(this);

        RoomVisitRepository.deleteOldVisits();

    }
}
