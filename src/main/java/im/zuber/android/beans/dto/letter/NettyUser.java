/*
 * Plain holder; the two Integer flags are boxed and may be null.
 */
package im.zuber.android.beans.dto.letter;

/**
 * A user as the IM server sends it with a letter.
 */
public class NettyUser {
    public String uid;
    public String userName;
    public String avatar;
    public Integer isCustomUser;
    public Integer identityValidate;
}
