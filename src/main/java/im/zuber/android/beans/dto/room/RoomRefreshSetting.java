/*
 * Holds one integer refresh speed value with no behavior of its own.
 */
package im.zuber.android.beans.dto.room;

public class RoomRefreshSetting {

    /**
     * 刷新速度
     */
    public int speed;

}
