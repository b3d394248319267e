/*
 * Stores an init answer with AppPrefs.setUpdateApp, then asks a fresh MainUpdateManager whether to
 * offer it, with the installed versionCode fixed at 120. The answers differ only in int_version.
 * With 120 the check returns false and no dialog is created. With 121 it returns true and shows an
 * UpdateDialog whose title carries the version name from the answer. So the decision compares
 * int_version against the package's versionCode, and the version string is used only for display.
 */
package app.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.config5.AppPrefs;
import im.zuber.android.beans.dto.common.UpdateApp;
import im.zuber.app.R;
import json.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The update check (About screen): the version the server's init answer names is offered only
 * when it is newer than the installed one.
 */
@RunWith(RobolectricTestRunner.class)
public class MainUpdateManagerTest {

    /**
     * JSON template for the server's update answer; %d is filled with int_version, so each case
     * differs only in that number while version stays "1.2.1".
     */
    private static final String ANSWER = "{\"version\":\"1.2.1\",\"int_version\":%d,\"force\":false,"
            + "\"description\":\"fixes\",\"download_url\":\"http://127.0.0.1/app.apk\"}";

    @Test
    public void offersOnlyANewerVersion() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme goes on before setup because an AppCompatActivity needs an AppCompat theme
        // when it creates its views, and setup runs onCreate.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // AppPrefs gets its context here, before the update answer is stored in it below.
        AppPrefs.init(activity);
        // The installed versionCode is set through Robolectric's package manager shadow, so the
        // check reads 120 as the current version.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 120;

        // int_version 120 equals the installed 120, so nothing is newer: false, and ShadowDialog
        // has no dialog at all.
        AppPrefs.setUpdateApp(JsonUtils.fromJson(String.format(ANSWER, 120), UpdateApp.class));
        assertFalse(new MainUpdateManager(activity).checkUpdate());
        assertNull(ShadowDialog.getLatestDialog());

        // int_version 121 is greater than 120, so the update is offered and a dialog is shown.
        AppPrefs.setUpdateApp(JsonUtils.fromJson(String.format(ANSWER, 121), UpdateApp.class));
        assertTrue(new MainUpdateManager(activity).checkUpdate());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        assertTrue(dialog.isShowing());
        // The title view of the dialog's layout must name the offered version string.
        String title = ((TextView) dialog.findViewById(R.id.update_title)).getText().toString();
        assertTrue(title, title.contains("1.2.1"));
    }
}
