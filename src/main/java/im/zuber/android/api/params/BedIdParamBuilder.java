/*
 * Holds a single bed id, which Gson writes under the JSON key bed_id.
 */
package im.zuber.android.api.params;

import com.google.gson.annotations.SerializedName;

/**
 * BedIdParamBuilder
 */
public class BedIdParamBuilder {
    @SerializedName("bed_id")
    public String bedId;

    public BedIdParamBuilder(String bedId) {
        this.bedId = bedId;
    }
}
