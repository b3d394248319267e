/*
 * User model that adds a token string to the fields inherited from IMUser.
 */
package im.zuber.android.imlib.models;

import im.zuber.android.imlib.database.pojo.IMUser;

public class IMMyUser extends IMUser {
    public String token;
}
