/*
 * Holds the error strings returned for one checked field, read by Gson from the error key.
 */
package im.zuber.android.beans.dto.identify;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 验证每项的结果
 */
public class IdentifyFieldResult {
    @SerializedName("error")
    public List<String> error;
}
