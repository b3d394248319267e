/*
 * Describes a push registration: the platform, the registration id, and the notification channel's
 * id, name and description, each under its snake_case key.
 */
package im.zuber.android.api.params.common;

import com.google.gson.annotations.SerializedName;

public class PushParamBuilder {

    public String platform;
    @SerializedName("registration_id")
    public String registrationId;
    @SerializedName("channel_id")
    public String channelId;
    @SerializedName("channel_name")
    public String channelName;
    @SerializedName("channel_des")
    public String channelDes;
}
