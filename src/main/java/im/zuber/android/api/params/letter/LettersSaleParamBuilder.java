/*
 * Pairs a sale id with the other user's id, sent as sale_id and object_uid.
 */
package im.zuber.android.api.params.letter;

import com.google.gson.annotations.SerializedName;

public class LettersSaleParamBuilder {

    public LettersSaleParamBuilder(String saleId, String objectUid) {
        this.saleId = saleId;
        this.objectUid = objectUid;
    }

    @SerializedName("sale_id")
    public String saleId;

    @SerializedName("object_uid")
    public String objectUid;
}
