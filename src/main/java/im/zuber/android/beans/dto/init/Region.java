/*
 * Groups RegionData entries under a city name. InitSetting keeps a list of these.
 */
package im.zuber.android.beans.dto.init;

import java.util.List;

public class Region {
    public String city;
    public List<RegionData> data;
}
