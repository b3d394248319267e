/*
 * Holds a road, a street and a city code, the code sent as city_code.
 */
package im.zuber.android.api.params.insurance;

import com.google.gson.annotations.SerializedName;

public class InsuranceAddressCreateParamBuilder {

    public String road; // 路
    public String street; // 街道， 镇
    @SerializedName("city_code")
    public long cityCode; //地址 code

}
