package im.zuber.android.beans.dto.init;

import json.FieldAlias;

/**
 * 租客需求设置
 */


public class MiniAppSetting {
    @FieldAlias("my_demand_url")
    public String myDemandUrl;

    @FieldAlias("create_demand_url")
    public String createDemandUrl;

    @Override
    public String toString() {
        // The labels use the JSON key names, not the Java field names.
        return "MiniAppSetting{" +
                "my_demand_url='" + myDemandUrl + '\'' +
                ", create_demand_url='" + createDemandUrl + '\'' +
                '}';
    }
}
