/*
 * Apartment id plus a layout id whose boxed Integer type lets it stay null when unset.
 */
package im.zuber.android.api.params.apartment;

import com.google.gson.annotations.SerializedName;

public class IdsParamBuilder {
    @SerializedName("apartment_id")
    public String apartmentId;
    @SerializedName("layout_id")
    public Integer layoutId;
}
