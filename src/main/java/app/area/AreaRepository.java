/*
 * Runs read-only lookups of Area rows in the local database by id, by level, by parent id and by
 * city name. The city lookups strip everything from the last '市' onward and then match level-2
 * rows whose name starts with what is left, so a short name and the full city name both find the
 * same rows.
 */
package app.area;

import app.database.AppInitializer;

import im.zuber.android.beans.pojo.Area;
import im.zuber.android.db.AreaDao;

import java.util.List;

public class AreaRepository {
    public static Area getAreaById(long areaId) {
        // Returns null when no row has this id.
        return AppInitializer.getInstance().getDaoSession().getAreaDao().queryBuilder()
                .where(AreaDao.Properties.id.eq(areaId))
                .unique();
    }

    public static List<Area> getAreasByLevel(int level) {
        return AppInitializer.getInstance().getDaoSession().getAreaDao().queryBuilder()
                .where(AreaDao.Properties.level.eq(level))
                .orderAsc(AreaDao.Properties.groupName).list();
    }

    public static List<Area> getChildAreas(long parentId) {
        return AppInitializer.getInstance().getDaoSession().getAreaDao().queryBuilder()
                .where(AreaDao.Properties.parentId.eq(parentId)).list();
    }

    /**
     * 查找数据库中是否有对应name的市级对象。比如name='上海'就能够查找'上海市'
     */
    public static Area findCityArea(String name) {
        // Example: "上海市" has '市' at index 2, so the name becomes "上海" and the LIKE pattern "上海%".
        // A lone "市" sits at index 0, so it is left unchanged.
        int index = name.lastIndexOf("市");
        if (index > 0) {
            name = name.substring(0, index);
        }

        // limit(1) keeps the query to a single row even when several level-2 names share the
        // prefix; which row comes back follows the database's default order.
        return AppInitializer.getInstance().getDaoSession().getAreaDao().queryBuilder()
                .where(AreaDao.Properties.level.eq(2),
                        AreaDao.Properties.name.like(name + "%"))
                .limit(1).unique();
    }

    /**
     * 查找数据库中是否有对应name的市级对象。比如name='上海'就能够查找'上海市'
     */
    public static List<Area> findAreasForCity(String name) {
        // Uses the same trimming as findCityArea, but returns every level-2 match instead of one.
        int index = name.lastIndexOf("市");
        if (index > 0) {
            name = name.substring(0, index);
        }

        return AppInitializer.getInstance().getDaoSession().getAreaDao().queryBuilder()
                .where(AreaDao.Properties.level.eq(2),
                        AreaDao.Properties.name.like(name + "%"))
                .list();
    }
}
