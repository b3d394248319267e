package im.zuber.android.api.params;

import k5.c_2;

/**
 * RefreshSettingParamBuilder
 */
public class RefreshSettingParamBuilder {
    @c_2("id")
    public String bedId;
    @c_2("refresh_speed")
    public int refreshSpeed;

    /**
     * refreshSpeed is a primitive, so it always has a value, 0 if none is given.
     */
    public RefreshSettingParamBuilder(String bedId, int refreshSpeed) {
        this.bedId = bedId;
        this.refreshSpeed = refreshSpeed;
    }
}
