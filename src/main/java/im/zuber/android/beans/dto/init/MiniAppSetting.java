/*
 * Holds two demand page urls. Init uses this one type for both its miniapp and web demand
 * settings. toString labels the values with their JSON key names.
 */
package im.zuber.android.beans.dto.init;

import com.google.gson.annotations.SerializedName;

/**
 * 租客需求设置
 */


public class MiniAppSetting {
    @SerializedName("my_demand_url")
    public String myDemandUrl;

    @SerializedName("create_demand_url")
    public String createDemandUrl;

    @Override
    public String toString() {
        return "MiniAppSetting{" +
                "my_demand_url='" + myDemandUrl + '\'' +
                ", create_demand_url='" + createDemandUrl + '\'' +
                '}';
    }
}
