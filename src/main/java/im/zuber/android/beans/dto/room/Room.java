/*
 * Holds one rental listing that Gson fills from the server's snake_case JSON and that Android
 * passes between components as a Parcelable, writing and reading its fields in one fixed order.
 * Most methods build display text from those fields: address lines from city, region, department,
 * road, street and number; layout strings from the bed, hall, kitchen and bathroom counts; and
 * status checks from status, rentType and the attached Bed. When selectedBed is set it takes the
 * place of bed, so several formatters give different text once the app picks a bed. A few getters
 * also write "" into a null region or street as a side effect.
 */
package im.zuber.android.beans.dto.room;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.PoiResult;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.user.UserShare;

import java.util.List;

import app.base.ContextExpandableAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * 一套房源
 */
public class Room implements Parcelable, ContextExpandableAdapter.ExpandableGroup<Bed> {

    // 房源基本信息
    // 房源id
    @SerializedName("id")
    public String id;
    // 是否快过期
    @SerializedName("may_expire")
    public boolean mayExpire;
    // 用户uid
    @SerializedName("uid")
    public String uid;
    // 省
    @SerializedName("province")
    public String province;
    // 市
    @SerializedName("city")
    public String city;
    // 城市编码
    @SerializedName("city_code")
    public Long cityCode;
    // 区
    @SerializedName("region")
    public String region;
    // 路
    @SerializedName("road")
    public String road;
    // 部门
    @SerializedName("department")
    public String department;
    // 弄
    @SerializedName("street")
    public String street;
    // 格式化的地址标题
    @SerializedName("format_address_title")
    public String formatAddressTitle;
    // 标题
    @SerializedName("title")
    public String title;
    // 号
    @SerializedName("number")
    public String number;
    // 完整标题
    @SerializedName("full_title")
    public String fullTitle;
    // 摘要
    @SerializedName("summary")
    public String summary;
    // 介绍
    @SerializedName("content")
    public String content;
    // 经度
    @SerializedName("longitude")
    public double longitude;
    // 纬度
    @SerializedName("latitude")
    public double latitude;
    // 地铁线路
    @SerializedName("subway_line")
    public String subwayLine;
    // 地铁站
    @SerializedName("subway_station")
    public String subwayStation;
    // 公交站
    @SerializedName("bus_station")
    public String busStation;
    // 浏览量
    @SerializedName("view_number")
    public int viewNumber;
    // 房屋状态（0上线中，3未完成，4预审核，5复审中，6审核驳回）
    @SerializedName("status")
    public int status;
    // 出租方式（1整租，2合租）
    @SerializedName("rent_type")
    public int rentType;
    // 创建时间
    @SerializedName("create_time")
    public String createTime;
    // 房间类型
    @SerializedName("room_type_affirm")
    public String roomTypeAffirm;
    // 基本信息审核状态
    @SerializedName("basic_validate_status")
    public int basicValidateStatus;
    // 房屋审核状态
    @SerializedName("house_validate_status")
    public int houseValidateStatus;
    // 房源介绍审核状态
    @SerializedName("desc_validate_status")
    public int descValidateStatus;
    // 修改刷新时间
    @SerializedName("last_modify_time")
    public String lastModifyTime;
    // 剩余保质期天数
    @SerializedName("show_remain_day")
    public int showRemainDay;
    // 刷新时间文案
    @SerializedName("format_last_modify_time")
    public String formatLastModifyTime;
    // 分享
    @SerializedName("share")
    public UserShare share;
    // 驳回理由
    @SerializedName("reject_remark")
    public RoomRejectRemark rejectRemark;
    /**
     * Bed sent with the listing. getBed and the title formatters fall back to it when selectedBed
     * is null, but isBedOnline, hasVideoBed, hasBedNoPic and getRoadSpannableString read this
     * field directly, and the first three need it non-null.
     */
    @SerializedName("bed")
    public Bed bed;
    // 有默认床位
    @SerializedName("bed_first")
    public boolean bedFirst;
    // 房源来源
    public String source;
    // 来源url
    @SerializedName("source_url")
    public String sourceUrl;
    // 部门url
    @SerializedName("department_url")
    public String departmentUrl;
    // 地铁列表
    @SerializedName("subways")
    public List<Subway> subways;


