/*
 * Caches AppUser objects in the local database and loads them back by uid.
 */
package app.area;

import android.text.TextUtils;

import app.database.AppInitializer;

import im.zuber.android.beans.pojo.AppUser;

public final class UserRepository {

    // 保存用户到本地
    public static AppUser saveUser(AppUser user) {
        // A user with a null or empty uid is returned without being stored, because loadUser reads
        // by that uid.
        if (TextUtils.isEmpty(user.getUid())) {
            return user;
        }
        AppInitializer.getInstance().getDaoSession().getAppUserDao().insertOrReplace(user);
        return user;
    }

    // 根据userId读取user的缓存
    public static AppUser loadUser(String uid) {
        return AppInitializer.getInstance().getDaoSession().getAppUserDao().load(uid);
    }
}
