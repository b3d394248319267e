/*
 * A bed tag with a name and a boxed Integer id, so an id absent from the JSON stays null rather
 * than 0.
 */
package im.zuber.android.beans.dto.init;

public class BedTag {
    public Integer id;
    public String name;
}
