/*
 * Wraps one int id, sent as letter_id. The no-arg constructor leaves it 0.
 */
package im.zuber.android.api.params.letter;

import com.google.gson.annotations.SerializedName;

public class LetterIdParamBuilder {

    @SerializedName("letter_id")
    public int id;

    public LetterIdParamBuilder(int id) {
        this.id = id;
    }

    public LetterIdParamBuilder() {
    }
}
