/*
 * Checks that JsonUtils uses a field's serialized name in both directions: toJson writes
 * miniappUrl under the key miniapp_url, and fromJson reads that key back into miniappUrl along
 * with type and count.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import im.zuber.android.beans.dto.message.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    @Test
    public void serializedNameNamesTheKeyBothWays() {
        Category in = new Category();
        in.type = "contract";
        in.miniappUrl = "pages/contract";
        in.count = 3;

        String json = JsonUtils.toJson(in);
        // The whole JSON string is the assertion message, so a wrong key shows the full output.
        assertTrue(json, json.contains("\"miniapp_url\":\"pages/contract\""));

        Category out = JsonUtils.fromJson("{\"type\":\"room\",\"miniapp_url\":\"pages/room\",\"count\":2}", Category.class);
        assertEquals("room", out.type);
        assertEquals("pages/room", out.miniappUrl);
        assertEquals(2, out.count);
    }
}
