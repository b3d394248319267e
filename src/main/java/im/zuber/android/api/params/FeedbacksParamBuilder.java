package im.zuber.android.api.params;

import k5.c_2;

/**
 * FeedbacksParamBuilder
 */
public class FeedbacksParamBuilder {

    /**
     * All fields start as null, with no constructor to fill them.
     */
    public String content;
    public String contact;
    @c_2("file_ids")
    public String fileIds;

}
