/*
 * Top-level data of the init response: the nested settings, app update info, the init version and
 * where demand and message screens should jump. isWeb and isMessageWeb read the two jump-direction
 * strings.
 */
package im.zuber.android.beans.dto.init;

import im.zuber.android.beans.dto.common.UpdateApp;

import com.google.gson.annotations.SerializedName;

//初始化接口
public class Init {
    @SerializedName("init_setting")
    public InitSetting initSetting;
    public UpdateApp terminal;
    /**
     * A float, so the version can carry a fractional part.
     */
    @SerializedName("init_version")
    public float initVersion;


    //租客需求跳转
    @SerializedName("demand_jump_direction")
    public String demandJumpDirection;
    //消息跳转
    @SerializedName("message_jump_direction")
    public String messageJumpDirection;

    //租客需求跳转
    @SerializedName("miniapp_demand_setting")
    public MiniAppSetting miniappDemandSetting;
    @SerializedName("web_demand_setting")
    public MiniAppSetting webDemandSetting;
    @SerializedName("web_message_setting")
    public MessageSetting webMessageSetting;

    @Deprecated
    public boolean isLogCallBack;

    public boolean isWeb() {
        // Null-safe and case-insensitive: "web" or "WEB" gives true, while null or any other value
        // gives false.
        return demandJumpDirection != null && demandJumpDirection.equalsIgnoreCase("web");
    }

    public boolean isMessageWeb() {
        // Same test as isWeb, applied to the message jump direction.
        return messageJumpDirection != null && messageJumpDirection.equalsIgnoreCase("web");
    }
}
