/*
 * Gathers the fields needed to publish a sale listing into one object whose public fields, under
 * their serialized names, form the request body. The constructor copies location, price, layout
 * and media fields from a BedSaleItem and joins its photo ids into one comma-separated string.
 * Fields it does not copy, such as the private bathroom flag, POI info, remark and sign, stay null
 * until a caller sets them.
 */
package im.zuber.android.api.params.sale;

import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.PoiResult;
import im.zuber.android.beans.dto.sale.BedSaleItem;

import com.google.gson.annotations.SerializedName;

/**
 * 房源发布参数
 */

public class SaleCreateParamBuilder {

    @SerializedName("private_bathroom")
    public Integer privateBathroom;

    /**
     * 城市
     */
    public String city;

    public String region;

    /**
     * 小区名称
     */
    public String department;

    /**
     * 楼层
     */
    @SerializedName("floor")
    public Integer floor;

    /**
     * 电梯
     */
    public Integer elevator;

    public String money;

    /**
     * 联系方式
     */
    public String contact;

    /**
     * 建筑面积
     */
    @SerializedName("square_meter")
    public String squareMeter;

    /**
     * 室
     */
    @SerializedName("bed_count")
    public Integer bedCount;

    /**
     * 厅
     */
    @SerializedName("hall_count")
    public Integer hallCount;

    /**
     * 卫
     */
    @SerializedName("bathroom_count")
    public Integer bathroomCount;

    @SerializedName("photo_id")
    public Integer photoId;

    @SerializedName("video_file_ids")
    public String videoFileIds;

    /**
     * 图片id列表，逗号分隔
     */
    @SerializedName("file_ids")
    public String fileIds;

    /**
     * 描述
     */
    public String content;

    @SerializedName("remark")
    public String remark;

    /**
     * 签名
     */
    public String sign;

    @SerializedName("poi_info")
    public PoiResult poiResult;

    public Double latitude;
    public Double longitude;

    public String street;

    /**
     * Needs a non-null item; values are copied as they are with no checks, so a null in the item
     * stays null here.
     */
    public SaleCreateParamBuilder(BedSaleItem bedSaleItem) {
        this.city = bedSaleItem.city;
        this.region = bedSaleItem.region;
        this.department = bedSaleItem.department;
        this.latitude = bedSaleItem.latitude;
        this.longitude = bedSaleItem.longitude;
        this.street = bedSaleItem.street;
        this.floor = bedSaleItem.floor;
        this.elevator = bedSaleItem.elevator;
        this.money = bedSaleItem.money;
        this.contact = bedSaleItem.contact;
        this.squareMeter = bedSaleItem.squareMeter;
        this.content = bedSaleItem.content;
        this.bedCount = bedSaleItem.bedCount;
        this.hallCount = bedSaleItem.hallCount;
        this.bathroomCount = bedSaleItem.bathroomCount;
        this.photoId = bedSaleItem.photoId;
        this.videoFileIds = bedSaleItem.videoFileIds;
        // Each photo id is written followed by a comma; a null photo list leaves fileIds null.
        if (bedSaleItem.photos != null) {
            StringBuilder sb = new StringBuilder();
            for (Photo photo : bedSaleItem.photos) {
                sb.append(photo.id);
                sb.append(",");
            }
            // Drops the final comma, so ids 5 and 9 build "5,9," and become "5,9". An empty list
            // leaves the builder at length zero, so fileIds stays null rather than becoming an
            // empty string.
            if (sb.length() > 0) {
                this.fileIds = sb.substring(0, sb.length() - 1);
            }
        }
    }

}
