/*
 * For both the topic edit screen and the topic create screen, a shared helper opens the screen and
 * puts a photo MediaFile of type 1 into the UploadQueue singleton. It then taps the title bar's
 * right button and the negative button of the dialog that appears, and checks that the photo's
 * status is 2. The queued task is removed in finally whatever the outcome.
 */
package im.zuber.app.controller.activitys.topic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.upload.QiniuUploadHandler;
import app.upload.UploadQueue;
import im.zuber.app.R;
import im.zuber.common.cloudup.model.MediaFile;
import stubserver.Sessions;
import stubserver.StubServer;

/**
 * Answering "取消" to the publish question on the topic screens keeps editing: a photo still
 * uploading goes on uploading, so it is in the topic published later.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicPublishCancelTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static void cancelPublishKeepsUpload(Class<? extends Activity> screen) throws Exception {
        Sessions.startServer();
        Activity page = Robolectric.buildActivity(screen).setup().get();
        // Idling the main looper lets work posted during setup finish before the task is queued.
        shadowOf(Looper.getMainLooper()).idle();
        MediaFile photo = new MediaFile();
        photo.type = 1;
        photo.key = "uploading-photo";
        // UploadQueue is a single shared instance, so the task is removed in finally to keep it
        // out of the next test.
        UploadQueue.getInstance().addTask(photo.key, new QiniuUploadHandler(photo));
        try {
            page.findViewById(R.id.title_bar_btn_right).performClick();
            // The dialog is the latest one shown, reached through ShadowDialog; btn_nagative is
            // its negative button.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_nagative).performClick();
            assertEquals(2, photo.status);
        } finally {
            // The 1 passed here is the same value set as photo.type, with the same key given to
            // addTask.
            UploadQueue.getInstance().removeTask(1, photo.key);
        }
    }

    @Test
    public void editScreenKeepsUploadOnCancel() throws Exception {
        cancelPublishKeepsUpload(TopicEditActivity.class);
    }

    @Test
    public void createScreenKeepsUploadOnCancel() throws Exception {
        cancelPublishKeepsUpload(TopicCreateActivity.class);
    }
}
