package im.zuber.android.api.params.letter;

import k5.c_2;

public class LettersDealExchangeParamBuilder {
    @c_2("exchange_id")
    public String exchangeId;

    /**
     * A primitive int, so an unset status is 0 rather than absent.
     */
    @c_2("status")
    public int status;

    @c_2("target_id")
    public String targetId;

    @c_2("conversation_type")
    public String conversationType;
}
