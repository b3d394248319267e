package im.zuber.android.api.params.letter;

import k5.c_2;

public class LettersExchangeParamBuilder {

    @c_2("from_uid")
    public String fromUid;


    @c_2("to_uid")
    public String toUid;


    @c_2("target_id")
    public String targetId;


    /**
     * A primitive int, so an unset status is 0 rather than absent.
     */
    @c_2("status")
    public int status;// 交换状态

    @c_2("conversation_type")
    public String conversationType;

    @c_2("type")
    public String type; // 信件类型

}
