/*
 * Identifies a bed letter by apartment, layout and bed ids plus the other user's id, all as
 * snake_case JSON keys.
 */
package im.zuber.android.api.params.letter;

import com.google.gson.annotations.SerializedName;

public class LettersBedParamBuilder {
    @SerializedName("apartment_id")
    public String apartmentId;

    @SerializedName("layout_id")
    public String layoutId;

    @SerializedName("bed_id")
    public String bedId;

    @SerializedName("object_uid")
    public String objectUid;

    /**
     * Sets only bed and user, and leaves apartmentId and layoutId null.
     */
    public LettersBedParamBuilder(String bedId, String objectUid) {
        this.bedId = bedId;
        this.objectUid = objectUid;
    }

    public LettersBedParamBuilder() {
    }
}
