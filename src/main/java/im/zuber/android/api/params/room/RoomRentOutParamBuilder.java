/*
 * Collects search filters for the room rent-out list and turns them into a query map.
 * setSearchCondition copies a SearchCondition into the fields, converting checkboxes to 1/0 flags
 * and joining chosen labels with commas; other fields such as page, sequence, coordinates and
 * region are set directly. build then puts into a fresh HashMap only the values that are set,
 * non-empty or positive, so unchosen filters are left out of the request.
 */
package im.zuber.android.api.params.room;

import android.text.TextUtils;

import im.zuber.android.api.params.ApiParamsBuilder;
import im.zuber.android.beans.bo.SearchCondition;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class RoomRentOutParamBuilder implements ApiParamsBuilder {

    /**
     * build checks each field on its own, so any of them may be left unset.
     */
    public String city;
    @SerializedName("object_uid")
    public String objectUid;
    public String sequence;
    public Double distance;
    public String page;
    public String region;
    public Double longitude;
    public Double latitude;
    public String scene;

    public Boolean hasVideo;
    public Boolean hasPhoto;

    /**
     * setSearchCondition stores 1 or 0 here; build sends it only when above 0.
     */
    public int layoutSinglePrivateBathroom;
    public int layoutSingleVeranda;
    public boolean entireTenancy1;
    public boolean entireTenancy2;
    public boolean entireTenancy3;
    public boolean jointRent0;
    public boolean singleHouse;
    public Integer elevator;

    public String sex;
    public String free;
    public String type;
    public String layout;
    public String roomType;
    public Integer payType;

    public String tenancy;
    public Integer petLimit;
    public Long cost1;
    public Long cost2;

    public String stations;
    public Boolean isShowFilterShield;


    /**
     * Overwrites city and every filter field from condition, but leaves objectUid, sequence,
     * distance, page, region, coordinates, scene, type and stations untouched. A null condition
     * throws NullPointerException at the first read.
     */
    public void setSearchCondition(String city, SearchCondition condition) {
        this.city = city;

        this.sex = condition.sex;
        this.free = condition.free;
        this.hasVideo = condition.hasVideo;
        this.hasPhoto = condition.hasPhoto;
        this.isShowFilterShield = condition.showHiddenHouse;

        // Checkbox states become 1 or 0; 0 later means the key is left out of the map.
        this.layoutSinglePrivateBathroom = condition.hasBathroom ? 1 : 0;
        this.layoutSingleVeranda = condition.hasVeranda ? 1 : 0;
        this.entireTenancy1 = condition.houseTypeEntire1;
        this.entireTenancy2 = condition.houseTypeEntire2;
        this.entireTenancy3 = condition.houseTypeEntire3;
        this.jointRent0 = condition.singleRoom;
        this.singleHouse = condition.singleHouse;

        // elevator, payType and petLimit become 0 when false, which build skips because it sends
        // them only above 0.
        this.elevator = condition.elevator ? 1 : 0;
        this.payType = condition.payType ? 1 : 0;
        // tenancy uses null rather than "0" for false, so build, which checks only for null, omits
        // it.
        this.tenancy = condition.tenancy ? "1" : null;
        this.petLimit = condition.petLimit ? 1 : 0;

        // Selected room types joined by commas
        StringBuilder roomTypeBuilder = new StringBuilder();
        if (condition.roomType) {
            roomTypeBuilder.append("中介代理").append(",");
        }
        if (condition.roomType0) {
            roomTypeBuilder.append("优选直租").append(",");
        }
        if (condition.roomType1) {
            roomTypeBuilder.append("室友合租").append(",");
        }
        if (condition.roomType2) {
            roomTypeBuilder.append("转租房源").append(",");
        }
        if (condition.roomType3) {
            roomTypeBuilder.append("业主出租").append(",");
        }
        if (condition.roomType4) {
            roomTypeBuilder.append("代理经营").append(",");
        }
        if (condition.roomType5) {
            roomTypeBuilder.append("未知类型").append(",");
        }
        // Drops the trailing comma. With roomType and roomType2 chosen the builder holds 中介代理,转租房源
        // plus a final comma, and the result is 中介代理,转租房源; with none chosen roomType is null.
        if (roomTypeBuilder.length() > 0)
            this.roomType = roomTypeBuilder.substring(0, roomTypeBuilder.length() - 1);
        else
            this.roomType = null;

        // Selected apartment layouts joined by commas
        StringBuilder apartmentBuilder = new StringBuilder();
        if (condition.apartmentType1) {
            apartmentBuilder.append("一居室").append(",");
        }
        if (condition.apartmentType2) {
            apartmentBuilder.append("二居室").append(",");
        }
        if (condition.apartmentType3) {
            apartmentBuilder.append("三居室").append(",");
        }
        if (condition.apartmentType4) {
            apartmentBuilder.append("四居室").append(",");
        }
        if (condition.apartmentType5) {
            apartmentBuilder.append("五居室以上").append(",");
        }
        // Same trim as for room types: choosing only apartmentType1 and apartmentType3 gives
        // 一居室,三居室.
        if (apartmentBuilder.length() > 0)
            this.layout = apartmentBuilder.substring(0, apartmentBuilder.length() - 1);
        else
            this.layout = null;
        // Price bounds are copied as given; build sends each one that is not null, even if only
        // one is set.
        this.cost1 = condition.min;
        this.cost2 = condition.max;
    }

    public RoomRentOutParamBuilder() {
        // Default scene is index; build sends scene whenever it is non-empty.
        scene = "index";
    }

    public RoomRentOutParamBuilder(String scene) {
        // A null or empty scene means build sends no scene key.
        this.scene = scene;
    }

    @Override
    public Map<String, Object> build() {
        // A new map each call, so repeated builds do not share state.
        Map<String, Object> map = new HashMap<>();

        if (this.city != null)
            map.put("city", this.city);

        if (this.objectUid != null)
            map.put("object_uid", this.objectUid);

        if (this.sequence != null)
            map.put("sequence", this.sequence);

        if (this.page != null)
            map.put("page", this.page);

        // has_video and has_photo are sent only when true; false and null both leave them out.
        if (this.hasVideo != null && this.hasVideo)
            map.put("has_video", this.hasVideo);
        if (this.hasPhoto != null && this.hasPhoto)
            map.put("has_photo", this.hasPhoto);

        // Flags below use mixed key styles, snake_case and camelCase, exactly as listed; renaming
        // a key changes the request.
        if (this.layoutSinglePrivateBathroom > 0)
            map.put("layout_single_private_bathroom", this.layoutSinglePrivateBathroom);
        if (this.layoutSingleVeranda > 0)
            map.put("layout_single_veranda", this.layoutSingleVeranda);
        if (this.entireTenancy1)
            map.put("entireTenancy1", 1);
        // isShowFilterShield is the only flag sent as 0 when false; it is omitted only when null.
        if (this.isShowFilterShield != null)
            map.put("isShowFilterShield", this.isShowFilterShield ? 1 : 0);
        if (this.entireTenancy2)
            map.put("entireTenancy2", 1);
        if (this.entireTenancy3)
            map.put("entireTenancy3", 1);
        if (this.jointRent0)
            map.put("singleRoom", 1);
        if (this.singleHouse)
            map.put("singleHouse", 1);

        // TextUtils.isEmpty skips both null and empty strings.
        if (!TextUtils.isEmpty(this.layout)) map.put("layout", this.layout);
        if (this.elevator != null && elevator > 0) map.put("elevator", this.elevator);
        if (!TextUtils.isEmpty(this.sex)) map.put("sex", this.sex);
        if (!TextUtils.isEmpty(this.free)) map.put("free", this.free);
        if (!TextUtils.isEmpty(this.type)) map.put("type", this.type);
        if (!TextUtils.isEmpty(this.stations)) map.put("stations", this.stations);

        if (this.tenancy != null) map.put("tenancy", this.tenancy);
        if (this.distance != null) map.put("distance", this.distance);

        // The joined room types go out under the room_type_affirm key.
        if (!TextUtils.isEmpty(this.roomType)) map.put("room_type_affirm", this.roomType);
        if (this.payType != null && payType > 0) map.put("pay_type", this.payType);

        if (this.petLimit != null && this.petLimit > 0) map.put("pet_limit", this.petLimit);

        // Coordinates are sent only as a pair; one without the other is dropped.
        if (this.longitude != null && this.latitude != null) {
            map.put("longitude", this.longitude);
            map.put("latitude", this.latitude);
        }

        if (cost1 != null) {
            map.put("cost1", this.cost1);
        }
        if (cost2 != null) {
            map.put("cost2", this.cost2);
        }
        if (!TextUtils.isEmpty(this.region)) {
            map.put("region", this.region);
        }
        if (!TextUtils.isEmpty(scene)) {
            map.put("scene", scene);
        }
        return map;
    }
}
