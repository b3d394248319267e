/*
 * Checks CitySearchDialog.filterBeds, which keeps the beds whose address title contains the typed
 * text. Beds are built with only addressTitle set, and the dialog is built with null arguments
 * because only the filter is exercised.
 */
package im.zuber.app.controller.activitys.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import im.zuber.android.beans.dto.bed.SnapshotBed;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bed search of the send-a-room dialog: beds whose address title holds the typed text, in the
 * order given; no beds give no result.
 */
@RunWith(RobolectricTestRunner.class)
public class CitySearchDialogTest {

    private static SnapshotBed bed(String addressTitle) {
        SnapshotBed bed = new SnapshotBed();
        bed.addressTitle = addressTitle;
        return bed;
    }

    @Test
    public void filtersBedsByAddressText() {
        SnapshotBed a = bed("徐汇区 漕溪北路 88 号");
        SnapshotBed b = bed("浦东新区 张江路 1 号");
        SnapshotBed c = bed("徐汇区 天钥桥路 2 号");
        CitySearchDialog dialog = new CitySearchDialog(null, null);

        // 徐汇 matches a and c but not b, and the result keeps the input order a, c.
        List<SnapshotBed> result = dialog.filterBeds("徐汇", Arrays.asList(a, b, c));

        assertEquals(Arrays.asList(a, c), result);
        assertTrue(dialog.filterBeds("张江", Arrays.asList(a, c)).isEmpty());
        // A null bed list yields an empty result rather than an exception.
        assertTrue(dialog.filterBeds("徐汇", null).isEmpty());
    }
}
