/*
 * Reads and writes the app's menu entries in the local database, grouped by a type code for main
 * or broker menus, and falls back to hard-coded default lists when the database returns nothing.
 * The visible-menu loaders query rows with isShow true, sorted by their sort field, and return the
 * static defaults when the result is null or empty. The save methods first stamp the type on each
 * entry, then hand the list to saveMenus, which replaces all rows of that type inside an RxJava
 * subscription. Every database call goes through the AppInitializer singleton's DAO session, so
 * that session must exist before any method here runs.
 */
package app.area;

import rx.RxSchedulers;
import app.database.AppInitializer;

import io.reactivex.Observable;

import im.zuber.android.beans.pojo.AppMenu;
import im.zuber.android.db.AppMenuDao;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class AppMenuRepository {
    // 根据数据库中是否有保存，有则使用，没有则使用默认菜单
    public static List<AppMenu> loadMenus() {
        List<AppMenu> menus = queryVisibleMenus(MenuType.TYPE_MAIN);
        if (menus != null && !menus.isEmpty()) {
            return menus;
        }
        // The fallback is the shared static list itself, not a copy, so a caller that modifies it
        // changes what every later fallback returns.
        return AppMenuRepository.menus;
    }

    // 根据数据库中是否有保存，有则使用，没有则使用默认菜单
    public static List<AppMenu> loadBrokerMenus() {
        List<AppMenu> menus = queryVisibleMenus(MenuType.TYPE_BROKER);
        if (menus != null && !menus.isEmpty()) {
            return menus;
        }
        return brokerMenus;
    }

    // 根据数据库中是否有保存，有则使用，没有则使用默认菜单
    public static List<AppMenu> loadRenamedMenus() {
        List<AppMenu> menus = queryVisibleMenus(MenuType.TYPE_MAIN);
        if (menus != null && !menus.isEmpty()) {
            // Renaming edits the queried objects in place; the fallback list is returned as is and
            // already uses "租约" for that entry.
            renameAgreementMenu(menus);
            return menus;
        }
        return AppMenuRepository.menus;
    }

    // 根据数据库中是否有保存，有则使用，没有则使用默认菜单
    public static List<AppMenu> loadDefaultMenus() {
        List<AppMenu> menus = queryVisibleMenus(MenuType.TYPE_MAIN);
        if (menus != null && !menus.isEmpty()) {
            return menus;
        }
        return AppMenuRepository.menus;
    }

    public static List<AppMenu> loadHiddenMenus() {
        List<AppMenu> menus = queryHiddenMenus(MenuType.TYPE_MAIN);
        // Unlike the visible loaders there is no fallback here, so an empty query result comes
        // back empty.
        renameAgreementMenu(menus);
        return menus;
    }

    public static List<AppMenu> queryVisibleMenus(short type) {
        AppMenuDao appMenuDao = AppInitializer.getInstance().getDaoSession().getAppMenuDao();

        List<AppMenu> menus = appMenuDao.queryBuilder()
                .where(AppMenuDao.Properties.isShow.eq(true), AppMenuDao.Properties.type.eq(type))
                .orderAsc(AppMenuDao.Properties.sort).build().list();
        return menus;
    }

    public static List<AppMenu> queryMenusByType(short type) {
        AppMenuDao appMenuDao = AppInitializer.getInstance().getDaoSession().getAppMenuDao();

        List<AppMenu> menus = appMenuDao.queryBuilder().where(AppMenuDao.Properties.type.eq(type))
                .orderAsc(AppMenuDao.Properties.sort).build().list();
        if (menus == null || menus.isEmpty()) {
            // 本地数据库为空，使用默认的menu
            return AppMenuRepository.menus;
        }
        return menus;
    }

    public static List<AppMenu> queryHiddenMenus(short type) {
        AppMenuDao appMenuDao = AppInitializer.getInstance().getDaoSession().getAppMenuDao();

        List<AppMenu> menus = appMenuDao.queryBuilder()
                .where(AppMenuDao.Properties.isShow.eq(false), AppMenuDao.Properties.type.eq(type))
                .orderAsc(AppMenuDao.Properties.id).build().list();
        return menus;
    }

    public static List<AppMenu> renameAgreementMenu(List<AppMenu> menus) {
        // The loop stops at the first match, so at most one entry is renamed; the list is changed
        // in place and also returned for chaining.
        for (AppMenu menu : menus) {
            if (menu.getName().equals("协议合同")) {
                menu.setName("租约");
                break;
            }
        }
        return menus;
    }

    public static void saveMenus(List<AppMenu> menus, short type) {
        // The delete and insert run when this Observable emits, on whatever scheduler
        // RxSchedulers.background() applies. Deleting every row of the type first removes entries
        // that are absent from the new list, which insertOrReplaceInTx alone would leave behind.
        Observable.just(menus)
                .compose(RxSchedulers.background())
                .subscribe(new Consumer<List<AppMenu>>() {
                    @Override
                    public void accept(List<AppMenu> newMenus) throws Exception {
                        // 先删除本地该类型的menu
                        AppInitializer.getInstance().getDaoSession().getAppMenuDao().queryBuilder()
                                .where(AppMenuDao.Properties.type.eq(type)).buildDelete().executeDeleteWithoutDetachingEntities();
                        // 再保存新的menus
                        AppInitializer.getInstance().getDaoSession().getAppMenuDao().insertOrReplaceInTx(newMenus);
                    }
                });
    }

    public static void saveAsBrokerMenus(List<AppMenu> menus) {
        // Overwriting each entry's type keeps the stored rows under the same type that saveMenus
        // deletes by; the caller's objects are changed in place.
        int size = menus.size();
        for (int i = 0; i < size; i++) {
            menus.get(i).setType(MenuType.TYPE_BROKER);
        }

        saveMenus(menus, MenuType.TYPE_BROKER);
    }

    public static void saveAsDefaultMenus(List<AppMenu> menus) {
        int size = menus.size();
        for (int i = 0; i < size; i++) {
            menus.get(i).setType(MenuType.TYPE_MAIN);
        }

        saveMenus(menus, MenuType.TYPE_MAIN);
    }

    /**
     * Codes stored in each menu row's type column: 1 for main menus, 2 for broker menus.
     */
    public interface MenuType {
        short TYPE_MAIN = 1;
        short TYPE_BROKER = 2;
    }

    public static List<AppMenu> loadHiddenBrokerMenus() {
        return queryHiddenMenus(MenuType.TYPE_BROKER);
    }

    /**
     * Default main menu, filled once by the static block below when the class loads, and returned
     * whenever no visible main rows are stored.
     */
    public static List<AppMenu> menus = new ArrayList<>();

    static {
        menus.add(new AppMenu(1L, "房源", "MENU_ROOM", 1, 0, false, true, MenuType.TYPE_MAIN));
        menus.add(new AppMenu(2L, "我的房源", "MENU_MY_ROOM", 2, 0, true, true, MenuType.TYPE_MAIN));
        menus.add(new AppMenu(3L, "我要找房", "MENU_MY_RENT_IN", 3, 0, true, true, MenuType.TYPE_MAIN));
        menus.add(new AppMenu(4L, "租约", "MENU_CONTRACT", 4, 0, true, true, MenuType.TYPE_MAIN));
    }

    /**
     * Default broker menu with a single entry, returned by loadBrokerMenus when no visible broker
     * rows exist.
     */
    public static List<AppMenu> brokerMenus = new ArrayList<>();

    static {
        brokerMenus.add(new AppMenu(5L, "房源", "MENU_B_ROOM", 1, 0, false, true, MenuType.TYPE_BROKER));
    }
}
