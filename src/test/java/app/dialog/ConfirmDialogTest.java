/*
 * Robolectric test that opens a mini-app page through WeChatHolder in a themed activity. It then
 * checks the resulting ConfirmDialog's only button: its label, and the contrast of its text colour
 * against its GradientDrawable colour.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.contract.WeChatHolder;
import im.zuber.app.R;

/** A one-button dialog (the 需求 tab without WeChat): its lone button's label reads on its background. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    @Test
    public void loneButtonLabelIsReadable() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so that the dialog's colours come from AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        WeChatHolder holder = new WeChatHolder();
        holder.register(activity);
        holder.openMiniApp(activity, "pages/demand");

        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("知道了", dialog.positiveButton.getText().toString());
        int background = ((GradientDrawable) dialog.positiveButton.getBackground()).getColor().getDefaultColor();
        // The app's green on white reads at about 2.6:1; green on the same green is 1:1.
        double contrast = ColorUtils.calculateContrast(dialog.positiveButton.getCurrentTextColor(), background | Color.BLACK);
        // A threshold of 2.0 lets green on white pass (about 2.6) and fails a same-colour pair
        // (1.0).
        assertTrue("contrast " + contrast, contrast > 2.0);
    }
}
