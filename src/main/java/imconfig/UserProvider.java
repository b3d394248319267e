package imconfig;

import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.android.imlib.models.IMMyUser;

/**
 * The logged-in user and other users' profiles, from the app.
 */
public interface UserProvider {

    /** The logged-in user with its token, or null when nobody is logged in. */
    IMMyUser getLoginUser();

    /** Fetches a user's profile; null when there is none. Blocks. */
    IMUser getUser(String uid);
}