    // 是否新版本
    @SerializedName("new_version")
    public boolean newVersion;
    /**
     * This has no SerializedName. It is still carried through the parcel.
     */
    public boolean viewed = false;


    // 室数
    @SerializedName("bed_count")
    public int bedCount;
    // 厅数
    @SerializedName("hall_count")
    public int hallCount;
    // 卫数
    @SerializedName("bathroom_count")
    public int bathroomCount;
    // 厨数（-1 表示未设置）
    @SerializedName("kitchen_count")
    public int kitchenCount = -1;

    /**
     * This has no SerializedName, so it is set only by the app or by parcelling. When non-null it
     * overrides bed.
     */
    public Bed selectedBed;

    // 驳回补充描述
    @SerializedName("reject_remark_detail")
    public String rejectRemarkDetail;


    /**
     * 是否 补充字段 平台租房
     */
    public boolean isIgnoreField = false;
    // 地点信息
    public PoiResult poi;
    /**
     * Joined with leaseDesc by getRelationLeaseDesc.
     */
    @SerializedName("property_relation")
    public String propertyRelation;// 产权关系
    @SerializedName("property_relation_type")
    public int propertyRelationType;//产权证件类型
    @SerializedName("lease_desc")
    public String leaseDesc;//签合同说明
    @SerializedName("square_meter")
    public String squareMeter;//空间面积 单位平方米
    /**
     * No SerializedName, so Gson matches the JSON key by the field name itself. getFloor and
     * getPublishBedAddressAttr treat 0 as not set.
     */
    public int floor;                //空间层数
    /**
     * needComplete counts 0 as missing elevator information, and getElevator maps 1 to 有 and any
     * other positive value to 无.
     */
    public int elevator;      // 是否有电梯 0=未知 1=有 2=无
    /**
     * getPublishBedAddressAttr shows this only when its showHeat argument is true and the value is
     * positive.
     */
    @SerializedName("supply_heat")
    public int supplyHeat;     // 是否供暖 0=未知 1=有 2=无

    /**
     * Written to and read from the parcel with the Photo class loader.
     */
    @SerializedName("photo")
    public Photo photo;

    /**
     * Not written to the parcel, so a parcelled copy comes back with this null and
     * getRoomRefreshSettingStr returns null for it.
     */
    @SerializedName("refresh_setting")
    public RoomRefreshSetting refreshSetting;

    /**
     * isSubmitHouseValidate treats a non-empty list as a submitted house validation, and
     * isCanSpeedCheck depends on that.
     */
    @SerializedName("validate_photos")
    public List<Photo> validatePhotos;//房屋审核的照片


    /**
     * uid 与房源 uid 一致时返回路和弄，否则只返回路
     */
    public String getAddressStr(String uid) {
        // equalsIgnoreCase returns false for a null argument, so a null caller uid gets only the
        // road. For example, the owner's own uid in any letter case gets the department, road,
        // street and number.
        if (this.uid != null && this.uid.equalsIgnoreCase(uid)) {
            return getRoadAndStreet();
        } else {
            return road;
        }
    }

    public String getAllAddressStr(String uid) {
        // Writing "" back into the field keeps the concatenation below from producing the text
        // "null". The change remains on the object.
        if (TextUtils.isEmpty(region)) {
            region = "";
        }
        if (this.uid != null && this.uid.equalsIgnoreCase(uid)) {
            return city + region + getRoadAndStreet();
        } else {
            return city + region + road;
        }
    }

    /**
     * Any non-null selectedBed wins, even when the server also sent bed.
     */
    public Bed getBed() {
        return (selectedBed == null) ? bed : selectedBed;
    }

