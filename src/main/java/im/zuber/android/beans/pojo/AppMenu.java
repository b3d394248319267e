/*
 * Serializable menu entry whose public fields AppMenuDao reads and writes directly, with getters
 * and setters over the same fields for other callers. The no-argument constructor gives an empty
 * entry to fill, and the full constructor sets every column in table order. id is a boxed Long so
 * a new entry can stay keyless until it is inserted.
 */
package im.zuber.android.beans.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * An entry of the home menu (table of the app database): shown or not, in which order, for which menu type.
 */
public class AppMenu implements java.io.Serializable {
    /**
     * Null until AppMenuDao inserts the row, after which updateKeyAfterInsert writes the generated
     * row id here.
     */
    public Long id;
    public String name;
    public String flag;
    public int sort;
    @SerializedName("notify_count")
    public int notifyCount;
    public boolean editable;
    @SerializedName("is_show")
    public boolean isShow;
    /**
     * short matches the DAO, which reads TYPE back with getShort.
     */
    public short type;

    public AppMenu() {
    }

    /**
     * Arguments follow the APP_MENU column order, positions 0 to 7.
     */
    public AppMenu(Long id, String name, String flag, int sort, int notifyCount, boolean editable, boolean isShow, short type) {
        this.id = id;
        this.name = name;
        this.flag = flag;
        this.sort = sort;
        this.notifyCount = notifyCount;
        this.editable = editable;
        this.isShow = isShow;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getNotifyCount() {
        return notifyCount;
    }

    public void setNotifyCount(int notifyCount) {
        this.notifyCount = notifyCount;
    }

    public boolean getEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }
}
