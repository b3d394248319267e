/*
 * Collects listing search filters and turns them into a query map for the API. Callers either set
 * fields directly or load them from a SearchSaleCondition with setSearchCondition, then call
 * build, which adds only the keys whose values are set. buildStringMap returns the same entries as
 * strings. The five house-type flags are folded by getSelectTypeStr into one comma-separated
 * layout value, and scene starts as "index", so it is sent unless a caller clears it.
 */
package im.zuber.android.api.params.sale;

import android.text.TextUtils;

import im.zuber.android.api.params.ApiParamsBuilder;
import im.zuber.android.beans.bo.SearchSaleCondition;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * 房源搜索接口
 */

public class SaleSearchParamBuilder implements ApiParamsBuilder {

    /**
     * 城市编码
     */
    public String city;

    /**
     * 状态
     */
    public String state;

    /**
     * 场景
     */
    public String scene = "index";

    /**
     * 排序条件
     */
    public String sort;

    /**
     * 附近
     */
    public Double distance;

    /**
     * 经度
     */
    public Double longitude;

    /**
     * 纬度
     */
    public Double latitude;

    public String sequence;

    /**
     * 最低租金
     */
    public Long cost1;

    /**
     * 最高租金
     */
    public Long cost2;

    /**
     * 面积
     */
    public Long minSquareMeter;
    public Long maxSquareMeter;

    public String stations;
    public String sex;

    /**
     * 电梯
     */
    public Boolean hasElevator;

    /**
     * 组合类型
     */
    public boolean houseType1;
    public boolean houseType2;
    public boolean houseType3;
    public boolean houseType4;
    public boolean houseType5;
    public int layoutSingleVeranda;
    public int layoutSinglePrivateBathroom;

    /**
     * 有图
     */
    public Boolean hasPhoto;

    /**
     * 有视频
     */
    public Boolean hasVideo;

    public boolean isShowFilterShield;

    /**
     * 区域
     */
    public String region;

    @SerializedName("client_uid")
    public String clientUid;

    @SerializedName("object_uid")
    public String objectUid;

    public SaleSearchParamBuilder() {

    }

    /**
     * Only the city is set; every other filter keeps its default.
     */
    public SaleSearchParamBuilder(String cityCode) {
        this.city = cityCode;
    }


    /**
     * 设置筛选数据
     *
     * @param cityCode  城市编码
     * @param condition 筛选配置
     */
    public void setSearchCondition(String cityCode, SearchSaleCondition condition) {
        // Overwrites the filter fields from the condition, copying nulls as well. It leaves scene,
        // sequence, distance, coordinates, stations, region and the uid fields untouched, so those
        // must be set separately.
        this.city = cityCode;
        this.sort = condition.sort;
        this.state = condition.state;
        this.hasElevator = condition.elevator;
        this.hasPhoto = condition.hasPhoto;
        this.hasVideo = condition.hasVideo;
        this.houseType1 = condition.houseType1;
        this.houseType2 = condition.houseType2;
        this.houseType3 = condition.houseType3;
        this.houseType4 = condition.houseType4;
        this.houseType5 = condition.houseType5;
        // The condition's min and max are sent as cost1 and cost2.
        this.cost1 = condition.min;
        this.cost2 = condition.max;
        this.minSquareMeter = condition.minSquareMeter;
        this.maxSquareMeter = condition.maxSquareMeter;
        this.isShowFilterShield = condition.isShowFilterShield;
    }

    @Override
    public Map<String, Object> build() {
        // A new map is built on each call. String fields checked with TextUtils.isEmpty are
        // skipped when empty, but city and sequence are only null-checked, so an empty value for
        // them is still sent.
        Map<String, Object> params = new HashMap<>();
        if (city != null) {
            params.put("city", city);
        }

        if (sequence != null) {
            params.put("sequence", sequence);
        }

        // With houseType2 and houseType4 set, layout is "2,4"; with none set the empty result is
        // skipped.
        String layoutType = getSelectTypeStr();
        if (!TextUtils.isEmpty(layoutType)) {
            params.put("layout", layoutType);
        }

        if (!TextUtils.isEmpty(state)) {
            params.put("state", state);
        }
        if (!TextUtils.isEmpty(scene)) {
            params.put("scene", scene);
        }
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        if (!TextUtils.isEmpty(stations)) {
            params.put("stations", stations);
        }

        if (distance != null) {
            params.put("distance", distance);
        }
        // Coordinates are sent as a pair or not at all, so one without the other drops both.
        if (longitude != null && latitude != null) {
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }
        if (cost1 != null) {
            params.put("cost1", cost1);
        }
        if (cost2 != null) {
            params.put("cost2", cost2);
        }
        if (minSquareMeter != null) {
            params.put("min_square_meter", minSquareMeter);
        }
        if (maxSquareMeter != null) {
            params.put("max_square_meter", maxSquareMeter);
        }

        if (!TextUtils.isEmpty(region)) {
            params.put("region", region);
        }
        if (!TextUtils.isEmpty(clientUid)) {
            params.put("client_uid", clientUid);
        }
        if (!TextUtils.isEmpty(objectUid)) {
            params.put("object_uid", objectUid);
        }

        // 需要有电梯
        if (hasElevator != null && hasElevator) {
            // Reached only when the flag is true, so the value put is 1; false and null both omit
            // the key.
            params.put("has_elevator", hasElevator ? 1 : 2);
        }
        // 需要有图片
        if (hasPhoto != null && hasPhoto) {
            // Same rule as has_elevator: only a true flag adds the key.
            params.put("has_photo", hasPhoto ? 1 : 2);
        }
        // 需要有视频
        if (hasVideo != null && hasVideo) {
            params.put("has_video", hasVideo ? 1 : 2);
        }

        // True is sent as 1; false omits the key instead of sending 0.
        int showFilterShield = isShowFilterShield ? 1 : 0;
        if (showFilterShield != 0) {
            params.put("isShowFilterShield", showFilterShield);
        }

        return params;
    }

    /**
     * Every value in build's map is non-null because each put is guarded, so toString never meets
     * null. Numbers become their Java string form, e.g. a Double 1.5 as "1.5" and a Long 3000 as
     * "3000".
     */
    public Map<String, String> buildStringMap() {
        Map<String, Object> objectMap = build();
        Map<String, String> stringMap = new HashMap<>();
        for (String key : objectMap.keySet()) {
            stringMap.put(key, objectMap.get(key).toString());
        }
        return stringMap;
    }

    /**
     * Appends each selected type number with a comma, checking 1 through 5 in that order, so the
     * output order is fixed whatever order the flags were set in.
     */
    public String getSelectTypeStr() {
        StringBuilder sb = new StringBuilder("");
        if (houseType1) {
            sb.append("1");
            sb.append(",");
        }
        if (houseType2) {
            sb.append("2");
            sb.append(",");
        }
        if (houseType3) {
            sb.append("3");
            sb.append(",");
        }
        if (houseType4) {
            sb.append("4");
            sb.append(",");
        }
        if (houseType5) {
            sb.append("5");
            sb.append(",");
        }
        // Trims the last comma only when something was appended; otherwise it returns "", which
        // build treats as no layout.
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }
        return sb.toString();
    }
}
