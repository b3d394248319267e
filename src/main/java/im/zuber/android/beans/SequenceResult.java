/*
 * Sequence-based list result. hasNextPage is a nullable Boolean and can be read from either the
 * camelCase or the snake_case key.
 */
package im.zuber.android.beans;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SequenceResult<T> {

    public List<T> result;

    public String sequence;

    @SerializedName(value = "hasNextPage", alternate = "has_next_page")
    public Boolean hasNextPage;
}
