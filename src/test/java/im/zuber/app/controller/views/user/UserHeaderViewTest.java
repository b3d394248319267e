/*
 * Builds a user header from an unverified user with a six-character name and checks two things:
 * the unverified badge's text against its background colour, and the shortened name. Both tests
 * share one helper that builds the header from a fresh User.
 */
package im.zuber.app.controller.views.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import im.zuber.android.beans.dto.user.Avatar;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.beans.dto.user.ViewUser;
import im.zuber.app.R;

/**
 * A user's page header: an unverified user's 未实名 badge is readable on its grey background, and
 * the name shows capped at five characters (User.getUsername).
 */
@RunWith(RobolectricTestRunner.class)
public class UserHeaderViewTest {

    /**
     * The user has an empty Avatar and no verification set, and the username 用户0077 is six
     * characters long.
     */
    private static UserHeaderView header() {
        Context context = RuntimeEnvironment.getApplication();
        User user = new User();
        user.id = "10001";
        user.username = "用户0077";
        user.avatar = new Avatar();
        ViewUser viewUser = new ViewUser();
        viewUser.user = user;
        UserHeaderView header = new UserHeaderView(context);
        header.setViewUser(viewUser);
        return header;
    }

    @Test
    public void unverifiedBadgeIsReadable() {
        UserHeaderView header = header();
        TextView badge = header.findViewById(R.id.view_realname_idendty);
        assertEquals("未实名", badge.getText().toString());
        // The badge background is a GradientDrawable, and its colour list's default colour is the
        // fill used for the contrast check.
        int background = ((GradientDrawable) badge.getBackground()).getColor().getDefaultColor();
        // Or-ing with Color.BLACK forces full alpha, because calculateContrast needs an opaque
        // background; a ratio of at least 3.0 keeps the badge readable.
        double contrast = ColorUtils.calculateContrast(badge.getCurrentTextColor(), background | Color.BLACK);
        assertTrue("contrast " + contrast, contrast >= 3.0);
    }

    @Test
    public void theNameIsCappedAtFiveCharacters() {
        UserHeaderView header = header();
        // Six characters are cut to the first five (用户007) with "..." added after them.
        assertEquals("用户007...", ((TextView) header.findViewById(R.id.view_user_name_with_auth_name)).getText().toString());
    }
}
