/*
 * Checks that VideoPagerActivity plays only the video on the shown page. Two local paths go in
 * through the IMAGE_URLS_KEY extra. Both fragments are read from the fragment manager after the
 * looper is pumped. Each player's playWhenReady flag is compared before and after the next button
 * is clicked.
 */
package im.zuber.app.controller.activitys.commons;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import im.zuber.common.activitys.video.VideoDetailFragment;
import stubserver.Ui;

/**
 * The video pager with two videos: only the page shown plays; the one beside it waits until it is
 * paged to.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPagerActivityTest {

    @Test
    public void onlyTheShownVideoPlays() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPagerActivity.class);
        intent.putStringArrayListExtra(VideoPagerActivity.IMAGE_URLS_KEY, new ArrayList<>(Arrays.asList("/sdcard/a.mp4", "/sdcard/b.mp4")));
        VideoPagerActivity activity = Robolectric.buildActivity(VideoPagerActivity.class, intent).setup().get();
        // Pumps pending work so that both page fragments exist before they are read at index 0 and
        // index 1.
        Ui.pump();
        VideoDetailFragment first = (VideoDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        VideoDetailFragment second = (VideoDetailFragment) activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(first.player.getPlayWhenReady());
        assertFalse(second.player.getPlayWhenReady());

        // After paging, the flags must swap: the first player stops and the second starts.
        activity.nextButton.performClick();
        assertFalse(first.player.getPlayWhenReady());
        assertTrue(second.player.getPlayWhenReady());
    }
}
