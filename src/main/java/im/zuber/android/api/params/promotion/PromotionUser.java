/*
 * One promotion relationship row as Gson reads it: the ids of the two linked users, a first-level
 * user count, when the link was made in raw and formatted form, and a nested User.
 */
package im.zuber.android.api.params.promotion;

import im.zuber.android.beans.dto.user.User;

import com.google.gson.annotations.SerializedName;

public class PromotionUser {
    @SerializedName("id")
    public int id;
    @SerializedName("from_uid")
    public String fromUid;
    @SerializedName("to_uid")
    public String toUid;
    @SerializedName("level_1_user_count")
    public int level1UserCount;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("format_create_time")
    public String formatCreateTime;

    public User user;
}
