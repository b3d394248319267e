package im.zuber.android.api.params.letter;

import k5.c_2;

/**
 * No constructor is declared, so both fields stay null until assigned.
 */
public class LetterOffBedIdParamBuilder {

    @c_2("conversation_id")
    public String conversationId;

    @c_2("reason")
    public String reason;

}
