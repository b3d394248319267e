/*
 * Gson holder for one list of area ids, which is null when absent.
 */
package im.zuber.android.beans.dto.init;

import java.util.List;

/**
 * The cities (area ids) where rooms can state their heating.
 */
public class SupplyHeatCity {
    public List<Long> id;
}
