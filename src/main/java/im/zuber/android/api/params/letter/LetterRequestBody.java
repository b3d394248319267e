/*
 * Groups six string fields for a letter request: request id, two types, target, conversation type
 * and content.
 */
package im.zuber.android.api.params.letter;

public class LetterRequestBody {

    public String requestId;
    public String type;
    public String letterType;
    public String targetId;
    public String conversationType;
    public String content;
}
