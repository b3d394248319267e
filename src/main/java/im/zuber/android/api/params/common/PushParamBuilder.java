package im.zuber.android.api.params.common;

import k5.c_2;

/**
 * All fields start null; platform is the only one without an annotation.
 */
public class PushParamBuilder {

    public String platform;
    @c_2("registration_id")
    public String registrationId;
    @c_2("channel_id")
    public String channelId;
    @c_2("channel_name")
    public String channelName;
    @c_2("channel_des")
    public String channelDes;
}