    /**
     * Gives "0" when neither bed is present, so callers always receive a non-null id string.
     */
    public String getBedId() {
        String bid;
        if (selectedBed != null) {
            bid = String.valueOf(selectedBed.id);
        } else {
            bid = (bed != null) ? String.valueOf(bed.id) : "0";
        }
        return bid;
    }

    /**
     * Passes this room's bedCount to the Bed formatter. Returns "" when there is no bed at all.
     */
    public String getBedNumberStr() {
        if (selectedBed != null) {
            return selectedBed.getBedTypeStr(bedCount);
        } else if (bed != null) {
            return bed.getBedTypeStr(bedCount);
        }
        return "";
    }

    /**
     * Requires bed to be non-null whenever selectedBed is null, or a NullPointerException is
     * thrown. getFullDotTitle, getFullTitle and getFullDotTitleForContract inherit this
     * requirement.
     */
    public String getBedTypeStr() {
        return (selectedBed != null) ? selectedBed.getBedTypeStr() : bed.getBedTypeStr();
    }

    /**
     * content must be non-null. The replacements run in a fixed order, and "<br>" is turned into
     * CRLF last, so an escaped "&lt;br&gt;" is first decoded to "<br>" and then also becomes a
     * line break.
     */
    public String getContent() {
        // replaceAll takes a regular expression, but none of these patterns contains a
        // metacharacter, so each one matches its literal text.
        String result = content.replaceAll("&amp;", "&");
        result = result.replaceAll("amp;", "&");
        result = result.replaceAll("#039", "");
        result = result.replaceAll("&quot;", "\"");
        result = result.replaceAll("&#039;", "'");
        result = result.replaceAll("&lt;", "<");
        result = result.replaceAll("&gt;", ">");
        result = result.replaceAll("<br>", "\r\n");
        return result;
    }

    /**
     * For department "A" and road "B" this gives "A (B) " with a trailing space. With no
     * department the road is returned as is, and that may be null.
     */
    public String getDepartmentAddressStr() {
        if (!TextUtils.isEmpty(department)) {
            if (!TextUtils.isEmpty(road)) {
                return department + " (" + road + ") ";
            } else {
                return department;
            }
        } else {
            return road;
        }
    }

    public String getDepartmentOrRoadStr() {
        if (!TextUtils.isEmpty(department)) {
            return department;
        } else {
            return road;
        }
    }

    /**
     * Joins the bed-number text and the subtitle with a middle dot, and drops the dot when the
     * subtitle is empty.
     */
    public String getDotSubTitle() {
        if (TextUtils.isEmpty(getSubTitle())) {
            return getBedNumberStr();
        } else {
            return getBedNumberStr() + "·" + getSubTitle();
        }
    }

    /**
     * 1 gives 有, 2 or any larger value gives 无, and 0 or a negative value gives getDefaultString.
     */
    public String getElevator() {
        StringBuffer sb = new StringBuffer();
        if (elevator > 0) {
            sb.append(elevator == 1 ? "有" : "无");
        } else {
            sb.append(getDefaultString());
        }
        return sb.toString();
    }

    /**
     * String.format renders a null argument as "null", so every part here should be non-null.
     * Example: road-and-street "A路3弄", bed type "主卧" and subtitle "2室1厅1卫" give "A路3弄·主卧·2室1厅1卫".
     */
    public String getFullDotTitle() {
        if (!TextUtils.isEmpty(getSubTitle())) {
            return String.format("%s·%s·%s", getRoadAndStreet(), getBedTypeStr(), getSubTitle());
        } else {
            return String.format("%s·%s", getRoadAndStreet(), getBedTypeStr());
        }
    }

    /**
     * Puts city, region, road and street-with-number together with no separators, then appends the
     * bed type and bed title after dots. getBed() must be non-null.
     */
    public String getFullDotTitleForContract() {
        if (!TextUtils.isEmpty(getBed().getTitle())) {
            return String.format("%s%s%s%s·%s·%s", city, region, road, getStreetWithNumber(), getBedTypeStr(), getBed().getTitle());
        } else {
            return String.format("%s%s%s%s·%s", city, region, road, getStreetWithNumber(), getBedTypeStr());
        }
    }

