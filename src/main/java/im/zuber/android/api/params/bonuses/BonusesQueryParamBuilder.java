package im.zuber.android.api.params.bonuses;

import java.util.HashMap;
import java.util.Map;

import k5.c_2;

public class BonusesQueryParamBuilder {

    public String type;

    /**
     * 需求id
     */
    @c_2("demand_id")
    public String demandId;

    /**
     * 床位id
     */
    @c_2("bed_id")
    public String bedId;

    public BonusesQueryParamBuilder(String type, String demandId, String bedId) {
        this.type = type;
        this.demandId = demandId;
        this.bedId = bedId;
    }

    /**
     * type is always put, even when null; demand_id and bed_id are left out when null rather than
     * sent as null values.
     */
    public Map<String, Object> build() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("type", type);
        if (demandId != null)
            fields.put("demand_id", demandId);
        if (bedId != null)
            fields.put("bed_id", bedId);
        return fields;
    }
}
