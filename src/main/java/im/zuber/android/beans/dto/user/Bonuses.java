/*
 * Gson maps the snake_case JSON keys onto these fields, with bonus held as an int.
 */
package im.zuber.android.beans.dto.user;

import com.google.gson.annotations.SerializedName;

/**
 * One change of the user's points.
 */
public class Bonuses {
    public String id;
    @SerializedName("bonus_type")
    public String bonusType;
    public int bonus;
    @SerializedName("bonus_desc")
    public String bonusDesc;
    @SerializedName("bonus_operation_desc")
    public String bonusOperationDesc;
    @SerializedName("format_create_time")
    public String formatCreateTime;

    /**
     * These getters keep the snake_case spelling of the JSON keys in their names and return the
     * two description fields unchanged.
     */
    public String getBonus_desc() {
        return bonusDesc;
    }

    public String getBonus_operation_desc() {
        return bonusOperationDesc;
    }
}
