/*
 * Holds the phone check outcome and the number of face checks left, read by Gson from snake_case
 * keys. toString prints both values.
 */
package im.zuber.android.beans.dto.identify;

import com.google.gson.annotations.SerializedName;

/**
 * 验证结果dto
 */
public class IdentifyResult {

    @SerializedName("mobile_check_result")
    public boolean mobileCheckResult;

    @SerializedName("left_face_check_count")
    public int leftFaceCheckCount;

    @Override
    public String toString() {
        return "IdentifyResult{" +
                "mobileCheckResult=" + mobileCheckResult +
                ", leftFaceCheckCount=" + leftFaceCheckCount +
                '}';
    }
}
