/*
 * Holds the time limits for viewing appointments as floats, read by Gson from snake_case keys.
 * Floats allow fractional values such as 0.5.
 */
package im.zuber.android.beans.dto.init;

import com.google.gson.annotations.SerializedName;

/**
 * 看房时间相关配置
 */

public class AppointSetting {
    /**
     * Minimum time for a tenant's appointment application. Unlike its siblings, this field has no
     * stated unit.
     */
    @SerializedName("appoint_user_apply_min_time")
    public float appointUserApplyMinTime;

    //租客取消看房时间限制（单位小时）
    @SerializedName("appoint_user_cancel_min_time")
    public float appointUserCancelMinTime;

    //房主取消看房时间限制（单位小时）
    @SerializedName("appoint_owner_cancel_min_time")
    public float appointOwnerCancelMinTime;

    //租客和房主看房的最小时限（单位小时）－房主同意后多久租客才可以看到联系信息
    @SerializedName("appoint_user_can_see_owner_contact")
    public float appointUserCanSeeOwnerContact;
}
