/*
 * Builds the request map that reports a watched bed video.
 */
package im.zuber.android.api.params;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewVideoParamBuilder: reports that the video of a bed was watched.
 */
public class ViewVideoParamBuilder {
    public String bedId;

    public ViewVideoParamBuilder(String bedId) {
        this.bedId = bedId;
    }

    public Map<String, Object> buildMap() {
        Map<String, Object> map = new HashMap<>();
        // The only entry. A null bedId is still put, as a null value.
        map.put("bed_id", bedId);
        return map;
    }
}
