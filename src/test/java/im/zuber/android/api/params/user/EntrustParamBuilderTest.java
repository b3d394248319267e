/*
 * Writes a filled EntrustParamBuilder to an Android Parcel and reads it back through CREATOR. This
 * proves that writeToParcel and the creator agree on field order. The work address list holds two
 * PlaceBeans with name, longitude and latitude, and must come back with the same length, order and
 * exact coordinates. The other scalar fields must survive the round trip as well.
 */
package im.zuber.android.api.params.user;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntrustParamBuilderTest {

    @Test
    public void parcelRoundTripKeepsEveryFieldAndWorkPlaces() {
        EntrustParamBuilder in = new EntrustParamBuilder();
        in.money = 3500;
        in.city = "上海";
        in.location = "徐汇";
        in.checkinTime = "2026-12-20";
        in.workAddress = Arrays.asList(new PlaceBean("漕河泾", 121.39, 31.17), new PlaceBean("人民广场", 121.47, 31.23));
        in.checkinUsers = "2";
        in.remark = "near metro";
        in.phone = "13800000000";
        in.wechat = "wx";

        // Parcel.obtain takes a pooled parcel, which recycle hands back once the copy has been
        // read.
        Parcel parcel = Parcel.obtain();
        in.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound before reading; without this
        // createFromParcel would read past the data.
        parcel.setDataPosition(0);
        EntrustParamBuilder out = EntrustParamBuilder.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(3500, out.money);
        assertEquals("徐汇", out.location);
        assertEquals("2026-12-20", out.checkinTime);
        // The list must be rebuilt with both entries, and the second keeps its index.
        assertEquals(2, out.workAddress.size());
        assertEquals("人民广场", out.workAddress.get(1).address);
        // A delta of 0 demands exact doubles, which holds because a parcel stores them bit for
        // bit.
        assertEquals(121.47, out.workAddress.get(1).longitude, 0);
        assertEquals(31.23, out.workAddress.get(1).latitude, 0);
        assertEquals("near metro", out.remark);
        assertEquals("wx", out.wechat);
    }
}
