/*
 * Pairs a bed id with a refresh speed for a refresh-setting request.
 */
package im.zuber.android.api.params;

import com.google.gson.annotations.SerializedName;

/**
 * RefreshSettingParamBuilder
 */
public class RefreshSettingParamBuilder {
    /**
     * The JSON key here is id, not bed_id, so the server receives the bed id under the plain id
     * key.
     */
    @SerializedName("id")
    public String bedId;
    @SerializedName("refresh_speed")
    public int refreshSpeed;

    public RefreshSettingParamBuilder(String bedId, int refreshSpeed) {
        this.bedId = bedId;
        this.refreshSpeed = refreshSpeed;
    }
}
