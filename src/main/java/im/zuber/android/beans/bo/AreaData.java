/*
 * Holds a list of Area records together with an integer version for that data.
 */
package im.zuber.android.beans.bo;

import im.zuber.android.beans.pojo.Area;

import java.util.List;

public class AreaData {

    /**
     * 数据版本
     */
    public int version;

    public List<Area> result;
}
