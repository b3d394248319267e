/*
 * Checks that adding a tenth photo to a full nine-photo topic grid leaves the first nine ids in
 * place.
 */
package im.zuber.app.controller.views.topic;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import im.zuber.common.cloudup.model.MediaFile;

/**
 * A topic's photo grid: with nine photos in it (and so no add tile), adding one more keeps the
 * nine photos instead of dropping the last one.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemTopicGridViewTest {

    @Test
    public void fullGridKeepsItsNinePhotosWhenMoreAreAdded() {
        ItemTopicGridView grid = new ItemTopicGridView(RuntimeEnvironment.getApplication());
        List<MediaFile> nine = new ArrayList<>();
        for (int id = 1; id <= 9; id++) {
            // The remote photos get ids 1 to 9, so the grid's id list can be compared as plain
            // text.
            nine.add(MediaFile.createMediaImageFromRemote(id, "http://127.0.0.1/p/" + id + ".jpg", true));
        }
        grid.addMediaFiles(nine);
        // The tenth photo is added after the grid already holds nine.
        grid.addMediaFiles(Collections.singletonList(MediaFile.createMediaImageFromRemote(10, "http://127.0.0.1/p/10.jpg", true)));
        // Ids 1 to 9 must remain in order with no 10, so the tenth photo is not added and none of
        // the nine is dropped.
        assertEquals("1,2,3,4,5,6,7,8,9", grid.joinIds(false));
    }
}
