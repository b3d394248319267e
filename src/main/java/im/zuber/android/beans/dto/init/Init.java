package im.zuber.android.beans.dto.init;

import im.zuber.android.beans.dto.common.UpdateApp;

import json.FieldAlias;

//初始化接口
public class Init {
    @FieldAlias("init_setting")
    public InitSetting initSetting;
    public UpdateApp terminal;
    @FieldAlias("init_version")
    public float initVersion;


    //租客需求跳转
    @FieldAlias("demand_jump_direction")
    public String demandJumpDirection;
    //消息跳转
    @FieldAlias("message_jump_direction")
    public String messageJumpDirection;

    //租客需求跳转
    @FieldAlias("miniapp_demand_setting")
    public MiniAppSetting miniappDemandSetting;
    @FieldAlias("web_demand_setting")
    public MiniAppSetting webDemandSetting;
    @FieldAlias("web_message_setting")
    public MessageSetting webMessageSetting;

    @Deprecated
    public boolean isLogCallBack;

    public boolean isWeb() {
        // Null-safe and case-insensitive: "web" and "WEB" both count; null or any other value
        // means not web.
        return demandJumpDirection != null && demandJumpDirection.equalsIgnoreCase("web");
    }

    public boolean isMessageWeb() {
        // Same rule as isWeb, applied to the message jump setting.
        return messageJumpDirection != null && messageJumpDirection.equalsIgnoreCase("web");
    }
}
