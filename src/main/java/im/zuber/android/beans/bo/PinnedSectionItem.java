/*
 * Wraps any item with a type flag so a list can tell section headers (SECTION, 1) from ordinary
 * rows (ITEM, 0).
 */
package im.zuber.android.beans.bo;

/**
 * 分组列表项，type 为 SECTION（分组头）或 ITEM（普通项）
 */
public class PinnedSectionItem<T> {
    public final static int SECTION = 1;
    public final static int ITEM = 0;
    public int type;
    public T item;

    public PinnedSectionItem(int type, T item) {
        this.type = type;
        this.item = item;
    }
}