    /**
     * Entire tenancy gives "type-title", or only the type when the title is empty. Shared tenancy
     * always puts the layout in the middle, as in "type-layout-title", even when the title is
     * empty.
     */
    public String getFullTitle() {
        if (isEntireTenancy()) {
            if (!TextUtils.isEmpty(getBed().getTitle())) {
                return String.format("%s-%s", getBedTypeStr(), getBed().getTitle());
            } else {
                return String.format("%s", getBedTypeStr());
            }
        } else {
            return String.format("%s-%s-%s", getBedTypeStr(), getRoomType(), getBed().getTitle());
        }
    }

    /**
     * showRoom is passed on as the showHeat flag. road and street are concatenated unguarded, so a
     * null value appears as "null".
     */
    public String getPublishAddress(boolean showRoom) {
        return road + street + "\n(" + getPublishBedAddressAttr(showRoom) + ")";
    }

    /**
     * Each present attribute is appended after a " | " separator when the builder already holds
     * text. Example: squareMeter "30", floor 5, elevator 2 and showHeat false give "30㎡ | 5楼 |
     * 无电梯"; if every value is unset the result is "".
     */
    public String getPublishBedAddressAttr(boolean showHeat) {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(squareMeter)) {
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(squareMeter);
            sb.append("㎡");
        }
        if (floor != 0) {
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(floor);
            sb.append("楼");
        }
        if (elevator > 0) {
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(elevator == 1 ? "有电梯" : "无电梯");
        }
        if (showHeat && supplyHeat > 0) {
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(supplyHeat == 1 ? "有供暖" : "无供暖");
        }
        return sb.toString();
    }

    /**
     * Returns an empty span whenever formatLastModifyTime is null, even if showRankRecomm is set.
     */
    public SpannableString getRefeshTimeSpannable(boolean gray, boolean showRankRecomm) {
        SpannableString roadSpannableStr = new SpannableString("");
        String colorStr = "";
        if (formatLastModifyTime != null) {
            if (showRankRecomm) {
                colorStr = "#F5A623";
                roadSpannableStr = new SpannableString("智能推广");
                int len = roadSpannableStr.length();
                roadSpannableStr.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)),
                        0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                roadSpannableStr = new SpannableString(formatLastModifyTime);
                int len = roadSpannableStr.length();
                if (formatLastModifyTime.contains("刚刚")) {
                    colorStr = "#F5A623";
                    // Color.parseColor accepts #AARRGGBB, so the gray variant "#80F5A623" is the
                    // same orange with alpha 0x80, about half opacity.
                    roadSpannableStr.setSpan(new ForegroundColorSpan(Color.parseColor(gray ? "#80" + colorStr.substring(1) :
                                    colorStr)),
                            0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    colorStr = "#999999";
                    roadSpannableStr.setSpan(new ForegroundColorSpan(Color.parseColor(gray ? "#cccccc" : colorStr)),
                            0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return roadSpannableStr;
    }

    /**
     * Like getAllAddressStr, this leaves region set to "" on the object.
     */
    public String getRegionAddressStr() {
        if (TextUtils.isEmpty(region)) {
            region = "";
        }
        return region + road;
    }

    public String getRelationLeaseDesc() {
        return getRelationLeaseDesc(propertyRelation, leaseDesc);
    }

    /**
     * Setting street to "" persists on the object. getStreetWithNumber already returns "" for an
     * empty or null street.
     */
    public String getRoadAndStreet() {
        if (street == null) {
            street = "";
        }
        return getDepartmentAddressStr() + getStreetWithNumber();
    }


    /**
     * The gray span covers characters 0 to 4, which is exactly the length of the "[整租]" prefix.
     * Rooms with newVersion set skip the prefix and get the road plus the bed type instead.
     */
    public SpannableString getRoadAndStreetAndTypeSpan() {
        SpannableString roadSpannableStr;
        if (newVersion) {
            roadSpannableStr = getRoadSpannableString();
        } else {
            if (isEntireTenancy()) {
                roadSpannableStr = new SpannableString("[整租]" + getRoadAndStreet());
                roadSpannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                        0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                roadSpannableStr = new SpannableString(getRoadAndStreet());
            }
        }
        return roadSpannableStr;
    }

    /**
     * Reads the server bed field rather than getBed(), so a selectedBed does not change this text.
     */
    public SpannableString getRoadSpannableString() {
        return (bed != null) ? new SpannableString(getRoadAndStreet() + "·" + bed.getBedTypeStr()) :
                new SpannableString(getRoadAndStreet());
    }

    /**
     * A speed of 0 gives 关闭, and any other value is shown as minutes, for example 30 gives
     * "30分钟一次".
     */
    public String getRoomRefreshSettingStr() {
        if (refreshSetting != null) {
            int speed = refreshSetting.speed;
            if (speed == 0) {
                return "关闭";
            } else {
                return String.format("%d分钟一次", speed);
            }
        }
        return null;
    }

    /**
     * The parameter hides the field of the same name. A bedCount of 0 or less returns 户型未知
     * whatever the other counts are.
     */
    public String getRoomType(int kitchenCount) {
        return (bedCount > 0) ? (bedCount + "室" + hallCount + "厅" + (kitchenCount > 0 ? kitchenCount : "") + "厨" + bathroomCount + "卫") : "户型未知";
    }

    /**
     * No 户型未知 fallback here. bedCount 2, hallCount 1, kitchenCount -1 and bathroomCount 1 give
     * "2室1厅1卫"; kitchenCount 0 gives "2室1厅0厨1卫".
     */
    public String getRoomTypeStr() {
        return (kitchenCount > -1) ? (bedCount + "室" + hallCount + "厅" + kitchenCount + "厨" + bathroomCount + "卫") : (bedCount + "室" + hallCount + "厅" + bathroomCount + "卫");
    }

    /**
     * Example: street "12弄" and number "3" give "12弄-3"; with no street the number is dropped too.
     */
    public String getStreetWithNumber() {
        if (TextUtils.isEmpty(street)) {
            return "";
        }
        if (!TextUtils.isEmpty(number)) {
            return street + "-" + number;
        } else {
            return street;
        }
    }

    /**
     * rentType 1 uses the layout. Every other value, including 0, uses the chosen bed's title, or
     * "" if there is no bed.
     */
    public String getSubTitle() {
        String str;
        if (rentType == 1) {
            str = getRoomType();
        } else {
            Bed bed = getBed();
            str = (bed != null) ? bed.getTitle() : "";
        }
        return str;
    }

    /**
     * Line and station are joined with no separator, and either one may be missing.
     */
    public String getSubwayStationInfo() {
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(subwayLine)) {
            sb.append(subwayLine);
        }
        if (!TextUtils.isEmpty(subwayStation)) {
            sb.append(subwayStation);
        }
        return sb.toString();
    }

    /**
     * Falls back to busStation, which may itself be null.
     */
    public String getSubwayStr() {
        String str = getSubwayStationInfo();
        return TextUtils.isEmpty(str) ? busStation : str;
    }

    public String getSupplyHeat() {
        StringBuffer sb = new StringBuffer();
        if (supplyHeat > 0) {
            sb.append(supplyHeat == 1 ? "有" : "无");
        } else {
            sb.append(getDefaultString());
        }
        return sb.toString();
    }

    /**
     * Same choice as getDotSubTitle, but joined with " | ".
     */
    public String getTitleForDetail() {
        if (!TextUtils.isEmpty(getSubTitle())) {
            return String.format("%s | %s", getBedNumberStr(), getSubTitle());
        } else {
            return String.format("%s", getBedNumberStr());
        }
    }

    /**
     * An explicit rentType of 1 means entire and 2 means shared. For 0 the chosen bed decides: bed
     * type 3 or 4, or no bed at all, counts as entire. Any other value is not entire.
     */
    public boolean isEntireTenancy() {
        switch (rentType) {
            case 1: {
                return true;
            }
            case 0: {
                Bed bed = getBed();
                if (bed != null) {
                    int bedType = bed.type;
                    return (bedType == 0x3) || (bedType == 0x4);
                } else {
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Replaces any existing setting object rather than changing it.
     */
    public void setRoomRefreshSetting(int speed) {
        refreshSetting = new RoomRefreshSetting();
        refreshSetting.speed = speed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * ExpandableGroup
     */
    @Override
    public List<Bed> getChilds() {
        // Callers of the expandable-group interface get null here, not an empty list.
        return null;
    }

    /**
     * Every branch returns "", so unset elevator, heating, floor and area all display as empty
     * text.
     */
    public String getDefaultString() {
        if (bed != null && bed.isOffline()) {
            return bed.isBiz ? "" : "";
        }
        return "";
    }

    public String getFloor() {
        return (floor != 0) ? (floor + "楼") : getDefaultString();
    }

    public String getFormatAddressTitle() {
        return formatAddressTitle;
    }

    /**
     * 0 and any value other than 1 or 2 give 出租方式未知.
     */
    public String getRentTypeStr() {
        String str = "出租方式未知";
        switch (rentType) {
            case 1: {
                str = "整租";
                break;
            }
            case 2: {
                str = "合租";
                break;
            }
            default: {
                break;
            }
        }
        return str;
    }

    /**
     * Any value other than 1, including 0, is labelled 合租房源 here, unlike getRentTypeStr and
     * isEntireTenancy.
     */
    public String getRentTypeStrForTitle() {
        return (rentType == 1) ? "整租房源" : "合租房源";
    }

    /**
     * region is not defaulted here, so a null region formats as "null".
     */
    public String getRoadDepartmentInfo() {
        return String.format("%s%s", region, getDepartmentAddressStr());
    }

    public String getRoomTypeAndRentType() {
        return getRoomType() + " | " + getRentTypeStr();
    }

    /**
     * Appends ㎡ to the raw string, for example "30" gives "30㎡".
     */
    public String getSquareMeter() {
        return !TextUtils.isEmpty(squareMeter) ? squareMeter + "㎡" : getDefaultString();
    }

    /**
     * Reads the bed field directly, which must be non-null.
     */
    public boolean hasBedNoPic() {
        return bed.photoCount == 0;
    }

    public boolean hasBedsOnline() {
        return isBedOnline();
    }

    public boolean hasVideoBed() {
        return bed.hasVideo;
    }

    /**
     * Reads the bed field directly, so selectedBed is ignored and bed must be non-null.
     */
    public boolean isBedOnline() {
        return bed.online();
    }

    /**
     * 判断房源是否可以使用快速验证
     */
    public boolean isCanSpeedCheck() {
        // False only when the bed has video and validation photos have already been submitted.
        return !hasVideoBed() || !isSubmitHouseValidate();
    }

    public boolean isChecked() {
        return status == 0;
    }

    public boolean isExpire() {
        return mayExpire;
    }

    /**
     * Status 4 and status 5 both count as under review.
     */
    public boolean isForCheck() {
        return (4 == status) || (5 == status);
    }

    public boolean isNotComplete() {
        return status == 3;
    }

    /**
     * Not the negation of isOnline: with status 0 and an offline bed, isOnline and isOffline are
     * both true.
     */
    public boolean isOffline() {
        return !hasBedsOnline();
    }

    public boolean isOnline() {
        return hasBedsOnline() || (status == 0);
    }

    public boolean isReject() {
        return status == 6;
    }

    public boolean isSubmitHouseValidate() {
        return (validatePhotos != null) && (validatePhotos.size() > 0);
    }

    /**
     * 是否需要补充信息
     * 1-有床位
     * 2-整租时 面积必填
     * 3-有电梯信息
     * 4-需要供暖的房源，有供暖信息
     * 5-出租方式为整租或合租
     *
     * @param needSupplyHeat 需要供暖
     */
    public boolean needComplete(boolean needSupplyHeat) {
        // Any single missing item makes this true. Example: rentType 2, bedCount 2, elevator 1 and
        // needSupplyHeat false give false, while rentType 0 alone gives true.
        return (bedCount < 1) ||
                (rentType == 1 && TextUtils.isEmpty(squareMeter)) ||
                (elevator == 0) ||
                ((needSupplyHeat && supplyHeat == 0) ||
                        !((rentType == 1) || (rentType == 2)));
    }

    /**
     * 是否需要推荐刷新
     * 已上线且剩余保质期为 1 或 2 天时需要
     */
    public boolean needReconmendRefresh() {
        // Only rooms with status 0 qualify. A showRemainDay of 0 or 3 gives false.
        if (isChecked()) {
            switch (showRemainDay) {
                case 1:
                case 2:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    public boolean needShowReconmendRefreshGuide() {
        // Expiry alone triggers the guide for an online room, with no check on remaining days.
        return isOnline() && (needReconmendRefresh() || isExpire());
    }

    /**
     * Android uses this to rebuild rooms and arrays of rooms from parcels.
     */
    public static final Parcelable.Creator<Room> CREATOR = new Parcelable.Creator<Room>() {
        public Room createFromParcel(Parcel source) {
            return new Room(source);
        }

        public Room[] newArray(int size) {
            return new Room[size];
        }
    };

    /**
     * Gson calls this constructor when it is present, so field initializers such as kitchenCount =
     * -1 and viewed = false apply when the JSON lacks those keys.
     */
    public Room() {
    }

    /**
     * Reads must follow writeToParcel field for field. For example, the counts come back as
     * kitchen, bed, bathroom, hall, the same order they were written, so swapping any two lines
     * shifts every later value.
     */
    public Room(Parcel in) {
        this.id = in.readString();
        this.mayExpire = in.readByte() != 0;
        this.uid = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        // readValue pairs with writeValue so that a null Long survives the round trip.
        this.cityCode = (Long) in.readValue(Long.class.getClassLoader());
        this.region = in.readString();
        this.road = in.readString();
        this.department = in.readString();
        this.street = in.readString();
        this.formatAddressTitle = in.readString();
        this.title = in.readString();
        this.number = in.readString();
        this.fullTitle = in.readString();
        this.summary = in.readString();
        this.content = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.subwayLine = in.readString();
        this.subwayStation = in.readString();
        this.busStation = in.readString();
        this.viewNumber = in.readInt();
        this.status = in.readInt();
        this.rentType = in.readInt();
        this.createTime = in.readString();
        this.roomTypeAffirm = in.readString();
        this.basicValidateStatus = in.readInt();
        this.houseValidateStatus = in.readInt();
        this.descValidateStatus = in.readInt();
        this.lastModifyTime = in.readString();
        this.showRemainDay = in.readInt();
        this.formatLastModifyTime = in.readString();
        this.share = in.readParcelable(UserShare.class.getClassLoader());
        this.rejectRemark = in.readParcelable(RoomRejectRemark.class.getClassLoader());
        this.bed = in.readParcelable(Bed.class.getClassLoader());
        this.bedFirst = in.readByte() != 0;
        this.source = in.readString();
        this.sourceUrl = in.readString();
        this.departmentUrl = in.readString();
        // createTypedArrayList pairs with writeTypedList, and a list written as null is read back
        // as null.
        this.subways = in.createTypedArrayList(Subway.CREATOR);
        this.newVersion = in.readByte() != 0;
        this.viewed = in.readByte() != 0;
        this.selectedBed = in.readParcelable(Bed.class.getClassLoader());
        this.rejectRemarkDetail = in.readString();
        this.kitchenCount = in.readInt();
        this.bedCount = in.readInt();
        this.bathroomCount = in.readInt();
        this.hallCount = in.readInt();
        this.isIgnoreField = in.readByte() != 0;
        this.propertyRelation = in.readString();
        this.propertyRelationType = in.readInt();
        this.leaseDesc = in.readString();
        this.photo = in.readParcelable(Photo.class.getClassLoader());
        this.validatePhotos = in.createTypedArrayList(Photo.CREATOR);
        this.elevator = in.readInt();
        this.supplyHeat = in.readInt();
        this.squareMeter = in.readString();
        this.floor = in.readInt();

    }

    /**
     * poi and refreshSetting are not written, and source, isIgnoreField, propertyRelationType and
     * the other fields are written in the same order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeByte(this.mayExpire ? (byte) 1 : (byte) 0);
        dest.writeString(this.uid);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeValue(this.cityCode);
        dest.writeString(this.region);
        dest.writeString(this.road);
        dest.writeString(this.department);
        dest.writeString(this.street);
        dest.writeString(this.formatAddressTitle);
        dest.writeString(this.title);
        dest.writeString(this.number);
        dest.writeString(this.fullTitle);
        dest.writeString(this.summary);
        dest.writeString(this.content);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.subwayLine);
        dest.writeString(this.subwayStation);
        dest.writeString(this.busStation);
        dest.writeInt(this.viewNumber);
        dest.writeInt(this.status);
        dest.writeInt(this.rentType);
        dest.writeString(this.createTime);
        dest.writeString(this.roomTypeAffirm);
        dest.writeInt(this.basicValidateStatus);
        dest.writeInt(this.houseValidateStatus);
        dest.writeInt(this.descValidateStatus);
        dest.writeString(this.lastModifyTime);
        dest.writeInt(this.showRemainDay);
        dest.writeString(this.formatLastModifyTime);
        dest.writeParcelable(this.share, flags);
        dest.writeParcelable(this.rejectRemark, flags);
        dest.writeParcelable(this.bed, flags);
        dest.writeByte(this.bedFirst ? (byte) 1 : (byte) 0);
        dest.writeString(this.source);
        dest.writeString(this.sourceUrl);
        dest.writeString(this.departmentUrl);
        dest.writeTypedList(this.subways);
        dest.writeByte(this.newVersion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.viewed ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.selectedBed, flags);
        dest.writeString(this.rejectRemarkDetail);
        dest.writeInt(this.kitchenCount);
        dest.writeInt(this.bedCount);
        dest.writeInt(this.bathroomCount);
        dest.writeInt(this.hallCount);
        dest.writeByte(this.isIgnoreField ? (byte) 1 : (byte) 0);
        dest.writeString(this.propertyRelation);
        dest.writeInt(this.propertyRelationType);
        dest.writeString(this.leaseDesc);
        dest.writeParcelable(this.photo, flags);
        dest.writeTypedList(this.validatePhotos);
        dest.writeInt(this.elevator);
        dest.writeInt(this.supplyHeat);
        dest.writeString(this.squareMeter);
        dest.writeInt(this.floor);
    }


    /**
     * The parameters hide the fields of the same name. With only a lease description the result
     * starts with a newline, as in "\n签合同：…"; with neither value it is "".
     */
    public String getRelationLeaseDesc(String propertyRelation, String leaseDesc) {
        StringBuilder content = new StringBuilder("");
        if (!TextUtils.isEmpty(propertyRelation)) {
            content.append(propertyRelation);
        }
        if (!TextUtils.isEmpty(leaseDesc)) {
            content.append("\n签合同：");
            content.append(leaseDesc);
        }
        return content.toString();
    }


    /**
     * A kitchenCount of -1 drops the kitchen part: 2, 1, -1, 1 give "2室1厅1卫", while a kitchenCount
     * of 0 gives "2室1厅0厨1卫".
     */
    public String getRoomType() {
        return (bedCount > 0) ? (bedCount + "室" + hallCount + "厅" + (kitchenCount == -1 ? "" : kitchenCount + "厨") + bathroomCount + "卫") : "户型未知";
    }
}
