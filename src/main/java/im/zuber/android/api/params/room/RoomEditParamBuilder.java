/*
 * Request body for editing a room's address, text and elevator fields. The Room-based constructors
 * copy those fields and build a platform string describing the device, its location and the app
 * version, joined by commas.
 */
package im.zuber.android.api.params.room;

import android.content.Context;
import android.os.Build;

import app.util.AlertUtils;

import im.zuber.android.beans.dto.room.Room;

import com.google.gson.annotations.SerializedName;

public class RoomEditParamBuilder {

    public String platform;

    public String id;

    @SerializedName("city_code")
    public Long cityCode;

    public String road;

    public String street;

    public String content;

    @SerializedName("property_relation")
    public String propertyRelation;

    @SerializedName("lease_desc")
    public String leaseDesc;

    public Integer elevator;

    public RoomEditParamBuilder() {
    }

    public RoomEditParamBuilder(Context context, Room room) {
        // Passes 0 for both coordinates when no location is given.
        this(context, room, 0, 0);
    }

    public RoomEditParamBuilder(Context context, Room room, double latitude, double longitude) {
        this.id = room.id;
        this.cityCode = room.cityCode;
        this.road = room.road;
        this.street = room.street;
        this.content = room.content;
        this.propertyRelation = room.propertyRelation;
        this.leaseDesc = room.leaseDesc;
        this.elevator = room.elevator;
        // With coordinates 0 and 0 the string reads android,<model>,<release>,<device
        // id>,0.0,0.0,<app version>, since doubles concatenate with a decimal point.
        this.platform = "android," + Build.MODEL + "," + Build.VERSION.RELEASE + "," + AlertUtils.getDeviceId(context) + "," + latitude + "," + longitude + "," + AlertUtils.getAppVersion(context);
    }
}
