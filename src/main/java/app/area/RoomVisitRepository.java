/*
 * Keeps a local history of viewed room listings keyed by room id. recordVisit stores a timestamped
 * row, hasVisited checks whether a row exists, and deleteOldVisits removes rows older than thirty
 * days.
 */
package app.area;

import app.database.AppInitializer;

import im.zuber.android.beans.pojo.RoomVisit;
import im.zuber.android.db.RoomVisitDao;

public class RoomVisitRepository {
    //记录一次浏览房源的记录
    public static void recordVisit(String rid) {
        // Any runtime error from building or inserting the row is swallowed, so recording a visit
        // never interrupts the caller.
        try {
            RoomVisit visit = new RoomVisit();
            visit.setRid(rid);
            visit.setCreateTime(System.currentTimeMillis());
            AppInitializer.getInstance().getDaoSession().getRoomVisitDao().insertOrReplace(visit);
        } catch (RuntimeException ex) {
        }
    }

    // 删除30天前的浏览历史
    public static void deleteOldVisits() {
        // The 30L forces long arithmetic: 30 days is 2,592,000,000 ms, which is larger than the
        // int maximum of 2,147,483,647.
        long thirtyDaysAgo = System.currentTimeMillis() - (30L * 24 * 60 * 60 * 1000);
        AppInitializer.getInstance().getDaoSession().getRoomVisitDao().queryBuilder()
                .where(RoomVisitDao.Properties.createTime.lt(thirtyDaysAgo)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    //判断房源是否浏览过
    public static boolean hasVisited(String rid) {
        if (rid == null) {
            return false;
        }
        RoomVisit visit = AppInitializer.getInstance().getDaoSession().getRoomVisitDao().queryBuilder()
                .where(RoomVisitDao.Properties.rid.eq(rid))
                .unique();
        return visit != null;
    }
}
