/*
 * Names one user by id, sent as object_uid.
 */
package im.zuber.android.api.params.letter;

import com.google.gson.annotations.SerializedName;

public class LettersShieldParamBuilder {

    @SerializedName("object_uid")
    public String objectUid;
}
