/*
 * Plain data holder for a tag's id, name and count, with no logic.
 */
package im.zuber.android.beans.dto.common;


/**
 * A topic tag.
 */
public class Tag {
    public String id;
    public String name;
    public int count;
}
