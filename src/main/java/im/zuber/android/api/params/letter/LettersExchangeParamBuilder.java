/*
 * Describes an exchange between two users, from_uid to to_uid, in one conversation, with an int
 * status and a letter type.
 */
package im.zuber.android.api.params.letter;

import com.google.gson.annotations.SerializedName;

public class LettersExchangeParamBuilder {

    @SerializedName("from_uid")
    public String fromUid;


    @SerializedName("to_uid")
    public String toUid;


    @SerializedName("target_id")
    public String targetId;


    @SerializedName("status")
    public int status;// 交换状态

    @SerializedName("conversation_type")
    public String conversationType;

    @SerializedName("type")
    public String type; // 信件类型

}
