/*
 * Builds the query map for a bonuses lookup: the constructor stores a type plus optional demand
 * and bed ids, and build() copies them into a new map under their wire keys on each call.
 */
package im.zuber.android.api.params.bonuses;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class BonusesQueryParamBuilder {

    public String type;

    /**
     * 需求id
     */
    @SerializedName("demand_id")
    public String demandId;

    /**
     * 床位id
     */
    @SerializedName("bed_id")
    public String bedId;

    public BonusesQueryParamBuilder(String type, String demandId, String bedId) {
        this.type = type;
        this.demandId = demandId;
        this.bedId = bedId;
    }

    public Map<String, Object> build() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("type", type);
        // type is always put, even when null, but demand_id and bed_id are left out when null; for
        // example, a query with only a bed id yields just type and bed_id.
        if (demandId != null)
            fields.put("demand_id", demandId);
        if (bedId != null)
            fields.put("bed_id", bedId);
        return fields;
    }
}
