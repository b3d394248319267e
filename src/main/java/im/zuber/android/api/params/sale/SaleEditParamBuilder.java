/*
 * Holds the fields sent when an existing sale listing is edited, filled from a BedSaleItem by the
 * constructor. Besides the layout, price and media fields, it carries the listing id, its state,
 * room links and POI info. Floor, elevator and state are primitive ints, so Gson always writes
 * them, while the boxed fields can be left null. Photo ids are joined into the same
 * comma-separated file_ids form that the create builder uses.
 */
package im.zuber.android.api.params.sale;

import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.PoiResult;
import im.zuber.android.beans.dto.bed.RoomLink;
import im.zuber.android.beans.dto.sale.BedSaleItem;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * 房源编辑参数
 */
public class SaleEditParamBuilder {

    public String id;
    /**
     * Set only in the constructor to the item's own list object, so later changes to that list
     * show up here too.
     */
    private final ArrayList<RoomLink> links;
    public String region;
    public int state;

    @SerializedName("poi_info")
    public PoiResult poiInfo;

    @SerializedName("video_file_id")
    public Integer videoFileId;

    public Double latitude;
    public Double longitude;

    @SerializedName("floor")
    public int floor;
    public int elevator;
    public String money;
    public String contact;

    @SerializedName("square_meter")
    public String squareMeter;

    /**
     * 描述
     */
    public String content;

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

    public SaleEditParamBuilder(BedSaleItem bedSaleItem) {
        this.id = bedSaleItem.id;
        this.links = bedSaleItem.links;
        this.state = bedSaleItem.state;
        this.poiInfo = bedSaleItem.poiInfo;
        this.latitude = bedSaleItem.latitude;
        this.longitude = bedSaleItem.longitude;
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
        // A null photo list leaves fileIds null.
        if (bedSaleItem.photos != null) {
            StringBuilder sb = new StringBuilder();
            for (Photo photo : bedSaleItem.photos) {
                sb.append(photo.id);
                sb.append(",");
            }
            // Strips the trailing comma, so ids 3, 4 and 7 give "3,4,7"; with an empty list
            // nothing is appended and fileIds stays null.
            if (sb.length() > 0) {
                this.fileIds = sb.substring(0, sb.length() - 1);
            }
        }
    }

}
