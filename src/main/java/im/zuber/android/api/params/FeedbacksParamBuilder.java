/*
 * Feedback request body holding free text, a contact string and file ids, with the ids sent under
 * file_ids.
 */
package im.zuber.android.api.params;

import com.google.gson.annotations.SerializedName;

/**
 * FeedbacksParamBuilder
 */
public class FeedbacksParamBuilder {

    public String content;
    public String contact;
    @SerializedName("file_ids")
    public String fileIds;

}
