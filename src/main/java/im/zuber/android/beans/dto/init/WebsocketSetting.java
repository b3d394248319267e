/*
 * Gson holder of three host lists, keyed by the annotated JSON names; any list the server omits
 * stays null.
 */
package im.zuber.android.beans.dto.init;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The IM websocket hosts for each server kind.
 */
public class WebsocketSetting {
    @SerializedName("webim_host_online")
    public List<String> webimHostOnline;
    @SerializedName("webim_host_preview")
    public List<String> webimHostPreview;
    @SerializedName("webim_host_offline")
    public List<String> webimHostOffline;
}
