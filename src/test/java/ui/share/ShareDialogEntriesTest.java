/*
 * Robolectric test that creates a real activity, builds the topic share dialog from a topic parsed
 * from JSON, applies the same button toggles as the topic screens and checks which share entries
 * can be seen.
 */
package ui.share;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import im.zuber.android.beans.dto.topic.TopicBean;
import im.zuber.app.R;
import json.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The topic sheet, set up as the topic screens do it: WeChat chat shown, the timeline hidden. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogEntriesTest {

    @Test
    public void theTopicSheetHidesTheTimelineEntry() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup runs onCreate, because a theme applied afterwards would
        // not reach views already inflated.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();

        // The topic carries only an id and a share block with a link, a WeChat link and a title.
        TopicBean topic = JsonUtils.fromJson("{\"id\":\"3\",\"share\":{\"url\":\"http://127.0.0.1/t/3\","
                + "\"weixin\":\"http://127.0.0.1/w/3\",\"title\":\"Topic 3\"}}", TopicBean.class);
        ShareDialog dialog = ShareDialog.createTopic(activity, topic);
        dialog.showWeixinButton();
        dialog.hideWeixinTimelineButton();

        // isShown is checked rather than getVisibility, because it also requires every ancestor
        // view to be visible.
        assertTrue("WeChat chat shows", dialog.findViewById(R.id.dialog_share_weixin).isShown());
        assertFalse("the timeline is hidden", dialog.findViewById(R.id.dialog_share_weixin_timeline).isShown());
    }
}
