package im.zuber.android.api.params.promotion;

import im.zuber.android.beans.dto.user.User;

import k5.c_2;

public class PromotionUser {
    @c_2("id")
    public int id;
    @c_2("from_uid")
    public String fromUid;
    @c_2("to_uid")
    public String toUid;
    @c_2("level_1_user_count")
    public int level1UserCount;
    @c_2("create_time")
    public String createTime;
    @c_2("format_create_time")
    public String formatCreateTime;

    /**
     * Unlike the other fields, user carries no key annotation.
     */
    public User user;
}
