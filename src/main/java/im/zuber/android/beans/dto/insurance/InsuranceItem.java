package im.zuber.android.beans.dto.insurance;

import com.google.gson.annotations.SerializedName;

/**
 * An insurance order: product, period, covered address, status and documents.
 */
public class InsuranceItem {
    public String id;
    @SerializedName("product_name")
    public String productName;
    public String title;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    public boolean expire;
    public int status;
    @SerializedName("address_id")
    public String addressId;
    @SerializedName("address_type")
    public String addressType;
    @SerializedName("doc_url")
    public String docUrl;
    @SerializedName("plan_url")
    public String planUrl;
    public im.zuber.android.beans.dto.user.User user;
    public boolean submit;

    public static final int STATUS_SUBMITTED = 1;
    public static final int STATUS_SUCCESS = 2;

    public String getTitle() {
        return title;
    }

    /**
     * An order that was sent (any status) has been submitted.
     */
    public boolean hasSubmit() {
        return submit || status > 0;
    }

    public boolean isNotSucess() {
        return status != STATUS_SUCCESS;
    }
}
